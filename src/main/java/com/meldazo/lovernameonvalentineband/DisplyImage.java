/*
 * Shows one saved creation from the external-storage folder named by AdHelper.loverName, chosen by
 * the "POS" index in the launching intent, and offers delete, share, home and back. onCreate lists
 * the folder, decodes the chosen file into currentBitmap and registers listeners that later read
 * filePaths, selectedIndex and currentBitmap. Share re-encodes currentBitmap into temp.jpg at the
 * storage root and offers it through a chooser. Delete removes the file and returns to MyCreation.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;

public class DisplyImage extends Activity {
	/**
	 * Index into filePaths of the image on screen; the delete listener uses it to find the file.
	 */
	int selectedIndex;
	/**
	 * Sized to the folder listing, but onCreate fills only the entry at position.
	 */
	String[] filePaths;
	ImageView imageView;
	File[] files; /* all files inside the directory */

	File imageFile;
	File imageDir;

	int position;

	Bitmap currentBitmap;
 AdHelper adHelper = new AdHelper();

	/**
	 * Field reused by the share listener, which opens a new stream on each click.
	 */
	FileOutputStream outputStream;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.display_image_vertical);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.Ad);

		layout.addView(adHelper.createLayout(this));
		
		
		adHelper.addSecondBannerAd(DisplyImage.this);
		
		// The same folder MyCreation lists, so grid positions line up with this listing only while
		// both listings come back in the same order.
		imageDir = new File(Environment.getExternalStorageDirectory(),
				AdHelper.loverName);

		imageFile = new File(Environment.getExternalStorageDirectory()
				.toString() + "/", AdHelper.loverName + ".jpg");

		Intent intent = getIntent();

		// The launcher icon is the starting bitmap, so share still has something to compress when
		// the folder is not a directory.
		currentBitmap = BitmapFactory.decodeResource(getResources(),

		R.mipmap.ic_launcher);

		// Grid position sent by MyCreation; 0 when the extra is absent.
		position = intent.getIntExtra("POS", 0);

		imageView = (ImageView) findViewById(R.id.image1);

		if (imageDir.isDirectory()) {

			files = imageDir.listFiles();

			filePaths = new String[files.length];

			selectedIndex = position;

			// Path of the selected image

			filePaths[position] = files[position].getAbsolutePath();

			// decodeFile returns null for a file it cannot decode, which sends control to the icon
			// fallback below.
			currentBitmap = BitmapFactory.decodeFile(filePaths[position]);

			if (currentBitmap != null) {
				imageView.setImageBitmap(currentBitmap);

			} else {
				imageView.setBackgroundResource(R.mipmap.ic_launcher);
			}
		}

		View delete = findViewById(R.id.text_delete);

		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Resolves the file through the path stored in onCreate for the same index.
				String deleteFilePath = filePaths[selectedIndex]; // Getting file path that needs to be deleted

				File fdelete = new File(deleteFilePath);

				fdelete.delete(); // Deleting selected image

				Toast.makeText(getApplicationContext(), "File Deleted",

				Toast.LENGTH_LONG).show();

				// FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing
				// MyCreation; NO_HISTORY keeps the launched screen out of the back stack once the
				// user leaves it.
				Intent i = new Intent(getApplicationContext(),

				MyCreation.class)

				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(

				Intent.FLAG_ACTIVITY_NO_HISTORY);

				// Showing the destination activity with this line

				startActivity(i);

			}
		});

		
		View share = findViewById(R.id.share);

		share.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View arg0) {

				Intent intent = new Intent(android.content.Intent.ACTION_SEND);

				intent.setType("image/*");

				// Encodes at JPEG quality 100 into memory first; the bytes are then written to
				// temp.jpg in a single write.
				ByteArrayOutputStream stream = new ByteArrayOutputStream();

				currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

				File f = new File(Environment.getExternalStorageDirectory()

				+ File.separator + "temp.jpg");

				try {

					f.createNewFile();

					outputStream = new FileOutputStream(f);

					outputStream.write(stream.toByteArray());

					outputStream.close();

				} catch (IOException e1) {

					e1.printStackTrace();

					Toast.makeText(getApplicationContext(), "Error! Image Not Shared!",
							Toast.LENGTH_SHORT).show();

					return;

				}

				// The extra points at the file just written.
				intent.putExtra(Intent.EXTRA_STREAM,

				Uri.fromFile(f));

				intent.putExtra(Intent.EXTRA_TEXT, " \n  This image is edited using .. \n"

    					+ "https://play.google.com/store/apps/details?id="

    					+ getApplicationContext().getPackageName());
				try {

					// The chooser lets the user pick the target app; ActivityNotFoundException is
					// caught in case nothing can handle the intent.
					startActivity(Intent.createChooser(intent, "Share via"));

				} catch (android.content.ActivityNotFoundException ex) {

					Toast.makeText(getApplicationContext(),

					"Please Connect To Internet",

					Toast.LENGTH_LONG).show();

				}

			}

		});

		View home = findViewById(R.id.home);

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adHelper.navigate("GoBack", DisplyImage.this, Page1.class);
			}
		});

		

		View back = findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adHelper.navigate("GoBack", DisplyImage.this, MyCreation.class);
			}
		});

	}

	@Override
	public void onBackPressed() {

		// super finishes this screen first, then AdHelper is asked to move to MyCreation with the
		// "GoBack" tag.
		super.onBackPressed();
		adHelper.navigate("GoBack", this, MyCreation.class);
	}
}
