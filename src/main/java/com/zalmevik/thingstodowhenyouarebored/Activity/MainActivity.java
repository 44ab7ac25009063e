/*
 * Home screen that first places a banner ad chosen by the provider name held on the application
 * object, then fills a ViewPager with ten category cards. The banner step is skipped, and its
 * container hidden, when MyAdsClass.stopShowAds is set. The pager, item list, color table and
 * ArgbEvaluator are public fields, and PageChangeListener is given this activity. pageColors holds
 * one color per card, in the same order as items. Back must be pressed twice within two seconds to
 * exit.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import adapter.CardPagerAdapter;

import com.applovin.mediation.ads.MaxAdView;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import app.ads.AppLovinAdManager;
import app.ads.BannerAdListener;
import app.ads.ConsentManager;

import listeners.PageChangeListener;
import model.CategoryItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public CardPagerAdapter pagerAdapter;
    public ArrayList items;
    public Integer[] pageColors = null;
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    public RelativeLayout bannerContainer;
    public String adProvider;

    public MyAdsClass app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (MyAdsClass) getApplicationContext();

        // bannerAds is created before the provider switch because showBannerAd reads its activity
        // and bannerView fields; it is declared further down, among the back-press fields.
        bannerAds = new AppLovinAdManager(MainActivity.this);

        // The provider name is copied once here, so a later change on the application object does
        // not affect this screen's banner.
        adProvider = app.networkAds;
        bannerContainer = findViewById(R.id.myBanner_id);

        if (!MyAdsClass.stopShowAds){

            // set consent and collect info from user location
            try {
                // Consent is set before any banner is attached, and a failure is only printed, so
                // the rest of the screen still loads.
                ConsentManager.setConsent(MainActivity.this, adProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A null adProvider, before the ad config arrives, takes the default and hides
                // the container.
                switch (String.valueOf(adProvider)) {
                    case "admob": {
                        // move the already loaded banner into this screen's container
                        View bannerAdView = app.bannerAd;
                        // If the shared banner has not been created yet, nothing is added and the
                        // container keeps its layout state, empty.
                        if (bannerAdView != null) {
                            // A view can have only one parent, so it is detached from the
                            // container of whichever screen showed it last; otherwise addView
                            // would throw IllegalStateException.
                            if (bannerAdView.getParent() != null) {
                                ((ViewGroup) app.bannerAd.getParent()).removeView(app.bannerAd);
                            }
                            bannerContainer.addView(app.bannerAd);
                        }
                        break;
                    }
                    case "applovin":
                        // The AppLovin path builds a new banner view per screen instead of reusing
                        // one from the application.
                        showBannerAd();
                        break;
                    default:
                        bannerContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            Log.d("problemTag","dashboard activity don't show any ads is activated ");
            bannerContainer.setVisibility(View.GONE);
        }



        // This is a raw ArrayList of CategoryItem, and its order is the page order the adapter
        // receives; the rate entry has an empty title and "More" comes last.
        items = new ArrayList();
        items.add(new CategoryItem(R.drawable.eduction_image, "Education"));
        items.add(new CategoryItem(R.drawable.relaxing_image, "Relaxing"));
        items.add(new CategoryItem(R.drawable.productive_image, "Productive"));
        items.add(new CategoryItem(R.drawable.entertaining_image, "Entertaining"));
        items.add(new CategoryItem(R.drawable.e_learning, "E-Learning"));
        items.add(new CategoryItem(R.drawable.adventure_imag, "Adventure"));
        items.add(new CategoryItem(R.drawable.learn_to_think, "Learn To Think"));
        items.add(new CategoryItem(R.drawable.online_eduction, "Online Education"));
        items.add(new CategoryItem(R.drawable.rate_us_image, ""));
        items.add(new CategoryItem(R.drawable.image5, "More"));

        pagerAdapter = new CardPagerAdapter(this, items);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Padding of 130 raw pixels on each side narrows each page; the value is not scaled for
        // screen density.
        viewPager.setPadding(130, 0, 130, 0);

        // There are ten colors for the ten items, in matching order, so adding or reordering a
        // card needs the same change here.
        pageColors = new Integer[]{
                getResources().getColor(R.color.color6),
                getResources().getColor(R.color.color1),
                getResources().getColor(R.color.color2),
                getResources().getColor(R.color.color4),
                getResources().getColor(R.color.color8),
                getResources().getColor(R.color.color3),
                getResources().getColor(R.color.color7),
                getResources().getColor(R.color.color9),
                getResources().getColor(R.color.color10),
                getResources().getColor(R.color.color5)
        };

        // register the page change listener on the pager
        PageChangeListener pageChangeListener = new PageChangeListener(MainActivity.this);
        viewPager.addOnPageChangeListener(pageChangeListener);

    }

    public long lastBackPressTime;
    public Toast exitToast;
    public AppLovinAdManager bannerAds;

    /**
     * Creates a MaxAdView for the configured banner id, sizes it to full width and the
     * banner_height dimension, adds it to the container, attaches a BannerAdListener wrapping
     * bannerAds and starts loading. Each call adds another view, so the container gains one banner
     * per call.
     */
    public final void showBannerAd() {

        bannerAds.bannerView = new MaxAdView(MyAdsClass.applovinBannerId, bannerAds.activity);

        // Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // getDimensionPixelSize converts the banner_height dimension resource to whole pixels,
        // rounding the value.
        int heightPx = bannerAds.activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        bannerAds.bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        bannerContainer.addView(bannerAds.bannerView);
        // The listener is set before loadAd so that no load callback is missed.
        bannerAds.bannerView.setListener(new BannerAdListener(bannerAds));
        bannerAds.bannerView.loadAd();
    }

    @Override
    public final void onBackPressed() {
        // With a 2000 ms window, a press at t=10000 followed by one at t=11500 exits because 12000
        // > 11500, while a second press at t=12500 only shows the toast again. lastBackPressTime
        // starts at 0, so a first press takes the toast branch.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // exitToast is non-null here because lastBackPressTime is only set in the same branch
            // that creates the toast.
            exitToast.cancel();
            // Exit the app
            finishAffinity();
            // finishAffinity closes this task's activities, and System.exit then ends the process.
            System.exit(0);
        } else {
            exitToast = Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT);
            exitToast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }
}
