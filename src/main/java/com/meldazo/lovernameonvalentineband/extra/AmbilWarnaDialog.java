/*
 * Shows an HSV color picker in an AlertDialog and reports the chosen color to an
 * OnAmbilWarnaListener. Touches on the vertical hue strip set hsv[0], and touches on the
 * saturation/brightness square set hsv[1] and hsv[2]. Each touch moves the matching cursor and
 * repaints the new-color swatch beside the old one. The cursors are first placed after the dialog
 * view is laid out, because their positions depend on measured sizes. OK passes the current color
 * to onOk, while the cancel button and a dismissed dialog both call onCancel.
 */
package com.meldazo.lovernameonvalentineband.extra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldazo.lovernameonvalentineband.R;

import unnamed.SatBriView;

public final class AmbilWarnaDialog {

	/**
	 * A null listener is allowed; the dialog checks for it before each call.
	 */
	public interface OnAmbilWarnaListener {

		public void onCancel(AmbilWarnaDialog dialog);
		
		public void onOk(AmbilWarnaDialog dialog, int color);
		
	}
	
	public final AlertDialog dialog;
	final OnAmbilWarnaListener listener;
	final View viewHue;
	final SatBriView viewSatBri;
	final ImageView viewCursor;
	final View viewOldColor;
	final View viewNewColor;
	final ImageView viewSatBriCursor;
	final boolean alphaEnabled;
	final ViewGroup viewContainer;
	final View viewOverlay;
	final ImageView viewAlphaCursor;
	final ImageView viewAlphaCheckered;
	/**
	 * Shared by the touch listeners, the cursor methods and the OK handler: hue in degrees from 0
	 * to below 360, then saturation and value each from 0 to 1.
	 */
	final float[] hsv = new float[3];
	/**
	 * Always 255 here, since the constructor forces the incoming color opaque; the alpha views
	 * stay hidden.
	 */
	int alpha;



