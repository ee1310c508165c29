/*
 * Shows the picture Page4 saved as loverName plus ".jpg" at the root of external storage and lets
 * the user share it, go home to Page1, or go back to SelectFrame. imageFile and shareFile are
 * built in two ways that both give that same path. The bitmap is decoded from imageFile, while
 * sharing sends a file URI for shareFile. AdHelper sets up ads before and after the layout is
 * inflated.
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

import java.io.File;

import unnamed.AdHelper;

public class FrameWorkingActivityDisplyImage extends Activity {

	ImageView imageView;

	Bitmap bitmap;

	File imageFile;

	File shareFile;
 AdHelper adHelper = new AdHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Ad setup runs before setContentView, unlike the banner, which is added after the layout
		// exists.
		adHelper.initStartApp(this);
		
		setContentView(R.layout.frame_working_activity_display_image_landscape);

		// Same path that Page4 writes on its first save; shareFile below resolves to it as well.
		imageFile = new File(Environment.getExternalStorageDirectory()
				+ File.separator + AdHelper.loverName + ".jpg");
		
		shareFile = new File(Environment.getExternalStorageDirectory()
				.toString() + "/", AdHelper.loverName + ".jpg");

		// Returns null when the file is missing or cannot be decoded, in which case the image view
		// is left without a bitmap.
		bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath()); 

		LinearLayout layout = (LinearLayout) findViewById(R.id.Ad);

		layout.addView(adHelper.createLayout(this));

		adHelper.addBannerAd(this);
		
		imageView = (ImageView) findViewById(R.id.image1);

		// Any exception while setting the image is ignored, so the screen still opens with an
		// empty image.
		try {
			imageView.setImageBitmap(bitmap);

		} catch (Exception ex) {

		}

		View share = findViewById(R.id.share);

		share.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View arg0) {

				Intent intent = new Intent(android.content.Intent.ACTION_SEND);

				intent.setType("image/*");

				// The saved file itself is shared by URI; nothing is copied or re-encoded here.
				intent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(shareFile));

				intent.putExtra(Intent.EXTRA_TEXT, "    \n We Wish you happiness today and Forever, ....."

						+ "   This image is edited using .. \n"

						+ "https://play.google.com/store/apps/details?id="

						+ getApplicationContext().getPackageName());

				try {

					// Catches ActivityNotFoundException in case no app can take the share intent.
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

				adHelper.navigate("GoBack", FrameWorkingActivityDisplyImage.this,
						Page1.class);
			}
		});

	
		

		View back = findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// Back on screen and the system back key both lead to SelectFrame.
				adHelper.navigate("GoBack", FrameWorkingActivityDisplyImage.this,
						SelectFrame.class);		
			}
		});
	}

	@Override
	public void onBackPressed() {

		// super finishes the activity before AdHelper navigates with the "GoBack" tag.
		super.onBackPressed();
		adHelper.navigate("GoBack", this, SelectFrame.class);
	}
}
