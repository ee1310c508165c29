/*
 * Shows a grid of image resources in one of three categories picked by buttons, and turns a tapped
 * image into a shader for the hosting context. onAttach casts the context to FontsInterface,
 * onCreateView inflates the layout and shows the easter set, and onActivityCreated wires the
 * buttons and the grid. A tap decodes the image at that position from the array matching
 * selectedCategory. It wraps the image in a mirror-tiled BitmapShader and hands it to
 * fontsListener.setShader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.meldazo.lovernameonvalentineband.R;
import com.meldazo.lovernameonvalentineband.extra.FontsInterface;

public final class ShaderFragment extends Fragment {


    GridView gv ;
    Bitmap selectedBitmap;
    /**
     * 0, 1 and 2 select the easter, blur and texter arrays. It starts at 0 to match the adapter
     * set in onCreateView().
     */
    int selectedCategory;
    Shader shader;
    FontsInterface fontsListener ;
    ResourceImageAdapter adapter;
    Button easterButton, blurButton, texterButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        // Throws ClassCastException at attach time if the host does not implement FontsInterface,
        // rather than on the first tap.
        fontsListener = (FontsInterface) context;
        super.onAttach(context);
    }
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_functionality_shader_fragment_layout,container,false);
        gv = (GridView)v.findViewById(R.id.grid_view_shade1);
        easterButton = (Button)v.findViewById(R.id.btn_easter1);
        blurButton = (Button)v.findViewById(R.id.btn_blur1);
        texterButton = (Button)v.findViewById(R.id.btn_texter1);
        // Starts on the easter array, matching selectedCategory's default of 0.
        adapter = new ResourceImageAdapter(getContext(),ShaderImages.easterImages);
        gv.setAdapter(adapter);
        return v;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        easterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Category and adapter change together, because onItemClick indexes the array
                // chosen by selectedCategory with the tapped position.
                selectedCategory = 0;
                adapter = new ResourceImageAdapter(getContext(),ShaderImages.easterImages);
                gv.setAdapter(adapter);
            }
        });
        blurButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                selectedCategory = 1;
                adapter = new ResourceImageAdapter(getContext(),ShaderImages.blurImages);
                gv.setAdapter(adapter);
            }
        });
        texterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                selectedCategory = 2;
                adapter = new ResourceImageAdapter(getContext(),ShaderImages.texterImages);
                gv.setAdapter(adapter);
            }
        });

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the third cell of the blur set gives position 2 and decodes
                // blurImages[2].
                if (selectedCategory == 0)
                    selectedBitmap = BitmapFactory.decodeResource(getResources(), ShaderImages.easterImages[position]);
                if (selectedCategory == 1)
                    selectedBitmap = BitmapFactory.decodeResource(getResources(),ShaderImages.blurImages[position]);
                if (selectedCategory == 2)
                    selectedBitmap = BitmapFactory.decodeResource(getResources(),ShaderImages.texterImages[position]);
                // MIRROR on both axes repeats the bitmap beyond its edges, flipping every other
                // copy so the seams match.
                shader = new BitmapShader(selectedBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                fontsListener.setShader(shader);
            }
        });
    }
}
