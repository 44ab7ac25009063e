package com.zalmevik.thingstodowhenyouarebored.DetailsActivity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppLovinAdManager;
import app.ads.LoadingDialog;

import adapter.ItemsAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import app.listeners.ELearningAdFailedListener;
import app.listeners.ELearningAdFinishedCallback;
import app.listeners.ELearningBackClickListener;
import app.listeners.ELearningCopyClickListener;
import app.listeners.ELearningMenuListener;
import app.listeners.ELearningNativeAdLoadedListener;
import app.listeners.ELearningResponseListener;
import app.listeners.ELearningShareListener;

import java.util.ArrayList;

/**
 * Detail screen for the e-learning category. Fields and helpers are public, and the listener and
 * runnable objects below are built with this activity.
 */
public class DetailsActivityELearning extends AppCompatActivity implements ItemsAdapter.ItemActionListener {

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ItemsAdapter adapter;
    public LoadingDialog contentLoader;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public ArrayList<Object> menuItems;
    public RequestQueue requestQueue;
    public AppLovinAdManager backPressHelper;

    public View loadingIndicator;
    public TextView emptyView;
    public Button retryButton;
    //our dialogs
    public Dialog dialog;
    public RelativeLayout detailLayout;
    public String selectedText;
    public AdLoader adLoader;
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public MyAdsClass adsManager;
    public String adNetwork;
    /**
     * Stays 0 while an interstitial is still pending. Once a path sets it to 1, the 6000 ms
     * fallback in onCreate skips showContent.
     */
    public int adResolved = 0;
    public int applovinDelay = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        contentLoader = new LoadingDialog(this);
        backPressHelper = new AppLovinAdManager(this);
        // The back-press interstitial is requested on every create, with no connectivity check
        // here.
        backPressHelper.loadInterstitial();
        //intitializing the dialog
        dialog = new Dialog(this);
        // The application object must be a MyAdsClass, or this cast throws ClassCastException.
        adsManager = (MyAdsClass) getApplicationContext();
        adNetwork = adsManager.networkAds;
        this.requestQueue = Volley.newRequestQueue(this);
        // The layout is found and hidden before the ad switch, because the default and no-ads
        // branches call showContent at once and it needs detailLayout assigned.
        detailLayout = findViewById(R.id.relative_layout_detail);
        detailLayout.setVisibility(View.INVISIBLE);
        contentLoader.show();

