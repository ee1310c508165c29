/*
 * Edits a piece of text and turns it into an image for the calling activity. Typing in the
 * EditText is mirrored into a preview TextView, and the alignment buttons set the preview's
 * gravity. Three tabs host the font, shade and color fragments, and the FontsInterface methods
 * apply a typeface, shader or text color to the preview. Pressing done with non-blank text
 * snapshots the preview into the static textBitmaps list, clears StyleCatalog.sampleText and
 * finishes with result code 2.
 */
package com.meldazo.lovernameonvalentineband;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.lovernameonvalentineband.extra.AmbilWarnaDialog;
import com.meldazo.lovernameonvalentineband.extra.FontsInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorFragment;
import unnamed.FontFragment;
import unnamed.ShaderFragment;
import unnamed.StyleCatalog;

public class TextView_Tabs_Activity extends FragmentActivity implements FontsInterface {

	private ViewPager viewPager;
	private TabLayout tabLayout;
	EditText textInput;
	TextView previewText;
	ImageView colorButton, alignLeftButton, alignCenterButton, alignRightButton, doneButton;
	RelativeLayout canvasLayout;
	Bitmap renderedBitmap;
	/**
	 * Last color picked in either picker dialog; the next picker also opens with it.
	 */
	int textColor = Color.YELLOW;

	/* Rendered text bitmaps handed back to the calling activity */
	public static List<Bitmap> textBitmaps = new ArrayList<Bitmap>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		/* Apply the app theme */
		this.setTheme(R.style.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview_new_layout);

		/* Set up the view pager */
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The adapter must be set before setupWithViewPager, which builds the tabs from the
		// adapter's pages and titles.
		setupViewPager(viewPager);

		/* Set up the tabs */
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);

		/* Set up the views of the layout */
		textInput = (EditText) findViewById(R.id.main_editext1);
		previewText = (TextView) findViewById(R.id.main_textview1);
		textInput.setText(StyleCatalog.sampleText);

		canvasLayout = (RelativeLayout) findViewById(R.id.relative_layout1);
		colorButton = (ImageView) findViewById(R.id.btn_color1);
		alignLeftButton = (ImageView) findViewById(R.id.btn_left1);
		alignCenterButton = (ImageView) findViewById(R.id.btn_center1);
		alignRightButton = (ImageView) findViewById(R.id.btn_right1);
		doneButton = (ImageView) findViewById(R.id.btn_done1);

		colorButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This picker colors the background of canvasLayout, not the text, though it
				// shares textColor with the text color picker in setColorcode.
				AmbilWarnaDialog dialog = new AmbilWarnaDialog(TextView_Tabs_Activity.this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// color is the color selected by the user.
						textColor = color;
						// Execute code to set color
						canvasLayout.setBackgroundColor(textColor);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}
				});

				dialog.dialog.show();
			}
		});

		/*
		 * Mirror the typed text into the preview
		 */

		textInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Over 20 characters the size becomes 30, and then 500 to 1000 characters give 10
				// and 1001 or more give 9, so the later check wins. With 600 characters the size
				// goes to 30 and then to 10. With 20 or fewer it is left as it was.
				if (s.toString().length()>20) {
					previewText.setTextSize(30);
					previewText.setText(textInput.getText().toString());
				} else if (s.toString().length()>500) {
					previewText.setTextSize(20);
				}
				if (s.toString().length()>=500&&s.toString().length()<=1000) {
					previewText.setTextSize(10);
				} else if (s.toString().length()>=1001) {
					previewText.setTextSize(9);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so the preview always holds the full current text
				// whatever its length.
				previewText.setText(s.toString());
			}
		});

		alignLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				previewText.setGravity(Gravity.LEFT);

			}
		});

		alignCenterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				previewText.setGravity(Gravity.CENTER);

			}
		});

		alignRightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				previewText.setGravity(Gravity.RIGHT);

			}
		});

		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Blank or whitespace-only text does nothing, so the activity stays open without a
				// result.
				if (previewText.getText() != null && previewText.getText().toString().trim().length() > 0) {

					previewText.setDrawingCacheEnabled(true);
					previewText.buildDrawingCache(true);
					// The snapshot is taken while the drawing cache is enabled; the cache is
					// turned off again right after.
					renderedBitmap = Bitmap.createBitmap(previewText.getDrawingCache());
					textBitmaps.add(renderedBitmap);

					previewText.setDrawingCacheEnabled(false);
					
					/* Clear the sample text */
					StyleCatalog.sampleText = null;

					/*
					 * Return result code 2 to the
					 * calling activity and close.
					 */

					Intent returnIntent = new Intent();
					setResult(2, returnIntent);
					finish();
				}

			}
		});
	}

	/* Ready the view pager */
	private void setupViewPager(ViewPager viewPager) {
		// Tabs appear in the order the fragments are added: fonts, shades, then color.
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

		adapter.addFragment(new FontFragment(), "FONTS");

		adapter.addFragment(new ShaderFragment(), "SHADES");

		adapter.addFragment(new ColorFragment(), "COLOR");

		viewPager.setAdapter(adapter);

	}

	/* Fill fragments in the view pager */
	final class TabPagerAdapter extends FragmentPagerAdapter {

		/**
		 * fragments and titles are parallel lists that addFragment keeps index-aligned, so a
		 * position is valid for getItem and getPageTitle only below the count of added fragments.
		 */
		private final List<Fragment> fragments = new ArrayList<>();

		private final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public final Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public final int getCount() {
			return fragments.size();
		}

		public final void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public final CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

	@Override
	public void setTypeface(Typeface typeface) {
		previewText.setTypeface(typeface);
	}

	@Override
	public void setShader(Shader shader) {
		textInput.clearFocus();
		// The shader goes on the preview's Paint, which does not repaint by itself, so invalidate
		// forces a redraw with it.
		previewText.getPaint().setShader(shader);
		previewText.invalidate();
	}

	@Override
	public void setColorcode(int index) {
        // Code 0 opens a picker seeded with textColor; any other code is an index into
        // StyleCatalog.colors. Both paths clear the Paint shader first, since a shader set by
        // setShader would otherwise override the plain text color.
        if (index == 0) {
			// Setup custom colors via color picker
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(TextView_Tabs_Activity.this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {

				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					textColor = color;
					previewText.getPaint().setShader(null);
					previewText.setTextColor(textColor);
				}

				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
					// cancel was selected by the user
				}
			});

			dialog.dialog.show();

		} else {
			previewText.getPaint().setShader(null);
			previewText.setTextColor(StyleCatalog.colors[index]);
		}

	}
}