	public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
		this(context, color, listener, (byte) 0);
	}
	

	private AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener, byte mode) {
		this.alphaEnabled = false;
		this.listener = listener;

		// Forces full opacity, so 0x00FF0000 becomes 0xFFFF0000 and alpha is 255.
		color |= 0xFF000000;
		Color.colorToHSV(color, hsv);
		alpha = Color.alpha(color);

		final LayoutInflater inflater = LayoutInflater.from(context);
		final View dialogView = inflater.inflate(R.layout.text_functionality_ambilwarna_dialog, null);

		viewHue = dialogView.findViewById(R.id.ambilwarna_viewHue);
		viewSatBri = (SatBriView) dialogView.findViewById(R.id.ambilwarna_viewSatBri);
		viewCursor = (ImageView) dialogView.findViewById(R.id.ambilwarna_cursor);
		viewOldColor = dialogView.findViewById(R.id.ambilwarna_oldColor);
		viewNewColor = dialogView.findViewById(R.id.ambilwarna_newColor);
		viewSatBriCursor = (ImageView) dialogView.findViewById(R.id.ambilwarna_target);
		viewContainer = (ViewGroup) dialogView.findViewById(R.id.ambilwarna_viewContainer);
		viewOverlay = dialogView.findViewById(R.id.ambilwarna_overlay);
		viewAlphaCursor = (ImageView) dialogView.findViewById(R.id.ambilwarna_alphaCursor);
		viewAlphaCheckered = (ImageView) dialogView.findViewById(R.id.ambilwarna_alphaCheckered);

		
		viewOverlay.setVisibility(View.GONE);
		viewAlphaCursor.setVisibility(View.GONE);
		viewAlphaCheckered.setVisibility(View.GONE);

		viewSatBri.setHue(hsv[0]);
		viewOldColor.setBackgroundColor(color);
		viewNewColor.setBackgroundColor(color);

		viewHue.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean update = false;
				// Handling down, move and up and returning true keeps the strip receiving the rest
				// of the gesture, so dragging updates the hue continuously.
				if (event.getAction() == MotionEvent.ACTION_MOVE
				 || event.getAction() == MotionEvent.ACTION_DOWN
				 || event.getAction() == MotionEvent.ACTION_UP) {
					float y = event.getY();
					if (y < 0.f) {
						y = 0.f;
					}
					if (y > viewHue.getMeasuredHeight()) {
						y = viewHue.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
					}
					// Hue falls linearly from top to bottom. On a 360-pixel strip, y 0 gives 360
					// (wrapped to 0), y 90 gives 270 and y 180 gives 180.
					float hue = 360f - 360f / viewHue.getMeasuredHeight() * y;
					if (hue == 360f) hue = 0f;
					hsv[0] = hue;

					viewSatBri.setHue(hsv[0]);
					positionHueCursor();
					// Keeps the RGB of the new hue and puts the stored alpha in the top byte.
					viewNewColor.setBackgroundColor(Color.HSVToColor(hsv) & 0x00FFFFFF | (alpha << 24));
					
					GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.HSVToColor(hsv), 0 });
					viewOverlay.setBackgroundDrawable(gd);

					update = true;
				}
				return update;
			}
		});

		viewSatBri.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean update = false;
				if (event.getAction() == MotionEvent.ACTION_MOVE
				 || event.getAction() == MotionEvent.ACTION_DOWN
				 || event.getAction() == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					if (x < 0f) x = 0f;
					if (x > viewSatBri.getMeasuredWidth()) x = viewSatBri.getMeasuredWidth();
					if (y < 0f) y = 0f;
					if (y > viewSatBri.getMeasuredHeight()) y = viewSatBri.getMeasuredHeight();
					// x and y are clamped to the square first, so saturation and value stay within
					// 0 to 1. On a 200 by 200 square, a touch at 50, 50 gives saturation 0.25 and
					// value 0.75.
					hsv[1] = 1.f / viewSatBri.getMeasuredWidth() * x;
					hsv[2] = 1.f - 1.f / viewSatBri.getMeasuredHeight() * y;

					positionSatBriCursor();
					viewNewColor.setBackgroundColor(Color.HSVToColor(hsv) & 0x00FFFFFF | (alpha << 24));

					update = true;
				}
				return update;
			}
		});

		this.dialog = new AlertDialog.Builder(context)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (AmbilWarnaDialog.this.listener != null) {
						AmbilWarnaDialog.this.listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(hsv) & 0x00FFFFFF | (alpha << 24));
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (AmbilWarnaDialog.this.listener != null) {
						AmbilWarnaDialog.this.listener.onCancel(AmbilWarnaDialog.this);
					}
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (AmbilWarnaDialog.this.listener != null) {
						AmbilWarnaDialog.this.listener.onCancel(AmbilWarnaDialog.this);
					}
				}
			})
			.create();
		// Attaches the picker view with no spacing around it, after the dialog has been created.
		dialog.setView(dialogView, 0, 0, 0, 0);
		
		final ViewTreeObserver observer = dialogView.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Runs on the first layout pass, when measured sizes are known; before that they
				// are zero and the cursors could not be placed.
				positionHueCursor();
				if (alphaEnabled) {
					updateAlphaView();
				}
				positionSatBriCursor();
				if (alphaEnabled) {
					GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.HSVToColor(hsv), 0 });
					viewOverlay.setBackgroundDrawable(gd);
				}

				// Fetches the observer again, since an earlier ViewTreeObserver can stop being
				// alive. It then removes the listener so the placement runs only once.
				ViewTreeObserver observer = dialogView.getViewTreeObserver();
				observer.removeGlobalOnLayoutListener(this);
			}
		});
	}
	
	/**
	 * Places the alpha cursor so alpha 255 sits at the top of the checkered strip and 0 at the
	 * bottom; it is only called when alphaEnabled is true.
	 */
	protected void updateAlphaView() {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewAlphaCursor.getLayoutParams();
		int measuredHeight = viewAlphaCheckered.getMeasuredHeight();
		float y = measuredHeight - ((float) measuredHeight * alpha / 255f);
		int left = (int) (viewAlphaCheckered.getLeft() - Math.floor(viewAlphaCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
		int top = (int) (viewAlphaCheckered.getTop() + y - Math.floor(viewAlphaCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());

		p.leftMargin = left;
		p.topMargin = top;
		viewAlphaCursor.setLayoutParams(p);
	}

	protected void positionHueCursor() {
		int hueMeasuredHeight = viewHue.getMeasuredHeight();
		// Inverse of the touch mapping: hue 270 on a 360-pixel strip gives y 90. Hue 0 gives y
		// equal to the height, which is moved to 0 so red sits at the top, where a touch would
		// choose it.
		float y = hueMeasuredHeight - (hsv[0] * hueMeasuredHeight / 360f);
		if (y == hueMeasuredHeight) y = 0;
		
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewCursor.getLayoutParams();
		// Centers the cursor on the strip's left edge and on y by subtracting half the cursor's
		// size, and also subtracts the container's padding.
		int left = (int) (viewHue.getLeft() - Math.floor(viewCursor.getMeasuredWidth()/2) - viewContainer.getPaddingLeft());
		int top = (int) (viewHue.getTop() + y - Math.floor(viewCursor.getMeasuredHeight()/2) - viewContainer.getPaddingTop());
		
		p.leftMargin = left;
		p.topMargin = top;
		viewCursor.setLayoutParams(p);
	}

	protected void positionSatBriCursor() {
		// Inverse of the square's touch mapping: saturation grows to the right and value grows
		// upward.
		float x = hsv[1] * viewSatBri.getMeasuredWidth(); 
		float y = (1.f - hsv[2]) * viewSatBri.getMeasuredHeight();
		
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewSatBriCursor.getLayoutParams();
		int left = (int) (x + viewSatBri.getLeft() - Math.floor(viewSatBriCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
		int top = (int) (viewSatBri.getTop() + y - Math.floor(viewSatBriCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
		
		p.leftMargin = left;
		p.topMargin = top;
		viewSatBriCursor.setLayoutParams(p);
	}

}