        if (!MyAdsClass.stopShowAds) {
            // networkAds is null until the ad config arrives; as "null" it takes the default.
            switch (String.valueOf(adNetwork)) {
                case "admob":
                    // Setting adResolved before showing the interstitial keeps the 6000 ms
                    // fallback from revealing the content underneath it.
                    if (adsManager.adsLoaded) {
                        adResolved = 1;
                        adsManager.showInterstitial(this, new ELearningAdFinishedCallback(this));
                    } else {
                        // Fallback logic if you can't show an Interstitial ad
                        new Handler().postDelayed(this::showContent, 2500);
                    }
                    break;
                case "applovin":
                    // The 5000 ms AppLovin wait ends before the 6000 ms fallback. adResolved stays
                    // 0 here, so the fallback still reveals the content if nothing else did.
                    applovinDelay = 5000;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        Log.d("applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s");
                        backPressHelper.cancel();
                        adResolved = 1;
                        showContent();
                    }, applovinDelay);
                    break;
                // An unrecognised network name skips ads and reveals the content immediately.
                default:
                    adResolved = 1;
                    showContent();
                    break;
            }
        } else {
            Log.d("problemTag", "dashboard activity don't show any ads is activated ");
            adResolved = 1;
            showContent();
        }


        // Set the image view as a toolbar image
        ImageView imageView = findViewById(R.id.image_toolbar);
        imageView.setImageResource(R.drawable.e_learning);

        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);

        // Set the back button
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new ELearningBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new ELearningMenuListener(this));

        this.appBarLayout = findViewById(R.id.app_bar_layout);
        this.appBarLayout.setBackgroundColor(getResources().getColor(R.color.color8)); // Set the background color of the AppBarLayout
        this.appBarLayout.setStatusBarForegroundColor(getResources().getColor(R.color.color8));

        this.collapsingToolbar = findViewById(R.id.collapsing);
        this.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color8)); // Set the color of the toolbar
        this.collapsingToolbar.setTitle("E-Learning");

        this.recyclerView = findViewById(R.id.recycle_view_id);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);

        this.menuItems = new ArrayList<>();

        // Initialize views for loading indicator, empty view, and retry button
        this.emptyView = findViewById(R.id.empty_view);
        this.loadingIndicator = findViewById(R.id.loading_indicator);
        this.retryButton = findViewById(R.id.button_retry);

        // The list request runs alongside the ad wait, so rows can arrive while the layout is
        // still hidden.
        this.fetchContent();
        // Last-resort reveal after 6000 ms, later than the 2500 ms and 5000 ms ad waits. It only
        // acts while adResolved is 0.
        new Handler().postDelayed(() -> {
            if (adResolved == 0){
                showContent();
            }
        }, 6000);
    }
    /**
     * Requests the list when online; offline it shows the retry button and message. Repeat calls
     * replace the retry listener rather than stacking them.
     */
    public void fetchContent() {
        loadingIndicator.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
// Check network connectivity before making the JSON request
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, hence the null checks before
        // isConnected.
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());

        if (isConnected) {
            // Create a JSON request for the API response
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    "https://app-content.example/things%20to%20do%20a%20home/appContent_doathome.json", null,
                    new ELearningResponseListener(this), error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(v -> fetchContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });

            // Add the request to the Volley request queue
            requestQueue.add(jsonObjectRequest);

            // Removes a no-internet message left from an earlier offline call.
            emptyView.setText(null);

        } else {
            // Clear the adapter's data
            loadingIndicator.setVisibility(View.GONE);
            menuItems.clear();
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The application's ad setup runs again before each retry fetch.
                    adsManager.onCreate();
                    fetchContent();
                }
            });
            // Show the no internet connection message
            emptyView.setText(R.string.no_internet_connection);
        }
    }

    /**
     * The one Dialog from onCreate is reused. setContentView swaps in a fresh layout, so the
     * buttons are rebound on every call.
     */
    @Override
    public void showCopyShareDialog(String text) {
        selectedText = text;
        // Set the content view for the dialog
        dialog.setContentView(R.layout.custom_dialog);

        // Find views within the dialog layout
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout_id_dialog);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color8)); // Set the background color

        Button copyButton = dialog.findViewById(R.id.button_copy_dialog);
        Button shareButton = dialog.findViewById(R.id.button_share_dialog);

        // Set click listeners for the buttons within the dialog
        copyButton.setOnClickListener(new ELearningCopyClickListener(this));
        shareButton.setOnClickListener(new ELearningShareListener(this));

        // Show the dialog
        dialog.show();
    }


    public void showContent(){
        contentLoader.dismiss();
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Spaces the native ads through menuItems, starting at index 3. With 10 items and 2 ads,
     * offset = 10 / 2 + 1 = 6, so the ads go to 3 and 9. The size check prevents division by zero.
     */
    public static void insertNativeAds(DetailsActivityELearning activity) {
        // Spread the native ads evenly through the list, starting at position 3
        if (activity.nativeAds.size() > 0) {
            try {
                int offset = (activity.menuItems.size() / activity.nativeAds.size()) + 1;
                int index = 3;
                for (NativeAd ad : activity.nativeAds) {
                    // Each add shifts later rows, so index already includes the earlier ads. An
                    // index beyond the list end (for example with fewer than 3 items) throws; the
                    // catch logs it, and ads already added remain and reach the adapter.
                    activity.menuItems.add(index, ad);
                    index = index + offset;
                }
                //update the list with ads
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("AppLog", "insertAdsInMenuItems: Native not replace correct:" + e);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds the given list to a new adapter and makes this activity its item action listener. The
     * loading indicator is hidden only here.
     */
    public static void setupAdapter(DetailsActivityELearning activity, ArrayList menuItems) {
        // Create a new adapter that takes the ArrayList of menuItems as input
        activity.adapter = new ItemsAdapter(activity, menuItems);
        // Set the adapter on the RecyclerView so the list can be populated in the user interface
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.actionListener = activity;
        //hide loading indicator because the data has been loaded
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Asks for up to 3 native ads. With nativeAds emptied first, insertNativeAds does nothing
     * until new ads are added.
     */
    public static void loadNativeAds(DetailsActivityELearning activity) {
        activity.nativeAds.clear();
        final int ADS_TO_LOAD = 3;
        activity.adLoader = new AdLoader.Builder(
                activity, activity.adsManager.nativeAdId)
                .forNativeAd(new ELearningNativeAdLoadedListener(activity))
                .withAdListener(new ELearningAdFailedListener(activity))
                .build();
        activity.adLoader.loadAds(new AdRequest.Builder()
                .build(), ADS_TO_LOAD);
    }

    @Override
    protected void onDestroy() {
        // This screen's queue threads and loader window close with it.
        requestQueue.stop();
        contentLoader.dismiss();
        super.onDestroy();
    }
}
