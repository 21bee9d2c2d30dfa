/*
 * Shows one page of ten numbered check boxes, each paired with an image, and records which numbers
 * the user picks. onCreateView inflates the layout, then setupViews wires every box to one shared
 * check listener and every image to one shared image listener. Checking or unchecking a box goes
 * through the check listener, which calls updateCartella to add or remove an item in the
 * CartellaManager singleton. The listeners read and change maxSelection, selectedCount and
 * rootView directly, so these are package-private state shared with them.
 */
package com.velbeno.sinco.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.velbeno.sinco.R;

public class CartellaFragment extends Fragment{

	private LayoutInflater inflater;
	/**
	 * Upper bound on boxes checked at once, enforced only by the check listener. selectedCount
	 * starts at zero per fragment instance and is changed only by that listener. onCreateView does
	 * not touch it.
	 */
	int maxSelection = 4;
	int selectedCount = 0;
    View rootView;

    /**
     * Both listeners are built during field initialization with this fragment, and each instance
     * is shared by all ten matching views. The image listener reads rootView, so clicks rely on
     * onCreateView having set it.
     */
    View.OnClickListener imageClickListener = new CartellaImageClickListener(this);   
    View.OnClickListener checkClickListener = new CartellaCheckClickListener(this);
	


	/**
	 * Builds an item from the localized label and number c, then adds it to or removes it from the
	 * singleton. Removal matches on number only, so this new item need not be the object that was
	 * added.
	 */
	void updateCartella(int c, boolean add){
		
		Log.d("sington","setCartelleAdd");
		CartellaItem elem = new CartellaItem(getResources().getString(R.string.Cartella), c);
		
		if (add)
			CartellaManager.getInstance().addCartella(elem);
    	else
    		CartellaManager.getInstance().removeCartella(elem);
		
	}
	
	
    /**
     * Each of the ten slots repeats one pattern. The box text is the label plus its number, and
     * its tag is the same number as a string, which the check listener parses back. The image
     * displays one drawable but is tagged with the resource id of a different drawable. The id is
     * stored as a decimal string so the image listener can parse it back to the same int. The
     * inflater parameter is not used.
     */
    private void setupViews(View rootView, LayoutInflater inflater) {
    	
    
    	CheckBox checkBox = (CheckBox)rootView.findViewById(R.id.radioButton1);
    	String cartella = getResources().getString(R.string.Cartella);
    	checkBox.setText(cartella + " 1");
    	// Tags and texts must stay in step. The number parsed from this tag is the item number
    	// stored in CartellaManager.
    	checkBox.setTag("1");
    	checkBox.setOnClickListener(checkClickListener);

    	
        ImageView image_view = (ImageView) rootView.findViewById(R.id.imgView1);    	
        image_view.setImageResource(R.drawable.carta1denari_40dp);
        // The tag is a different resource than the one displayed on the line above. This tagged id
        // is what gets passed on when the image is tapped.
        image_view.setTag(String.valueOf(R.drawable.carta1denari));
        image_view.setOnClickListener(imageClickListener);
        
        
    	
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton2);
    	checkBox.setText(cartella + " 2");
    	checkBox.setTag("2");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView2);    	
        image_view.setImageResource(R.drawable.carta2denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta2denari));
        image_view.setOnClickListener(imageClickListener);

        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton3);
    	checkBox.setText(cartella + " 3");
    	checkBox.setTag("3");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView3);    	
        image_view.setImageResource(R.drawable.carta3denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta3denari));
        image_view.setOnClickListener(imageClickListener);
        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton4);
    	checkBox.setText(cartella + " 4");
    	checkBox.setTag("4");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView4);    	
        image_view.setImageResource(R.drawable.carta4denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta4denari));
        image_view.setOnClickListener(imageClickListener);

        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton5);
    	checkBox.setText(cartella + " 5");
    	checkBox.setTag("5");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView5);    	
        image_view.setImageResource(R.drawable.carta5denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta5denari));
        image_view.setOnClickListener(imageClickListener);
        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton6);
    	checkBox.setText(cartella + " 6");
    	checkBox.setTag("6");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView6);    	
        image_view.setImageResource(R.drawable.carta6denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta6denari));
        image_view.setOnClickListener(imageClickListener);

        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton7);
    	checkBox.setText(cartella + " 7");
    	checkBox.setTag("7");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView7);    	
        image_view.setImageResource(R.drawable.carta7denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta7denari));
        image_view.setOnClickListener(imageClickListener);
        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton8);
    	checkBox.setText(cartella + " 8");
    	checkBox.setTag("8");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView8);    	
        image_view.setImageResource(R.drawable.carta8denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta8denari));
        image_view.setOnClickListener(imageClickListener);
        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton9);
    	checkBox.setText(cartella + " 9");
    	checkBox.setTag("9");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView9);    	
        image_view.setImageResource(R.drawable.carta9denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta9denari));
        image_view.setOnClickListener(imageClickListener);

        
        
    	checkBox = (CheckBox)rootView.findViewById(R.id.radioButton10);
    	checkBox.setText(cartella + " 10");
    	checkBox.setTag("10");
    	checkBox.setOnClickListener(checkClickListener);

    	image_view = (ImageView) rootView.findViewById(R.id.imgView10);    	
        image_view.setImageResource(R.drawable.carta10denari_40dp);
        image_view.setTag(String.valueOf(R.drawable.carta10denari));
        image_view.setOnClickListener(imageClickListener);


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // With attachToRoot false, the view is returned rather than added to container here. It
         // is kept in rootView because the image listener takes its context from it.
         rootView = inflater.inflate(R.layout.pager_preference, container, false);    	
         this.inflater = inflater;
         // This must run after rootView is inflated, because every findViewById lookup in
         // setupViews searches that view.
         setupViews(rootView, this.inflater);
         return rootView;
    }

	
}
