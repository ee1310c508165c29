package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation and brightness square of AmbilWarnaDialog for the current hue: saturation rises left
 * to right and brightness falls top to bottom, as the dialog maps a touch to a colour.
 */
public final class SatBriView extends View {

	final Paint paint = new Paint();
	/**
	 * Saturation and value stay 1, so the right edge is always the pure colour of the current hue.
	 */
	final float[] hueColor = { 0f, 1f, 1f };

	/**
	 * The two-argument constructor is the one layout inflation calls.
	 */
	public SatBriView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The shaders are rebuilt on each draw so they follow the current measured size.
		Shader brightness = new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		Shader saturation = new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, Color.WHITE, Color.HSVToColor(hueColor), Shader.TileMode.CLAMP);
		// Multiplying the two gradients gives white top left, the pure hue top right and black
		// along the bottom.
		paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), paint);
	}

	public void setHue(float hue) {
		hueColor[0] = hue;
		invalidate();
	}
}
