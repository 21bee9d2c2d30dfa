/*
 * Handles taps on a CartellaFragment's numbered check boxes. It keeps the fragment's selectedCount
 * within maxSelection and passes each change to updateCartella, using the box's string tag parsed
 * as a number.
 */
package com.velbeno.sinco.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.velbeno.sinco.R;

class CartellaCheckClickListener implements View.OnClickListener {
   
    CartellaFragment fragment = null;
    
    CartellaCheckClickListener(CartellaFragment fragment){
	this.fragment = fragment;
    }

	@Override
	public void onClick(View view) {
		// Views that are not check boxes, or have no tag, are ignored. The tag must be a digit
		// string, since it is cast to String and parsed.
		if (view instanceof CheckBox && view.getTag() != null){
			CheckBox box = (CheckBox)view;
			if (box.isChecked()){ //Se spunto...
				// The state is already toggled when this runs. With maxSelection 4 and three boxes
				// checked, a fourth check passes (3+1<=4), but a fifth is reverted and a toast is
				// shown.
				if (fragment.selectedCount + 1 <= fragment.maxSelection){
					fragment.selectedCount++;
					fragment.updateCartella(Integer.parseInt((String)view.getTag()), true);
				}
				else {//Se sono piu del massimo, allora de-spuntalo
					box.setChecked(false);
					Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.toast_msg1), Toast.LENGTH_LONG).show();
				}  
			}	
			else {
				fragment.updateCartella(Integer.parseInt((String)view.getTag()), false);
				fragment.selectedCount--;
			}
		}
		
	}
	
}
