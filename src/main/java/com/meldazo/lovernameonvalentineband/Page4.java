/*
 * Editor screen that shows the band frame whose index is stored under "frames", overlays text
 * images returned by TextView_Tabs_Activity as touch-handled ImageViews, and saves the result.
 * addedViews and TextView_Tabs_Activity.textBitmaps are kept in step: each add appends to both and
 * each undo removes the last entry of both. Save captures screenLayout into a bitmap and writes it
 * twice. The first copy goes to the storage root as loverName plus ".jpg", which
 * FrameWorkingActivityDisplyImage shows and shares. The second is a timestamped copy in the
 * loverName folder that MyCreation lists. Both copies are registered with MediaStore.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.MultiTouchListener;

public class Page4 extends Activity {

	ImageView backgroundImage;
	RelativeLayout screenLayout, canvasLayout;
	/**
	 * Overlays in the order they were added; undo takes the last one.
	 */
	List<ImageView> addedViews = new ArrayList<ImageView>();
 AdHelper adHelper = new AdHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		adHelper.initStartApp(this);
		
		setContentView(R.layout.page4_p);

		// Index into bandDrawables, so it must lie between 0 and 9 for the ten entries.
		frameIndex = AdHelper.loadInt(Page4.this, "frames");

		backgroundImage = (ImageView) findViewById(R.id.inner_background_layout);

		backgroundImage.setImageResource(bandDrawables[frameIndex]);

		screenLayout = (RelativeLayout) findViewById(R.id.hello_relative_screen);

		canvasLayout = (RelativeLayout) findViewById(R.id.rrss);

		screenLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		View preview = findViewById(R.id.preview);

		preview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adHelper.navigate("NoAd", Page4.this, PreviewScreen.class);
			}
		});

		View undo = findViewById(R.id.undo_text);

		undo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only addedViews is checked; the textBitmaps removal relies on both lists having
				// the same length.
				if (addedViews.size() > 0) {
					// Removing a view from the list does not detach it from canvasLayout, so it is
					// hidden with GONE first.
					addedViews.get(addedViews.size() - 1).setVisibility(
							View.GONE);

					addedViews.remove(addedViews.size() - 1);

					TextView_Tabs_Activity.textBitmaps.remove(TextView_Tabs_Activity.textBitmaps
							.size() - 1);
					
				}
			}
		});

		View exit = findViewById(R.id.save_exit);

		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				OutputStream os = null;

				// createBitmap copies the cache so the bitmap still holds the pixels after the
				// cache is disabled on the next line.
				screenLayout.setDrawingCacheEnabled(true);

				final Bitmap bm = Bitmap.createBitmap(screenLayout
						.getDrawingCache());

				screenLayout.setDrawingCacheEnabled(false);

				String extStorageDirectory = Environment
						.getExternalStorageDirectory().toString();

				// The storage root itself; mkdir runs only if it does not exist yet.
				final File file = new File(extStorageDirectory + "/");

				if (!file.exists())

					file.mkdir();

				final String create_name = AdHelper.loverName + ".jpg";

				// Static field, overwritten by the timestamped copy below, so after a full save it
				// points at the folder copy.
				savedFile = new File(file, create_name);

				try {

					os = new FileOutputStream(savedFile);

					bm.compress(Bitmap.CompressFormat.JPEG, 90, os);

					os.flush();

					os.close();

					// Registers the written file with MediaStore under its path, with DATE_TAKEN
					// taken from the file's modified time.
					ContentValues values = new ContentValues();

					values.put(MediaStore.Images.Media.DATA,
							savedFile.getPath());

					values.put(MediaStore.Images.Media.DATE_TAKEN,

					savedFile.lastModified());

					getApplication().getContentResolver()

					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);

					getApplication().getContentResolver()

					.notifyChange(

					Uri.parse("file://" + savedFile.getPath()), null);

				} catch (IOException e) {

					reportNotSaved(os);

					// The display screen reads this copy, so it opens only once it is written.
					return;

				} catch (Exception e) {

				}

				String extStorageDirectory1 = Environment
						.getExternalStorageDirectory().toString();

				final File file1 = new File(extStorageDirectory1 + "/"
						+ AdHelper.loverName);

				if (!file1.exists())

					file1.mkdir();

				// A millisecond timestamp in the name makes each save a new file instead of
				// overwriting the previous one.
				String create_name1 = "Image"

				+ System.currentTimeMillis() + ".jpg";

				savedFile = new File(file1, create_name1);

				String saved_file1 = savedFile.getAbsolutePath();

				try {

					os = new FileOutputStream(savedFile);

					bm.compress(Bitmap.CompressFormat.JPEG, 90, os);

					// The toast appears before the stream is flushed and closed, so it does not
					// confirm that the write finished.
					Toast.makeText(getApplicationContext(),

					"saved" + saved_file1,

					Toast.LENGTH_SHORT).show();

					os.flush();

					os.close();

					ContentValues values = new ContentValues();

					values.put(MediaStore.Images.Media.DATA,
							savedFile.getPath());

					values.put(MediaStore.Images.Media.DATE_TAKEN,
							savedFile.lastModified());

					getApplication().getContentResolver()

					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);

					getApplication().getContentResolver()

					.notifyChange(Uri.parse("file://" + savedFile.getPath()),
							null);

				} catch (IOException e) {

					// A failure on this second copy still falls through to the navigation below.
					reportNotSaved(os);

				} catch (Exception e) {

				}

				// Start the image display activity
				adHelper.navigate("AdMob", Page4.this, FrameWorkingActivityDisplyImage.class);

			}

		});

		View text = findViewById(R.id.text);

		text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(),

				TextView_Tabs_Activity.class);

				// Request code 1; onActivityResult checks only the result code.
				startActivityForResult(intent, 1);

			}
		});

	}

	/**
	 * Ten frames, selected through frameIndex.
	 */
	public int[] bandDrawables = { R.drawable.band_1, R.drawable.band_2, R.drawable.band_3, R.drawable.band_4,

     R.drawable.band_5, R.drawable.band_6, R.drawable.band_7,

     R.drawable.band_8, R.drawable.band_9, R.drawable.band_10,

		};

	int frameIndex;

	/**
	 * Static, so other classes can read it without a reference to this activity.
	 */
	public static File savedFile;

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		adHelper.navigate("GoBack", this, SelectFrame.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 2 means a text bitmap was appended; the newest one, at the end of
		// textBitmaps, is the one placed.
		if (resultCode == 2) {

			if (TextView_Tabs_Activity.textBitmaps.size() > 0) {
				int index = TextView_Tabs_Activity.textBitmaps.size() - 1;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				// Each new overlay starts at the centre of canvasLayout at wrap-content size.
				params.addRule(RelativeLayout.CENTER_IN_PARENT);

				ImageView iv = new ImageView(this);

				iv.setLayoutParams(params);

				iv.setMaxHeight(50);

				iv.setMaxWidth(50);

				iv.setImageBitmap(TextView_Tabs_Activity.textBitmaps.get(index));

				canvasLayout.addView(iv);

				addedViews.add(iv);

				// Touch handling for the overlay is handed to MultiTouchListener.
				iv.setOnTouchListener(new MultiTouchListener());
			}
		}
	}

	/** Closes the stream of a copy that could not be written and tells the user. */
	private void reportNotSaved(OutputStream os) {
		// A failure while closing is ignored so that the toast below is still shown.
		try {
			if (os != null)
				os.close();
		} catch (IOException closing) {
		}

		Toast.makeText(getApplicationContext(), "Error! Image Not Saved!",
				Toast.LENGTH_SHORT).show();
	}
}
