/*
 * Shows the color choices from StyleCatalog.colors in a grid and reports the tapped position to
 * the host activity through FontsInterface.setColorcode.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.meldazo.lovernameonvalentineband.R;
import com.meldazo.lovernameonvalentineband.extra.FontsInterface;

public final class ColorFragment extends Fragment
{

	GridView colorGrid;
	ColorAdapter colorAdapter;
	FontsInterface fontsListener;
	int defaultOffset = -235;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onAttach(Context context) 
	{
		// The host activity must implement FontsInterface; any other host makes this cast throw
		// ClassCastException during attach.
		fontsListener = (FontsInterface) context;
		super.onAttach(context);
	}


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.text_functionality_colors_fragment_layout, container, false);
	   
		colorGrid = (GridView) v.findViewById(R.id.gridview_color1);
		// A new adapter is built every time the view is created, and it inflates its tiles with
		// getContext.
		colorAdapter = new ColorAdapter(getContext(), StyleCatalog.colors);
		colorGrid.setAdapter(colorAdapter);
		
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);

		// colorGrid is assigned in onCreateView, so this must run after onCreateView has built
		// the view.
		colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// The raw grid position is passed on, so index 0 means the image tile and any
				// other index n matches StyleCatalog.colors[n].
				fontsListener.setColorcode(position);

			}
		});
	}
	
}
