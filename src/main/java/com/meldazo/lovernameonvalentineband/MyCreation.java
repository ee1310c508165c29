/*
 * Lists every file in the folder loverName under external storage as a two-column grid of
 * thumbnails, or shows an animated empty screen when there is nothing to list. onCreate checks
 * that storage is mounted, creates the folder if needed, and fills files, filePaths and fileNames
 * from a single listFiles call. It then shows one layout and hides the other. CreationAdapter
 * decodes each path as its cell is bound. Tapping a cell starts DisplyImage with the cell position
 * as "POS", which DisplyImage uses to index its own listing of the same folder.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;

import unnamed.AdHelper;

public class MyCreation extends Activity {

	/**
	 * Stays null when storage is not mounted; the empty-state check below depends on that.
	 */
	public File[] files; /* all files inside the directory */

	public String[] filePaths;

	public String[] fileNames;

	File creationDir;

	RelativeLayout outerLayout;

	RelativeLayout emptyLayout;
	AdHelper adHelper = new AdHelper();
	private GridLayoutManager layoutManager;

	/**
	 * Reads the path arrays given at construction; it does not copy them, and nothing refreshes it
	 * afterwards.
	 */
	public final class CreationAdapter extends RecyclerView.Adapter {

		private Context context;

		/**
		 * Shadows the outer filePaths field; onCreate passes that same array in.
		 */
		private String[] filePaths;

		String[] fileNames;

		public CreationAdapter(Context context, String[] filePaths,
				String[] fileNames) {

			this.context = context;

			this.filePaths = filePaths;

			this.fileNames = fileNames;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			// Inflated without a parent, so the layout_ attributes on the card's root are not
			// applied by a parent here.
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.fragment_three_card_view_list, null);

			return new PhotoViewHolder(view);
		}

		/* fill cardview with required object */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

			PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

			try {

				// Decodes the full file on every bind; for a file it cannot decode, decodeFile
				// returns null and the cell shows no image.
				Bitmap b = BitmapFactory.decodeFile(filePaths[i]);

				photoHolder.photo.setImageBitmap(b);

			} catch (Exception ex) {
				Toast.makeText(context.getApplicationContext(),

						"SomeThing Went Wrong Please Go back",

						Toast.LENGTH_LONG).show();

			}
		}

		@Override
		public int getItemCount() {
			// One cell per listed file, whatever its type.
			return filePaths.length;
		}

		/*
		 * It is used to provide reference to the views for each data item in the
		 * list. In our case card view contain just a image
		 */
		public final class PhotoViewHolder extends RecyclerView.ViewHolder

		implements View.OnClickListener {

			public ImageView photo;

			public PhotoViewHolder(View itemView) {

				super(itemView);

				// The whole card takes the click, not just the image inside it.
				itemView.setOnClickListener(this);

				photo = (ImageView) itemView.findViewById(R.id.country_photo);
			}

			@Override
			public void onClick(View v) {
				// The layout position equals the index into filePaths, because the arrays never
				// change after the adapter is set.
				Intent intent = new Intent(v.getContext(), DisplyImage.class)
						.putExtra("POS", getLayoutPosition());

				MyCreation.this.startActivity(intent);
				// Runs after DisplyImage has been started, on each tap.
				adHelper.showRevMob(MyCreation.this);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_three_my_creation);

		LinearLayout layout = (LinearLayout) findViewById(R.id.Ad);

		layout.addView(adHelper.createLayout(this));

		adHelper.addBannerAd(MyCreation.this);

		

		View back = findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adHelper.navigate("GoBack", MyCreation.this, Page1.class);
			}
		});

		/* show an error if external storage is not mounted */

		if (!Environment.getExternalStorageState().equals(

		Environment.MEDIA_MOUNTED)) {

			Toast.makeText(this, "Error! No SDCARD Found!",

			Toast.LENGTH_LONG).show();

		}

		else {

			final File path = Environment.getExternalStorageDirectory();

			creationDir = new File(path.getAbsolutePath() + "/"

			+ AdHelper.loverName + "/");

			// mkdir creates only the last folder level and returns false if it already exists;
			// that result is ignored.
			creationDir.mkdir();

		}

		// Building paths and names in one loop keeps the two arrays index-aligned with files.
		if (creationDir != null && creationDir.isDirectory()) {

			files = creationDir.listFiles();

			filePaths = new String[files.length];

			fileNames = new String[files.length];

			/* add all the imagespath in array */

			for (int itr = 0; itr < files.length; itr++) {

				filePaths[itr] = files[itr].getAbsolutePath();

				fileNames[itr] = files[itr].getName();
			}
		}

		outerLayout = (RelativeLayout) findViewById(R.id.outer_relative);

		emptyLayout = (RelativeLayout) findViewById(R.id.relative_layout1);

		/*
		 * no saved files: show the empty layout with an animation
		 */

		if (files == null || files.length == 0) {

			outerLayout.setVisibility(View.INVISIBLE);

			emptyLayout.setVisibility(View.VISIBLE);

			final ImageView animate = (ImageView) findViewById(R.id.animate);

			animate.setBackgroundResource(R.drawable.frame_animation);

			final AnimationDrawable animation = (AnimationDrawable) animate.getBackground();

			// Not one-shot, so the animation loops until the button below stops it.
			animation.setOneShot(false);

			animation.start();

			View lets = findViewById(R.id.lets);

			lets.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stops the looping animation before leaving the screen.
					animation.stop();
					adHelper.navigate("NoAd", MyCreation.this, SelectFrame.class);
				}
			});

		}
		
		
		
		else {

			outerLayout.setVisibility(View.VISIBLE);

			emptyLayout.setVisibility(View.INVISIBLE);

			layoutManager =

			new GridLayoutManager(MyCreation.this, 2);

			RecyclerView recyclerView =

			(RecyclerView) findViewById(R.id.recycler_view);

			// Tells RecyclerView that its own size does not depend on the adapter contents.
			recyclerView.setHasFixedSize(true);

			recyclerView.setLayoutManager(layoutManager);

			recyclerView.setAdapter(new CreationAdapter(MyCreation.this,

			filePaths, fileNames));

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super finishes this screen before AdHelper navigates to Page1.
		adHelper.navigate("GoBack", this, Page1.class);
	}
}
