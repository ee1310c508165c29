/*
 * Lists the fonts from StyleCatalog.fontNames. When one is tapped, it loads a typeface from a
 * fixed asset file for that position and passes it to the host activity through
 * FontsInterface.setTypeface. The adapter previews each row with fontNames[position], but the
 * click handler picks its own file name, so both must stay in the same order for the applied font
 * to match the preview. The latest pick is kept in currentTypeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldazo.lovernameonvalentineband.R;
import com.meldazo.lovernameonvalentineband.extra.FontsInterface;

public final class FontFragment extends Fragment
{
	Typeface currentTypeface;
	ListView fontList;
	FontsInterface fontsListener;
	
	@Override
	public void onAttach(Context context) 
	{
		// The host activity must implement FontsInterface, or this cast throws ClassCastException
		// during attach.
		fontsListener = (FontsInterface) context;
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.text_functionality_font_fragment_layout, container, false);
	   
		fontList = (ListView) v.findViewById(R.id.list_view_text1);
		// The list gets one row per StyleCatalog.fontNames entry. If there are more entries than
		// positions handled in the click listener, the extra rows still appear but do nothing when
		// tapped.
		FontAdapter fontAdapter = new FontAdapter(getContext(), StyleCatalog.fontNames);
		fontList.setAdapter(fontAdapter);
		
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		// fontList is assigned in onCreateView, so this must run after onCreateView has built
		// the view.
		fontList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Positions map to asset files by adding one: position 0 loads card_shop1 and
				// position 9 loads card_shop10. Each tap builds a new Typeface from assets, even
				// for a font picked before.
				if(position == 0)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop1.otf");
					
					// The listener gets the new typeface at once; the fragment does not apply it
					// to any view itself.
					fontsListener.setTypeface(currentTypeface);
				}
				// The checks are separate ifs rather than else-ifs, but at most one matches
				// because position has a single value.
				if(position == 1)
				{
					// The extensions differ from file to file in both kind and case (.otf, .ttf
					// and .TTF). Each string must match the asset's exact name, since asset
					// lookups are case-sensitive.
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop2.TTF");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 2)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop3.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 3)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop4.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 4)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop5.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 5)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop6.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 6)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop7.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 7)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop8.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 8)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop9.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 9)
				{
					// As with card_shop2, the upper-case .TTF here must match the stored file name
					// exactly.
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop10.TTF");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 10)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop11.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 11)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop12.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 12)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop13.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 13)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop14.TTF");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 14)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop15.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 15)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop16.TTF");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 16)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop17.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 17)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop18.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				if(position == 18)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop19.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				// Position 19 loads card_shop20.otf and keeps the position-plus-one naming used
				// above.
				if(position == 19)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop20.otf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				if(position == 20)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop21.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				if(position == 21)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop22.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				if(position == 22)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop23.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				if(position == 23)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop24.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				if(position == 24)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop25.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				if(position == 25)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop26.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				
				// Position 26 is the last one handled. A tap on any higher position leaves
				// currentTypeface unchanged and sends nothing to the listener.
				if(position == 26)
				{
					currentTypeface = Typeface.createFromAsset(getActivity().getAssets(), "card_shop27.ttf");
					
					fontsListener.setTypeface(currentTypeface);
				}
				
				
			}
		});
	}
	
}
