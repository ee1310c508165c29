/*
 * Feeds a grid with one tile per entry of an int color array. The first tile shows a fixed image,
 * and every other tile shows a solid background color.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldazo.lovernameonvalentineband.R;

public final class ColorAdapter extends BaseAdapter
{
	
	Context context;
	int[] colors;
	public static String colorKey = "m";

	public ColorAdapter()
	{
		context = null;
		colors = null;
	}
	
	public ColorAdapter(Context context, int[] colors)
	{
		
		this.context = context;
		this.colors = colors;
	}
	
	@Override
	public int getCount() {
		// Needs colors, which only the two-argument constructor sets.
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item or id, so clicks are told apart by position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context); 
	    View v = mInflater.inflate(R.layout.text_functionality_adapter_color_text, parent, false);
	    ImageView imgColor = (ImageView) v.findViewById(R.id.img_color1);
	    
	    // Position 0 ignores colors[0] and shows the button20 drawable instead.
	    if(position == 0)
	    {
	    	imgColor.setImageBitmap(
			BitmapFactory.decodeResource(context.getResources(), R.drawable.button20));
	    }
	    else
	    {
		    imgColor.setBackgroundColor(colors[position]);
	    }
	    
	    return v;
	}
}
