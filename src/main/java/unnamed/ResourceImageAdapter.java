/*
 * Feeds an adapter view with one image per drawable resource id, reusing the color tile layout and
 * its img_color1 view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldazo.lovernameonvalentineband.R;

public final class ResourceImageAdapter extends BaseAdapter
{
	
	Context context;
	int[] resourceIds;
	public static String colorKey = "n";
	
	public ResourceImageAdapter()
	{
		context = null;
		resourceIds = null;
	}
	
	public ResourceImageAdapter(Context context, int[] resourceIds)
	{
		this.context = context;
		this.resourceIds = resourceIds;
	}
	
	@Override
	public int getCount() {
		// Needs resourceIds, which only the two-argument constructor sets. getItem and getItemId
		// carry no data, so callers tell rows apart by position.
		return resourceIds.length;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context); 
	    View v = mInflater.inflate(R.layout.text_functionality_adapter_color_text, parent, false);
	    ImageView imgColor = (ImageView) v.findViewById(R.id.img_color1);
	    
	    // Unlike ColorAdapter, every position, including 0, shows its own resource.
	    imgColor.setImageResource(resourceIds[position]);
	    
	    return v;
	}

}
