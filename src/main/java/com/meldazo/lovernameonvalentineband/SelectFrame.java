/*
 * Lets the user page through the ten band drawables in frameResIds as the portrait background and
 * pick one. The field frameIndex is the shared state. The previous and next buttons move it within
 * 0 to 9 and redraw through showFrame. The select button hands the current index to
 * AdHelper.saveInt under the key "frames" and then navigates to Page4. The back control and the
 * system back key both navigate to Page1 with "GoBack".
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.AdHelper;

public class SelectFrame extends Activity{
	
	AdHelper  adHelper = new AdHelper();
	/**
	 * Index into frameResIds of the frame on screen; it starts at the first frame and is the value
	 * saved on select.
	 */
	int frameIndex = 0;
	/**
	 * Ten entries, one for each of the cases 0 to 9 in showFrame.
	 */
	public int[] frameResIds = { R.drawable.band_1,R.drawable.band_2,
            R.drawable.band_3,R.drawable.band_4,R.drawable.band_5,R.drawable.band_6,R.drawable.band_7,
            R.drawable.band_8,R.drawable.band_9,R.drawable.band_10};
	RelativeLayout portraitBackground;
	RelativeLayout landscapeBackground;
	Button previousButton;
	Button nextButton;
	public ImageView homeImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_frame);
		portraitBackground = (RelativeLayout)findViewById(R.id.frame_relative_background_portrait);
		landscapeBackground = (RelativeLayout)findViewById(R.id.frame_relative_background_landscape);
		
		 previousButton = (Button) findViewById(R.id.back_frame);
		
		nextButton = (Button) findViewById(R.id.forward_frame);
		
		  findViewById(R.id.back).setOnClickListener(new View.OnClickListener() 
	        {
	         @Override
	         public void onClick(View v) 
	         {
	        	 
	        	 adHelper.navigate("GoBack", SelectFrame.this, Page1.class);
	        	 
	         }
	        });
		  
		   homeImage=(ImageView)findViewById(R.id.image_home);
	        
	    
	    
		findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				
				new AdHelper().saveInt(SelectFrame.this,frameIndex, "frames");
				new AdHelper().navigate("NoAd", SelectFrame.this, Page4.class);
				
			}
		});
		
		LinearLayout layoutAd=(LinearLayout) findViewById(R.id.Ad);
		LinearLayout layouthome= adHelper.createLayout(this);
		layoutAd.addView(layouthome);
		
		adHelper.addBannerAd(this);
		
		// Shows frame 0 before any button is pressed, so the screen starts with a background.
		showFrame(frameIndex);

		previousButton.setOnClickListener(new View.OnClickListener() {

		   @Override
		   public void onClick(View v) {
		    // At the first frame the index stays 0, frame 0 is redrawn and a toast says there are
		    // no more images.
		    if (frameIndex != 0) {      
		     frameIndex = frameIndex - 1;
		                
		    
		 
		     showFrame(frameIndex);
		    } 
		    
		    else {
		    	 showFrame(frameIndex);
		     Toast.makeText(SelectFrame.this, "No More Images", Toast.LENGTH_SHORT)
		       .show();
		    }

		   }
		  });

		nextButton.setOnClickListener(new View.OnClickListener() {

		   @Override
		   public void onClick(View v) {
		    // With ten frames the last valid index is 9; from 9 the index stays put and only a
		    // toast appears.
		    if (frameIndex < frameResIds.length - 1) {
		     frameIndex = frameIndex + 1;

		     showFrame(frameIndex);
		    } else {
		     Toast.makeText(SelectFrame.this, "No More Images", Toast.LENGTH_SHORT)
		       .show();
		    }
		   }
		  });
		  }
		
	
	  /**
	   * Always uses the portrait container and hides the landscape one; index must be a valid
	   * position in frameResIds.
	   */
	  private void applyFrame(int index) {
		     portraitBackground.setVisibility(View.VISIBLE);
		     landscapeBackground.setVisibility(View.GONE);
		     portraitBackground.setBackgroundResource(frameResIds[index]);
		   }
	  
	  public final void showFrame(int frameIndex) {
		    // Cases 0 to 9 pass the index straight to applyFrame; any other value matches no case
		    // and leaves the background unchanged.
		    switch (frameIndex) {
		      case 0:  applyFrame(frameIndex);
		      break;
		      case 1:  applyFrame(frameIndex);
		      break;
		      case 2:  applyFrame(frameIndex);
		      break;
		      case 3:  applyFrame(frameIndex);
		      break;
		      case 4:  applyFrame(frameIndex);
		      break;
		      case 5:  applyFrame(frameIndex);
		      break;
		      case 6:  applyFrame(frameIndex);
		      break;
		      case 7:  applyFrame(frameIndex);
		      break;
		      case 8:  applyFrame(frameIndex);
		      break;
		      case 9:  applyFrame(frameIndex);
		      break;
		      
		    }
		   }
		
		
	    @Override
	    protected void onResume() {
	        super.onResume();

	    }
	    @Override
		public void onBackPressed() {
			// Runs the default back handling first, then asks AdHelper to navigate to Page1 with
			// "GoBack".
			super.onBackPressed();
			adHelper.navigate("GoBack", SelectFrame.this, Page1.class);
		}


}
