/*
 * Opens CartelleViewActivity when a card image is tapped. It passes the drawable id, parsed from
 * the view's string tag, as the int extra resourceDrawable.
 */
package com.velbeno.sinco.model;

import android.content.Intent;
import android.view.View;

import com.velbeno.sinco.CartelleViewActivity;

class CartellaImageClickListener implements View.OnClickListener {
   
    CartellaFragment fragment = null;
    
    CartellaImageClickListener(CartellaFragment fragment){
	this.fragment = fragment;
    }

	@Override
	public void onClick(View view) {
		
		int imgId = Integer.parseInt((String)view.getTag());
		
		// The context comes from the fragment's stored rootView, so this needs onCreateView to
		// have run.
		Intent myIntent = new Intent(fragment.rootView.getContext(), CartelleViewActivity.class);
		myIntent.putExtra("resourceDrawable", imgId);
		fragment.startActivity(myIntent);
		
	}
	
}
