/*
 * Preferences screen built on the same activity_main layout as the phone main screen. onCreate
 * hides the main-screen buttons, help and title strip, fills the ViewPager from
 * PreferencePagerAdapter and empties the shared CartellaManager list. onResume loads one ad
 * banner, using the test flag of MainActivity. When this screen finishes,
 * MainActivity.onActivityResult marks its pager for a rebuild.
 */
package com.velbeno.sinco;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d;
import com.google.android.gms.common.g;
import com.velbeno.sinco.model.CartellaManager;
import com.velbeno.sinco.model.PreferencePagerAdapter;
import com.velbeno.sinco.model.ScreenLayoutUtils;

public class PreferenceActivity extends FragmentActivity {
	
	private AdView adView = null;
	ViewPager pager;
    PreferencePagerAdapter pagerAdapter;

	/**
	 * Runs only when the layout has contentlayoutTab. INVISIBLE keeps the buttons' space in the
	 * shared layout, while the card container is removed with GONE.
	 */
	private void setupPreferenceButton()
	{
        if(findViewById(R.id.contentlayoutTab) != null)
        {
            findViewById(R.id.contentlayoutTab).setBackgroundColor(Color.rgb(27, 63, 134));
            Button button = (Button)findViewById(R.id.buttonPreference);
            // The buttons keep their space while the card container is removed.
            button.setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonCanc).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonViewLookCard).setVisibility(View.INVISIBLE);
            findViewById(R.id.contentEstractCard).setVisibility(View.GONE);
            // Set even though the button was just made invisible.
            button.setOnClickListener(new EmptyClickListener(this));
        }
	}
	
	private void setHelpVisible(boolean flag)
	{
        View view = findViewById(R.id.help_indicator);
        if(flag)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
	}

	@Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if(ScreenLayoutUtils.isLargeScreen(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Unlike MainActivity, it always uses the phone layout, even on large screens, where only
        // the orientation changes.
        setContentView(R.layout.activity_main);
        setupPreferenceButton();
        setHelpVisible(false);
        pagerAdapter = new PreferencePagerAdapter(getSupportFragmentManager());
        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        findViewById(R.id.pager_title_strip).setVisibility(View.GONE);
        // Clears the shared list on entry; MainActivity later reads it again in loadCartelle when
        // it resumes.
        CartellaManager.getInstance().setCartelle(null);
    }

    /**
     * Any exception from the call is swallowed so that pausing cannot fail here.
     */
    protected void onPause()
    {
        super.onPause();
        try
        {
            if(adView != null)
            {
                adView.a();
            }
        }
        catch(Exception exception) { }
    }

    protected void onResume()
    {
        super.onResume();
        try
        {
            loadAd();
        }
        catch(Exception exception) { }
    }

    public void onDestroy()
    {
        try
        {
            if(adView != null)
            {
                adView.a();
            }
        }
        catch(Exception exception) { }
        super.onDestroy();
    }




    /**
     * Same steps as MainActivity.loadAd: the banner is requested only when j is 0, and any other
     * value hides the container. A request that cannot be built hides the container and leads to
     * the g.a(j, this, 1) call; a load that throws is logged and also hides it.
     */
    private void loadAd()
    {
        int j = g.a(getApplicationContext());
        b_2 adrequest = null;

        ViewGroup viewgroup = (ViewGroup)findViewById(R.id.linearLayoutContentads);
        if(viewgroup != null && j == 0)
        {
            viewgroup.setVisibility(View.VISIBLE);
            adView = (AdView)findViewById(R.id.adView);
            adView.setAdListener(new PreferenceAdsListener(this));

            try
            {
                if(MainActivity.testMode)
                {
                    adrequest = (new d()).a("YOUR_TEST_DEVICE_ID").a();
                }else
                {
                    adrequest = (new d()).a();
                }
            }
            catch(Exception exception1) { }

            if(adrequest != null)
            {
                viewgroup.setVisibility(View.VISIBLE);
                try
                {
                    adView.a(adrequest);
                }
                catch(Exception exception)
                {                
                	Log.d("Exception_", "Exception_");
                    viewgroup.setVisibility(View.GONE);
                }
            }else
            {
                viewgroup.setVisibility(View.GONE);
                g.a(j, this, 1);
            }
        }else
        if(viewgroup != null && j != 0)
        {
            viewgroup.setVisibility(View.GONE);
        }
    }

}
