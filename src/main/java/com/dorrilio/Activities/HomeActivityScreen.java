/*
 * Hosts the home screen: onCreate inflates the layout, keeps the activity as mContext and starts
 * the ads, after which taps reach onClick. onClick either opens an in-app web page, shows a
 * full-screen services dialog, shows the share and rate menu, or hands a link to the system
 * viewer. The services dialog registers this activity as its click listener, so dialog taps come
 * back to the same switch and go through loadUrl. The activity is also the interstitial listener:
 * a load starts in onCreate, onAdLoaded shows the ad, and onDestroy releases both ads.
 */
package com.dorrilio.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorrilio.Constants.Constant;
import com.dorrilio.UtilHelper.InOpUtils;
import com.dorrilio.tMh.R;

public class HomeActivityScreen extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {

    /**
     * Set to this activity in onCreate before the ads start, because the ad helpers and onClick
     * pass it on as the Context.
     */
    Context mContext;

    /*Banner advertisement*/
    AdView adView;

    /*interstitial advertisenent*/
    InterstitialAd interstitialAd;

    /**
     * The ad setup must follow setContentView, since the banner code looks up its container in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        mContext = HomeActivityScreen.this;

        ShowFacebookAdvertiseMents();
    }

    /**
     * Handles views on the home layout and the four rows of the services dialog; an unlisted id
     * matches no case and nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                InOpUtils.showDialogOptions(mContext);
                break;
            case R.id.linView:
                startActivity(new Intent(mContext, WebViewScreen.class)
                        .putExtra("header", "State Transport")
                        .putExtra("url", Constant.URL_HOME));
                break;
            case R.id.linServices:
                servicesDialog();
                break;
            case R.id.linRes:
                startActivity(new Intent(mContext, WebViewScreen.class)
                        .putExtra("header", "Online Reservation")
                        .putExtra("url", Constant.URL_RESERVATION));
                break;
            // The service rows map to loadUrl codes that differ from their screen order, e.g.
            // linAdhar passes 2 and linPan passes 1.
            case R.id.linAdhar:
                loadUrl(2);
                break;
            case R.id.linPassport:
                loadUrl(4);
                break;
            case R.id.linPnr:
                loadUrl(3);
                break;
            case R.id.linPan:
                loadUrl(1);
                break;
        }
    }

    /**
     * Turns a code from 1 to 4 into an ACTION_VIEW intent, so the system picks the app that opens
     * the page; any other code starts nothing.
     */
    private void loadUrl(int caseId) {
        switch (caseId) {
            case 1:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tin.tin.nsdl.com/pantan/StatusTrack.html")));
                break;
            case 2:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ssup.uidai.gov.in/check-status")));
                break;
            case 3:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.indianrail.gov.in/pnr_Enq.html")));
                break;
            case 4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.passportindia.gov.in/")));
                break;
        }
    }

    /**
     * Builds a new full-screen dialog on each call and wires its back arrow to dismiss. Its rows
     * do not close it, so it is still showing after the user returns from the opened page.
     */
    public void servicesDialog() {
        final Dialog dialog = new Dialog(HomeActivityScreen.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.activity_services);

        LinearLayout linPan = dialog.findViewById(R.id.linPan);
        linPan.setOnClickListener(this);

        LinearLayout linAdhar = dialog.findViewById(R.id.linAdhar);
        linAdhar.setOnClickListener(this);

        LinearLayout linPnr = dialog.findViewById(R.id.linPnr);
        linPnr.setOnClickListener(this);

        LinearLayout linPassport = dialog.findViewById(R.id.linPassport);
        linPassport.setOnClickListener(this);

        ImageView imgArrorowBack = dialog.findViewById(R.id.imgArrorowBack);
        imgArrorowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void ShowFacebookAdvertiseMents() {
        InOpUtils.AddTestDevice(mContext);
        loadAndShowInterstitialAd();
        showFacebookBannerAdvertiseMents();
    }

    /**
     * If loading fails, the empty onError below receives it and no interstitial appears.
     */
    private void loadAndShowInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ad_id));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(this);
        // Load ads into Interstitial Ads; shown once loaded
        interstitialAd.loadAd();
    }

    /**
     * Both fields are assigned during onCreate, so neither is null here, and both ads are
     * destroyed before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();

        super.onDestroy();
    }

    private void showFacebookBannerAdvertiseMents() {
        // The linFbBanner view must be a RelativeLayout in activity_home_screen, or this assignment
        // fails.
        RelativeLayout adViewContainer = findViewById(R.id.linFbBanner);
        // Instantiate an AdView view
        adView = new AdView(this, getString(R.string.banner_ad_id), AdSize.BANNER_320_50);
        // Add the view to the container
        adViewContainer.addView(adView);
        // Set a listener to get notified on changes or when the user interact with the ad.
        adView.setAdListener(new AdListener() {
            // The banner callbacks are empty, so a failed load leaves an empty AdView in the
            // container.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });
        // Initiate a request to load an ad.
        adView.loadAd();
    }

    /*interstitialAds*/
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * No further ad is requested after dismissal, so one instance of this activity shows the
     * interstitial at most once.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * Only the interstitial has this activity as its listener, so this shows it as soon as its
     * load completes.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
