/*
 * Declares three setters that apply a typeface, a paint shader or a numbered color choice.
 */
package com.meldazo.lovernameonvalentineband.extra;

import android.graphics.Shader;
import android.graphics.Typeface;

public interface FontsInterface {

	public void setTypeface(Typeface typeface);

	public void setShader(Shader shader);

	public void setColorcode(int code);

}
