/*
 * Image view that calls resizeBoard on its BoardFragment whenever its drawable state changes,
 * before the normal state handling runs.
 */
package com.velbeno.sinco.model;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewCustom extends ImageView {
	Fragment fragment;
	
	public ImageViewCustom(Context context) {
        super(context);
    }

    public ImageViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }

    public ImageViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
      
    }

	@Override
	protected void drawableStateChanged() {
		// No fragment set means no resize.
		if (fragment != null)
			((BoardFragment)fragment).resizeBoard();
		
		super.drawableStateChanged();
	}
	
	/**
	 * A fragment is stored only when non-null and a BoardFragment, which keeps the cast valid;
	 * other input leaves the previous fragment in place.
	 */
	void setBoardFragment(Fragment fragment)	{
		if (fragment != null)
			if (fragment instanceof BoardFragment)
				this.fragment = fragment;
	}
}
