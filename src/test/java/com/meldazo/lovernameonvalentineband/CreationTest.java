/*
 * Robolectric tests for the saved-pictures grid (MyCreation) and the single-picture screen
 * (DisplyImage), which both read JPEGs from a "lovername" folder under external storage. Each test
 * mounts storage, writes solid-colour JPEGs with save, opens a screen through the Screens helpers
 * show or next, and then checks views, toasts and started intents. A shown picture is identified
 * by its centre colour through colourOf, so each saved file must be one flat colour. The "POS"
 * extra carries a grid position to the picture screen.
 */
package com.meldazo.lovernameonvalentineband;

import static com.meldazo.lovernameonvalentineband.Screens.assertStarted;
import static com.meldazo.lovernameonvalentineband.Screens.colourOf;
import static com.meldazo.lovernameonvalentineband.Screens.next;
import static com.meldazo.lovernameonvalentineband.Screens.show;
import static com.meldazo.lovernameonvalentineband.Screens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 and 12: the saved pictures' grid and the screen of one of them. */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {

	private File folder;

	@Before
	public void mountStorage() {
		// Storage must report mounted before any screen opens; the last test switches it to
		// removed to reach the no-card branch.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The screens list this folder, so files written anywhere else would not appear in the
		// grid.
		folder = new File(Environment.getExternalStorageDirectory(), "lovername");
		folder.mkdirs();
	}

	private void save(String name, int colour) throws Exception {
		// A 30×30 bitmap filled with one colour, so its centre pixel stays close to that colour
		// after JPEG compression at quality 100.
		Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
			picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	/**
	 * Reaches MyCreation as a user would, through the intent Page1 starts when creations is
	 * clicked.
	 */
	private MyCreation openFromHome() {
		Page1 home = show(Page1.class, new Intent());
		home.findViewById(R.id.creations).performClick();
		return next(home, MyCreation.class);
	}

	@Test
	public void gridListsEveryCreationInTwoColumnsAndATappedCellOpensItsPicture() throws Exception {
		save("Image1.jpg", 0xFFFF0000);
		save("Image2.jpg", 0xFF0000FF);
		save("Image3.jpg", 0xFF00FF00);
		MyCreation creations = openFromHome();
		RecyclerView grid = creations.findViewById(R.id.recycler_view);
		assertEquals(View.VISIBLE, creations.findViewById(R.id.outer_relative).getVisibility());
		assertEquals(View.INVISIBLE, creations.findViewById(R.id.relative_layout1).getVisibility());
		assertEquals(2, grid.getNumColumns());
		assertEquals(3, grid.getChildCount());

		// Tapping the third cell (index 2) must start DisplyImage with POS 2, and the full picture
		// must show the same centre colour as that cell's thumbnail.
		grid.getChildAt(2).performClick();
		Intent open = started(creations);
		assertEquals(2, open.getIntExtra("POS", -1));
		DisplyImage picture = show(DisplyImage.class, open);
		int expected = colourOf(((ImageView) grid.getChildAt(2).findViewById(R.id.country_photo)).getDrawable());
		assertEquals(expected, colourOf(((ImageView) picture.findViewById(R.id.image1)).getDrawable()));
	}

	@Test
	public void deleteRemovesExactlyThePickedFileAndTheGridIsRebuiltWithoutIt() throws Exception {
		save("Image1.jpg", 0xFFFF0000);
		save("Image2.jpg", 0xFF0000FF);
		// The listing is taken before the delete, and POS 1 is taken to mean entry 1 of it;
		// removing that entry gives the folder's expected contents afterwards.
		List<String> names = new ArrayList<String>(Arrays.asList(folder.list()));
		DisplyImage picture = show(DisplyImage.class, new Intent().putExtra("POS", 1));
		picture.findViewById(R.id.text_delete).performClick();
		assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
		Intent back = started(picture);
		assertEquals(MyCreation.class.getName(), back.getComponent().getClassName());
		// CLEAR_TOP brings back an existing MyCreation rather than stacking a new one; the grid
		// rebuilt from the folder then holds one cell.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		names.remove(1);
		assertArrayEquals(names.toArray(), folder.list());
		RecyclerView grid = show(MyCreation.class, back).findViewById(R.id.recycler_view);
		assertEquals(1, grid.getCount());
	}

	@Test
	public void pictureSharesATempCopyAndGoesHomeOrBack() throws Exception {
		save("Image1.jpg", 0xFFFF0000);
		DisplyImage picture = show(DisplyImage.class, new Intent().putExtra("POS", 0));
		picture.findViewById(R.id.share).performClick();
		// Share first writes the picture to temp.jpg at the storage root, so that file must be
		// non-empty, and the chooser's inner SEND intent carries its file Uri.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "temp.jpg").length() > 0);
		Intent send = started(picture).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		picture.findViewById(R.id.home).performClick();
		assertStarted(picture, Page1.class);
		picture.findViewById(R.id.back).performClick();
		assertStarted(picture, MyCreation.class);
		// The back key must lead where the back button does.
		picture.onBackPressed();
		assertStarted(picture, MyCreation.class);
	}

	@Test
	public void aFileThatIsNoPictureShowsTheLauncherIcon() throws Exception {
		// An empty file that is no picture sits at POS 0; the screen must fall back to the
		// launcher icon as the image view's background.
		new FileOutputStream(new File(folder, "notes.txt")).close();
		DisplyImage picture = show(DisplyImage.class, new Intent().putExtra("POS", 0));
		View image = picture.findViewById(R.id.image1);
		assertEquals(colourOf(picture.getDrawable(R.mipmap.ic_launcher)), colourOf(image.getBackground()));
	}

	@Test
	public void noCreationsShowTheLoopingEmptyStateWhoseButtonOpensTheFrames() {
		MyCreation creations = openFromHome();
		assertEquals(View.VISIBLE, creations.findViewById(R.id.relative_layout1).getVisibility());
		assertEquals(View.INVISIBLE, creations.findViewById(R.id.outer_relative).getVisibility());
		// The empty state's animation must loop rather than play once and be running while shown;
		// leaving through lets must stop it.
		AnimationDrawable animation = (AnimationDrawable) creations.findViewById(R.id.animate).getBackground();
		assertTrue(animation.isRunning());
		assertFalse(animation.isOneShot());
		creations.findViewById(R.id.lets).performClick();
		assertStarted(creations, SelectFrame.class);
		assertFalse(animation.isRunning());
		creations.findViewById(R.id.back).performClick();
		assertStarted(creations, Page1.class);
		creations.onBackPressed();
		assertStarted(creations, Page1.class);
	}

	@Test
	public void noStorageMountedToastsAndShowsTheEmptyState() {
		// With storage removed, the screen must toast and show the empty layout instead of reading
		// the folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MyCreation creations = show(MyCreation.class, new Intent());
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, creations.findViewById(R.id.relative_layout1).getVisibility());
	}
}
