/*
 * Main game screen: it keeps a 40-card deck as a list of GameStatus, draws cards from it at random
 * into a "current" and a "previous" image slot, and shows a count of drawn cards. Shared
 * CartellaManager items are shown through a ViewPager; with none, a help indicator is shown
 * instead. Startup runs onCreate (layout, buttons, table, pager) and then onResume, which loads
 * the ad banners and refills the pager. Button clicks and the Yes/No dialogs are handled by
 * separate listener classes, each given this activity. Returning from PreferenceActivity makes the
 * next onResume rebuild the pager adapter.
 */
package com.velbeno.sinco;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d;
import com.google.android.gms.common.g;
import com.velbeno.sinco.model.CartellaItem;
import com.velbeno.sinco.model.CartellaManager;
import com.velbeno.sinco.model.CartellaPagerAdapter;
import com.velbeno.sinco.model.GameStatus;
import com.velbeno.sinco.model.ScreenLayoutUtils;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends FragmentActivity
{
    /**
     * Set by loadAd and kept null until then; onPause and onDestroy check it for null before use.
     */
    private AdView adView = null;
    /**
     * Set by loadSecondAd; only onDestroy uses it afterwards.
     */
    private AdView secondAdView = null;
    ViewPager pager;
    /**
     * Replaced by a new instance in onResume when reloadPager is set, so other code should read
     * this field rather than keep its own reference.
     */
    CartellaPagerAdapter pagerAdapter;
    /**
     * Built by buildDeck: card number n (1..40) sits at index n - 1, so index 0 is card 1. It is
     * null until ensureDeck or resetDeck runs.
     */
    ArrayList<GameStatus> cards;
    /**
     * Set by onActivityResult and cleared by the next onResume, which then rebuilds the pager
     * adapter instead of only reloading it.
     */
    boolean reloadPager = false;
    /**
     * Static so that PreferenceActivity reads the same flag. When true, MainActivity.onResume
     * skips both ad loads, and the ad requests are built with the extra a("...") call.
     */
    static boolean testMode = false;
    /**
     * Starts at -1, before any draw has been counted; initTable and onCreate both set it to 0 and
     * show 0 in the counter view.
     */
    int exitedCount = -1;
    /**
     * Indexes into cards for the previous and current slots; -1 means the slot is empty, the value
     * initTable puts back.
     */
    int precedentCardIndex = -1;
    int attualCardIndex = -1;

    public MainActivity()
    {

    }

    /**
     * Back does not close the screen at once; it opens the exit confirmation dialog instead.
     */
    public void onBackPressed()
    {
        showExitDialog();
    }

    // Picks a random card not drawn yet, stepping in a random direction past drawn ones
    int pickRandomCard(ArrayList<GameStatus> arraylist)
    {
        // Must match the 40 entries that buildDeck creates, because every index from 0 to deckSize
        // - 1 is read from the list.
        int deckSize = 40;
        Random random = new Random();
        boolean upward;
        int i;
        // Coin flip for the direction in which to step when the first pick has already been drawn.
        if (random.nextInt(2) == 1)
            upward = false;
        else
            upward = true;
        i = random.nextInt(deckSize);
        // A fresh pick is marked drawn and returned at once.
        if (!arraylist.get(i).isDrawn())
            arraylist.get(i).setDrawn(true);
        else
        {
            // Steps one place at a time, wrapping at both ends. For example, with i = 0, stepping
            // downward goes to 39; with i = 39, stepping upward goes to 0. It stops at the first
            // undrawn card, which is then marked drawn.
            do
            {
                int j = i;
                if (!upward)
                    if (i == 0)
                        j = deckSize - 1;
                    else
                        j = i - 1;
                else
                if (i == deckSize - 1)
                    j = 0;
                else
                    j = i + 1;
                i = j;
            } while (arraylist.get(i).isDrawn());
            arraylist.get(i).setDrawn(true);
        }
        // The result is a list index; the card number is i + 1.
        return i;
    }

    /**
     * Shows the card at list index i in the previous slot. With -1 it hides the frame and puts the
     * placeholder image in the slot instead.
     */
    void showPrecedentCard(int i)
    {

        ImageView imageview = (ImageView)findViewById(R.id.drawablePrecedentImg);
        imageview.setVisibility(View.VISIBLE);
        // The previous slot shows the resized image, while the current slot shows the full-size
        // one.
        if (i != -1)
            imageview.setBackgroundDrawable(getResources().getDrawable(cards.get(i).getResizedImage()));
        ImageView imageview1 = (ImageView)findViewById(R.id.drawablePrecedentImgCornice);
        // isShown is also false when an ancestor is hidden, so the frame is given its drawable
        // again whenever any of them is hidden, not only when the frame itself is.
        if (!imageview1.isShown())
        {
            imageview1.setVisibility(View.VISIBLE);
            imageview1.setBackgroundDrawable(getResources().getDrawable(R.drawable.cornici_resize));
        }
        // Runs after the frame block above, so for -1 the frame ends up invisible even if that
        // block has just made it visible.
        if(i == -1)
        {
            imageview1.setVisibility(View.INVISIBLE);
            imageview.setBackgroundDrawable(getResources().getDrawable(R.drawable.spazio_resize));
        }
    }

    /**
     * Hiding goes through showHelpIfEmpty, so the indicator comes straight back when there are no
     * cartelle. Showing does not recurse.
     */
    void setHelpVisible(boolean flag)
    {
        View view = findViewById(R.id.help_indicator);
        if (flag)
        {
            view.setVisibility(View.VISIBLE);
        }else
        {
            view.setVisibility(View.GONE);
            showHelpIfEmpty();
        }
    }

    /**
     * Like showPrecedentCard, but it uses the full-size image, the cornice frame and the space
     * placeholder.
     */
    void showCurrentCard(int i)
    {
        ImageView imageview = (ImageView)findViewById(R.id.drawableAttualImg);
        if (i != -1)
        {
            Drawable drawable = getResources().getDrawable(cards.get(i).getImage());
            imageview.setBackgroundDrawable(drawable);
        }
        ImageView imageview1 = (ImageView)findViewById(R.id.drawableAttualImgCornice);
        imageview.setVisibility(View.VISIBLE);
        if (!imageview1.isShown())
        {
            imageview1.setBackgroundDrawable(getResources().getDrawable(R.drawable.cornice));
            imageview1.setVisibility(View.VISIBLE);
        }
        if(i == -1)
        {
            imageview1.setVisibility(View.INVISIBLE);
            imageview.setBackgroundDrawable(getResources().getDrawable(R.drawable.space));
        }

    }

    /**
     * Clears the drawn state and both card slots, shows a count of 0 and builds a new deck. With
     * true it also hides the card container.
     */
    void initTable(boolean flag)
    {
        // The two branches differ only in hiding the card container; both reset the slot indexes
        // and the counter the same way.
        if(flag)
        {
            findViewById(R.id.contentEstractCard).setVisibility(View.GONE);
            exitedCount = -1;
            precedentCardIndex = -1;
            attualCardIndex = -1;
            showPrecedentCard(-1);
            showCurrentCard(-1);
            setExitedCount(0);
        }else
        {
            exitedCount = -1;
            precedentCardIndex = -1;
            attualCardIndex = -1;
            showPrecedentCard(-1);
            showCurrentCard(-1);
            setExitedCount(0);
        }
        // Rebuilds all 40 cards, so every drawn flag starts false again.
        resetDeck();

        // New listeners are attached on every call, replacing the ones from earlier calls.
        findViewById(R.id.contentEstract_card_layout).setOnClickListener(new CardClickListener(this));
        ImageView imageview = (ImageView)findViewById(R.id.drawableProxImg);
        imageview.setBackgroundDrawable(getResources().getDrawable(R.drawable.dietro_resize));
        imageview.setOnClickListener(new NextQuestionListener(this));
    }

    /**
     * Maps card numbers 1..40 to the small images: 1-10 bastoni, 11-20 denari, 21-30 coppe, 31-40
     * spade. For example, 18 gives _8denaro_resize. Any other number gives -1.
     */
    private int getResizedCardId(int i)
    {
        int j;
        switch(i)
        {
            case 1:
                j = R.drawable._1bastoni_resize;
                break;

            case 2:
                j = R.drawable._2bastoni_resize;
                break;

            case 3:
                j = R.drawable._3bastoni_resize;
                break;

            case 4:
                j = R.drawable._4bastoni_resize;
                break;

            case 5:
                j = R.drawable._5bastoni_resize;
                break;

            case 6:
                j = R.drawable._6bastoni_resize;
                break;

            case 7:
                j = R.drawable._7bastoni_resize;
                break;

            case 8:
                j = R.drawable._8bastoni_resize;
                break;

            case 9:
                j = R.drawable._9bastoni_resize;
                break;

            case 10:
                j = R.drawable._10bastoni_resize;
                break;

            case 11:
                j = R.drawable._1denari_resize;
                break;

            case 12:
                j = R.drawable._2denari_resize;
                break;

            case 13:
                j = R.drawable._3denari_resize;
                break;

            case 14:
                j = R.drawable._4denari_resize;
                break;

            case 15:
                j = R.drawable._5denari_resize;
                break;

            case 16:
                j = R.drawable._6denari_resize;
                break;

            case 17:
                j = R.drawable._7denari_resize;
                break;

            case 18:
                j = R.drawable._8denaro_resize;
                break;

            case 19:
                j = R.drawable._9denari_resize;
                break;

            case 20:
                j = R.drawable._10denari_resize;
                break;

            case 21:
                j = R.drawable._1coppe_resize;
                break;

            case 22:
                j = R.drawable._2coppe_resize;
                break;

            case 23:
                j = R.drawable._3coppe_resize;
                break;

            case 24:
                j = R.drawable._4coppe_resize;
                break;

            case 25:
                j = R.drawable._5coppe_resize;
                break;

            case 26:
                j = R.drawable._6coppe_resize;
                break;

            case 27:
                j = R.drawable._7coppe_resize;
                break;

            case 28:
                j = R.drawable._8coppe_resize;
                break;

            case 29:
                j = R.drawable._9coppe_resize;
                break;

            case 30:
                j = R.drawable._10coppe_resize;
                break;

            case 31:
                j = R.drawable._1spade_resize;
                break;

            case 32:
                j = R.drawable._2spade_resize;
                break;

            case 33:
                j = R.drawable._3spade_resize;
                break;

            case 34:
                j = R.drawable._4spade_resize;
                break;

            case 35:
                j = R.drawable._5spade_resize;
                break;

            case 36:
                j = R.drawable._6spade_resize;
                break;

            case 37:
                j = R.drawable._7spade_resize;
                break;

            case 38:
                j = R.drawable._8spade_resize;
                break;

            case 39:
                j = R.drawable._9spade_resize;
                break;

            case 40:
                j = R.drawable._10spade_resize;
                break;

            default:
                j = -1;
                break;
        }
        return j;
    }

    /**
     * Shows the mazzoterminato string as a long toast; it does not reset anything.
     */
    final void showDeckFinished()
    {
        Toast.makeText(this, getResources().getString(R.string.mazzoterminato), Toast.LENGTH_LONG).show();
    }

    /**
     * Yes/No dialog; toPreferences picks the message and is passed to the confirm listener.
     */
    void showResetDialog(boolean toPreferences)
    {
        // All three dialogs inflate the same custom_dialog layout and differ only in text and
        // listeners; cancelable, so back or an outside tap closes them without either listener
        // running.
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);
        TextView textview = (TextView)dialog.findViewById(R.id.idTextPopUp);
        if(!toPreferences)
        {
            textview.setText(getResources().getString(R.string.popup_msg2));
        }else
        {
            textview.setText(getResources().getString(R.string.popup_msg3));
        }
        Button button = (Button)dialog.findViewById(R.id.idButton1PopUp);
        button.setText(getResources().getString(R.string.No));
        button.setOnClickListener(new CancelDialogListener(this, dialog));
        Button button1 = (Button)dialog.findViewById(R.id.idButton2PopUp);
        button1.setText(getResources().getString(R.string.Yes));
        button1.setOnClickListener(new ConfirmDialogListener(this, toPreferences, dialog));
        // The layout has three buttons; only two are used here.
        dialog.findViewById(R.id.idButton3PopUp).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Same numbering as getResizedCardId (for example, 11 gives _1denari), but it returns the
     * full-size images; other numbers give -1.
     */
    private int getCardId(int i)
    {
        int j;
        switch (i)
        {
        case 1:
            j = R.drawable._1bastoni;
            break;

        case 2:
            j = R.drawable._2bastoni;
            break;

        case 3:
            j = R.drawable._3bastoni;
            break;

        case 4:
            j = R.drawable._4bastoni;
            break;

        case 5:
            j = R.drawable._5bastoni;
            break;

        case 6:
            j = R.drawable._6bastoni;
            break;

        case 7:
            j = R.drawable._7bastoni;
            break;

        case 8:
            j = R.drawable._8bastoni;
            break;

        case 9:
            j = R.drawable._9bastoni;
            break;

        case 10:
            j = R.drawable._10bastoni;
            break;

        case 11:
            j = R.drawable._1denari;
            break;

        case 12:
            j = R.drawable._2denari;
            break;

        case 13:
            j = R.drawable._3denari;
            break;

        case 14:
            j = R.drawable._4denari;
            break;

        case 15:
            j = R.drawable._5denari;
            break;

        case 16:
            j = R.drawable._6denari;
            break;

        case 17:
            j = R.drawable._7denari;
            break;

        case 18:
            j = R.drawable._8denaro;
            break;

        case 19:
            j = R.drawable._9denari;
            break;

        case 20:
            j = R.drawable._10denari;
            break;

        case 21:
            j = R.drawable._1coppe;
            break;

        case 22:
            j = R.drawable._2coppe;
            break;

        case 23:
            j = R.drawable._3coppe;
            break;

        case 24:
            j = R.drawable._4coppe;
            break;

        case 25:
            j = R.drawable._5coppe;
            break;

        case 26:
            j = R.drawable._6coppe;
            break;

        case 27:
            j = R.drawable._7coppe;
            break;

        case 28:
            j = R.drawable._8coppe;
            break;

        case 29:
            j = R.drawable._9coppe;
            break;

        case 30:
            j = R.drawable._10coppe;
            break;

        case 31:
            j = R.drawable._1spade;
            break;

        case 32:
            j = R.drawable._2spade;
            break;

        case 33:
            j = R.drawable._3spade;
            break;

        case 34:
            j = R.drawable._4spade;
            break;

        case 35:
            j = R.drawable._5spade;
            break;

        case 36:
            j = R.drawable._6spade;
            break;

        case 37:
            j = R.drawable._7spade;
            break;

        case 38:
            j = R.drawable._8spade;
            break;

        case 39:
            j = R.drawable._9spade;
            break;

        case 40:
            j = R.drawable._10spade;
            break;

        default:
            j = -1;
            break;
        }

        return j;
    }

    /**
     * The help indicator is set before leaving. Whatever the result, onActivityResult then marks
     * the pager for a rebuild.
     */
    void openPreferences(boolean flag)
    {

        setHelpVisible(flag);
        startActivityForResult(new Intent(this, PreferenceActivity.class), 1278);
    }

    /**
     * Yes goes to DismissAndExitListener and No to DismissDialogListener, both given the dialog so
     * they can close it.
     */
    private void showExitDialog()
    {
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);
        TextView textview = (TextView)dialog.findViewById(R.id.idTextPopUp);
        textview.setText(getResources().getString(R.string.popup_msg1_exit));
        Button button = (Button)dialog.findViewById(R.id.idButton1PopUp);
        button.setText(getResources().getString(R.string.No));
        button.setOnClickListener(new DismissDialogListener(this, dialog));
        Button button1 = (Button)dialog.findViewById(R.id.idButton2PopUp);
        button1.setText(getResources().getString(R.string.Yes));
        button1.setOnClickListener(new DismissAndExitListener(this,dialog));
        dialog.findViewById(R.id.idButton3PopUp).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Yes goes to ResetAndDismissListener and No to CloseDialogListener.
     */
    final void showConfirmDialog()
    {
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);
        TextView textview = (TextView)dialog.findViewById(R.id.idTextPopUp);
        textview.setText(getResources().getString(R.string.popup_msg1));
        Button button = (Button)dialog.findViewById(R.id.idButton1PopUp);
        button.setText(getResources().getString(R.string.No));
        button.setOnClickListener(new CloseDialogListener(this, dialog));
        Button button1 = (Button)dialog.findViewById(R.id.idButton2PopUp);
        button1.setText(getResources().getString(R.string.Yes));
        button1.setOnClickListener(new ResetAndDismissListener(this, dialog));
        dialog.findViewById(R.id.idButton3PopUp).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * The request code and result code are not checked, so any returning activity triggers the
     * rebuild.
     */
    protected void onActivityResult(int i, int j, Intent intent)
    {
        // Returning from the preferences screen: the pager is rebuilt on resume
        reloadPager = true;
        super.onActivityResult(i, j, intent);
    }

    /**
     * Large screens get the landscape tablet layout, others the portrait phone layout. Every later
     * findViewById depends on which layout was set.
     */
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if(ScreenLayoutUtils.isLargeScreen(this))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_main_tablet);
        }else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_main);
        }
        // Empties the shared list, so the first loadCartelle shows the help and hides the pager.
        CartellaManager.getInstance().setCartelle(null);
        setHelpVisible(true);
        // On large screens setupButtons may already build a deck through ensureDeck; initTable
        // then replaces it through resetDeck.
        setupButtons();
        initTable(true);
        setExitedCount(0);

        // Created after initTable, because loadCartelle below needs pager and pagerAdapter in
        // place.
        pagerAdapter = new CartellaPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        loadCartelle();
    }

    /**
     * Does nothing unless the layout has contentlayoutTab. The second tab and its extra button are
     * wired only on large screens and only when contentlayoutTab2 exists.
     */
    private void setupButtons()
    {
        if(findViewById(R.id.contentlayoutTab) != null)
        {
            findViewById(R.id.contentlayoutTab).setBackgroundColor(Color.rgb(27, 63, 134));
            Button button = (Button)findViewById(R.id.buttonCanc);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ToggleViewListener(this));
            Button button1 = (Button)findViewById(R.id.buttonViewLookCard);
            if(ScreenLayoutUtils.isLargeScreen(this))
            {
                button1.setVisibility(View.INVISIBLE);
                if(findViewById(R.id.contentlayoutTab2) != null)
                {
                    findViewById(R.id.contentlayoutTab2).setBackgroundColor(Color.rgb(27, 63, 134));
                    Button button2 = (Button)findViewById(R.id.buttonCanc2);
                    button = (Button)findViewById(R.id.buttonCanc);
                    button2.setVisibility(View.VISIBLE);
                    // Replaces the ToggleViewListener set on buttonCanc a few lines above.
                    button.setOnClickListener(new ResetClickListener(this));
                    button2.setOnClickListener(new ShowClickListener(this));
                    showCardContainer();
                    ensureDeck();
                }
            }else
            {
                button1.setVisibility(View.VISIBLE);
            }
            button1.setOnClickListener(new LookCardToggleListener(this));
            findViewById(R.id.buttonPreference).setOnClickListener(new StartClickListener(this));
        }
    }

    /**
     * Returns true only when this call made the container visible; hiding it, or a layout without
     * it, returns false.
     */
    final boolean toggleCardContainer()
    {
        ViewGroup viewgroup = (ViewGroup)findViewById(R.id.contentEstractCard);

        if(viewgroup != null)
        {
            if(!viewgroup.isShown())
            {
                viewgroup.setVisibility(View.VISIBLE);
                return true;
            }else
            {
                viewgroup.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Unlike toggleCardContainer, it never hides; it returns true only when it changed the
     * visibility.
     */
    private boolean showCardContainer()
    {
        ViewGroup viewgroup = (ViewGroup)findViewById(R.id.contentEstractCard);
        if(viewgroup != null && !viewgroup.isShown())
        {
            viewgroup.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        return super.onOptionsItemSelected(menuitem);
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

    /**
     * Runs after onCreate and on every return to the screen, so cartelle changed elsewhere are
     * shown again. Exceptions from the ad and pager steps are swallowed, so the large-screen block
     * below still runs.
     */
    protected void onResume() {
        super.onResume();
        try {
            if(!testMode)
            {
                loadAd();
                loadSecondAd();
            }
            // Detaches the old adapter and clears its fragments before a new adapter is attached,
            // so stale pages are not reused.
            if(reloadPager)
            {
                reloadPager = false;
                pager = (ViewPager)findViewById(R.id.pager);
                pager.setOffscreenPageLimit(1);
                pager.setAdapter(null);
                pagerAdapter.clearFragments();
                pagerAdapter = new CartellaPagerAdapter(getSupportFragmentManager());
                pager.setAdapter(pagerAdapter);
                loadCartelle();
            }else
            {
                loadCartelle();
            }
        }
        catch(Exception exception) { }

        // On large screens the card container is always shown again on resume.
        if(ScreenLayoutUtils.isLargeScreen(this))
        {
            if(findViewById(R.id.text2_help) != null)
                findViewById(R.id.text2_help).setVisibility(View.INVISIBLE);
            showCardContainer();
        }
    }

    /**
     * Uses the same linearLayoutContentads container as loadAd. The banner is requested only when
     * j is 0, and any other value hides the container. If the request cannot be built, or loading
     * throws, the container is hidden, and only a request that could not be built leads to the
     * g.a(j, this, 1) call.
     */
    private void loadSecondAd()
    {
       int j = g.a(getApplicationContext());
        b_2 adrequest = null;

        ViewGroup viewgroup = (ViewGroup)findViewById(R.id.linearLayoutContentads);
        if(viewgroup != null && j == 0)
        {
            viewgroup.setVisibility(View.VISIBLE);
            secondAdView = (AdView)findViewById(R.id.adView2);
            if (secondAdView != null) {
                secondAdView.setAdListener(new HideAdsListener(this));
                try
                {
                    if(testMode)
                    {
                        adrequest = (new d()).a("YOUR_TEST_DEVICE_ID").a();
                    }else
                    {
                        adrequest = (new d()).a();
                    }
                }
                catch(Exception exception) { }

                if(adrequest != null)
                {
                    viewgroup.setVisibility(View.VISIBLE);
                    try
                    {
                        secondAdView.a(adrequest);
                    }
                    catch(Exception exception1)
                    {
                        viewgroup.setVisibility(View.GONE);
                    }
                }else
                {
                    viewgroup.setVisibility(View.GONE);
                    g.a(j, this, 1);
                }
            }
        }else
        if(viewgroup != null && j != 0)
        {
            viewgroup.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as loadSecondAd for the adView banner, but with HideAdsErrorListener as its
     * listener and without a null check on the view.
     */
    private void loadAd()
    {
        int j = g.a(getApplicationContext());

        ViewGroup viewgroup = (ViewGroup)findViewById(R.id.linearLayoutContentads);
        if(viewgroup != null && j == 0)
        {
            viewgroup.setVisibility(View.VISIBLE);
            adView = (AdView)findViewById(R.id.adView);
            b_2 adrequest = null;

            adView.setAdListener(new HideAdsErrorListener(this));
            try
            {
                if(testMode)
                {
                    adrequest = (new d()).a("YOUR_TEST_DEVICE_ID").a();
                }else
                {
                    adrequest = (new d()).a();
                }
            }
            catch(Exception exception) { }

            if(adrequest != null)
            {
                viewgroup.setVisibility(View.VISIBLE);
                try
                {
                    adView.a(adrequest);
                }
                catch(Exception exception1)
                {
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

    /**
     * Exceptions from either ad view are swallowed, so super.onDestroy always runs.
     */
    public void onDestroy()
    {
        try
        {
            if(adView != null)
            {
                adView.a();
            }
            if(secondAdView != null)
            {
                secondAdView.a();
            }
        }
        catch(Exception exception) { }
        super.onDestroy();
    }

    /**
     * isShown also counts ancestors, so this is true whenever any parent is hidden as well.
     */
    final boolean isCardContainerHidden()
    {
        return !findViewById(R.id.contentEstractCard).isShown();
    }

    /**
     * Does nothing before onCreate has created the adapter.
     */
    final void refreshPager()
    {
        if(pagerAdapter != null)
        {
            pagerAdapter.refreshFragments();
        }
    }

    /**
     * Keeps the field and the numeroCartaUscite text in step; callers should use this rather than
     * set exitedCount directly.
     */
    final void setExitedCount(int i)
    {
        exitedCount = i;
        TextView textview = (TextView)findViewById(R.id.numeroCartaUscite);
        textview.setText(String.valueOf(i));
    }

    /**
     * Clearing first is what makes ensureDeck build a fresh deck.
     */
    final void resetDeck()
    {
        cards = null;
        ensureDeck();
    }

    /**
     * Keeps an existing deck with its drawn flags intact.
     */
    final void ensureDeck()
    {
        if(cards == null)
            cards = buildDeck();
    }

    /**
     * Each entry holds its card number (i + 1) and both image ids, so entry 0 is card 1 with
     * _1bastoni and _1bastoni_resize.
     */
    private ArrayList<GameStatus> buildDeck()
    {
        ArrayList<GameStatus> arraylist = new ArrayList<GameStatus>();
        for(int i = 0; i < 40; i++)
        {
            arraylist.add(new GameStatus(i + 1, getCardId(i + 1), getResizedCardId(i + 1)));
        }

        return arraylist;
    }

    final int getExitedCount()
    {
        return exitedCount;
    }

    /**
     * Both null and an empty list count as empty; the pager is hidden before the help is shown.
     */
    void showHelpIfEmpty()
    {
        if(CartellaManager.getInstance().getCartelle() == null || CartellaManager.getInstance().getCartelle().size() == 0)
        {
            pager.setVisibility(View.INVISIBLE);
            setHelpVisible(true);
        }
    }

    /**
     * With no items, the pager is hidden and the help shown. Otherwise the help is hidden, and the
     * adapter gets the shared list and this activity before notifyDataSetChanged redraws the
     * pages.
     */
    void loadCartelle()
    {
        if(CartellaManager.getInstance().getCartelle() == null || CartellaManager.getInstance().getCartelle().size() == 0)
        {

            pager.setVisibility(View.INVISIBLE);
            showHelpIfEmpty();
        } else
        {
            setHelpVisible(false);
            pager.setVisibility(View.VISIBLE);
            ArrayList<CartellaItem> arraylist = CartellaManager.getInstance().getCartelle();
            pagerAdapter.setItems(arraylist);
            pagerAdapter.attachActivity(this);
            pagerAdapter.notifyDataSetChanged();
            if(arraylist == null)
            {
              pager.setOffscreenPageLimit(1);
            }
        }
    }

}
