/*
 * Feeds a list with one row per font asset file name, and each row shows a sample word drawn in
 * that font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldazo.lovernameonvalentineband.R;

public final class FontAdapter extends BaseAdapter
{
	
	Context context;
	String[] fontNames;
	public static String fontKey = "n";

	public FontAdapter()
	{
		context = null;
		fontNames = null;
	}
	
	public FontAdapter(Context context, String[] fontNames)
	{
		this.context = context;
		this.fontNames = fontNames;
	}
	
	@Override
	public int getCount() {
		// Needs fontNames, which only the two-argument constructor sets.
		return fontNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates a new row and loads the typeface from assets on every call, without reusing
		// convertView.
		LayoutInflater mInflater = LayoutInflater.from(context); 
	    View v = mInflater.inflate(R.layout.text_functionality_adapter_font_text, parent, false);
	    TextView fontText = (TextView) v.findViewById(R.id.font_text1);
	    fontText.setText(fontNames[position]);
	    
	    // Each entry of fontNames must be an asset path, because createFromAsset throws for a name
	    // that is not among the assets.
	    Typeface currentTypeface = Typeface.createFromAsset(context.getAssets(), fontNames[position]);
	    fontText.setTypeface(currentTypeface);
	    
	    // The final text is the word Hello, so the row shows how the font looks rather than its
	    // file name.
	    fontText.setText("Hello");
	    
	    
	    return v;
	}
}
