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

import network.NetworkChecker;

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

import app.listeners.AdventureAdListener;
import app.listeners.AdventureDismissLoaderRunnable;
import app.listeners.AdventureAdsCallback;
import app.listeners.AdventureBackClickListener;
import app.listeners.AdventureInterstitialWaitRunnable;
import app.listeners.AdventureMenuListener;
import app.listeners.AdventureNativeAdListener;
import app.listeners.AdventureResponseListener;
import app.listeners.AdventureShareListener;
import app.listeners.AdventureTextCopyListener;

import java.util.ArrayList;

/**
 * Detail screen for the adventure category. Fields and helpers are public, and the listener and
 * runnable objects below are built with this activity.
 */
public class DetailsActivityAdventure extends AppCompatActivity  implements ItemsAdapter.ItemActionListener {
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
     * Stays 0 while an interstitial is still pending. It is set to 1 once a path has settled the
     * reveal, which makes the 6000 ms fallback in onCreate skip showContent.
     */
    public int adResolved = 0;
    public int applovinDelay = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        contentLoader = new LoadingDialog(this);
        backPressHelper = new AppLovinAdManager(this);
        if (NetworkChecker.isConnected(this)) {
            //load interstitial ads back press
            backPressHelper.loadInterstitial();
            Log.d("problemTag", "onCreate:  connection is okay");
        } else {
            Log.d("problemTag", "onCreate: no connection check you connection status");
        }
        //intitializing the dialog
        dialog = new Dialog(this);
        // The application object must be a MyAdsClass; any other Application class makes this cast
        // throw ClassCastException.
        adsManager = (MyAdsClass) getApplicationContext();
        adNetwork = adsManager.networkAds;
        this.requestQueue = Volley.newRequestQueue(this);
        // The content stays invisible behind the loading dialog until showContent runs.
        detailLayout = findViewById(R.id.relative_layout_detail);
        detailLayout.setVisibility(View.INVISIBLE);
        contentLoader.show();

        // Interstitials are only attempted when online. Offline, only the 1000 ms runnable below
        // is scheduled.
        if (NetworkChecker.isConnected(this)) {
            if (!MyAdsClass.stopShowAds) {
                // networkAds is null until the ad config arrives; as "null" it takes the default.
                switch (String.valueOf(adNetwork)) {
                    case "admob":
                        // adResolved is set before the interstitial is shown, so the 6000 ms
                        // fallback does not reveal the content underneath it.
                        if (adsManager.adsLoaded) {
                            adResolved = 1;
                            adsManager.showInterstitial(this, new AdventureAdsCallback(this));
                        } else {
                            // Fallback logic if you can't show an Interstitial ad
                            new Handler().postDelayed(this::showContent, 2500);
                        }
                        break;
                    case "applovin":
                        // The AppLovin wait of 5000 ms ends before the 6000 ms fallback.
                        // adResolved stays 0 here, so the fallback still reveals the content if
                        // nothing else has.
                        applovinDelay = 5000;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new AdventureInterstitialWaitRunnable(this), applovinDelay);
                        break;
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
            Log.d("problemTag", "onCreate:  connection is okay");
        } else {
            // adResolved stays 0 on this offline path, so the 6000 ms fallback still runs.
            new Handler(Looper.getMainLooper()).postDelayed(new AdventureDismissLoaderRunnable(this), 1000);
            Log.d("problemTag", "onCreate: no connection check you connection status");
        }

        // Set the image view as a toolbar image
        ImageView imageView = findViewById(R.id.image_toolbar);
        imageView.setImageResource(R.drawable.adventure_image);

        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);

        // Set the back button
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new AdventureBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new AdventureMenuListener(this));

        this.appBarLayout = findViewById(R.id.app_bar_layout);
        this.appBarLayout.setBackgroundColor(getResources().getColor(R.color.color3)); // Set the background color of the AppBarLayout
        this.appBarLayout.setStatusBarForegroundColor(getResources().getColor(R.color.color3));

        this.collapsingToolbar = findViewById(R.id.collapsing);
        this.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color3)); // Set the color of the toolbar
        this.collapsingToolbar.setTitle("Adventurous things to do");

        this.recyclerView = findViewById(R.id.recycle_view_id);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);

        this.menuItems = new ArrayList<>();

        // Initialize views for loading indicator, empty view, and retry button
        this.emptyView = findViewById(R.id.empty_view);
        this.loadingIndicator = findViewById(R.id.loading_indicator);
        this.retryButton = findViewById(R.id.button_retry);

        // The list request runs alongside the ad wait, so the list can fill while the detail
        // layout is still hidden.
        this.fetchContent();
        // Last-resort reveal after 6000 ms, later than both the 2500 ms and 5000 ms ad waits. It
        // only acts if no path has set adResolved. The Handler is created in onCreate, so it posts
        // to the main thread.
        new Handler().postDelayed(() -> {
            if (adResolved == 0){
                showContent();
            }
        }, 6000);
    }
    /**
     * Requests the list when online, or shows the retry state when offline. Each offline call
     * replaces the retry listener instead of adding another.
     */
    public void fetchContent() {
        loadingIndicator.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
// Check network connectivity before making the JSON request
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so both the service and its
        // result are null-checked before calling isConnected.
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());

        if (isConnected) {
            // Create a JSON request for the API response
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    "https://app-content.example/things%20to%20do%20a%20home/appContent_doathome.json", null,
                    new AdventureResponseListener(this), error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(v -> fetchContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });

            // Add the request to the Volley request queue
            requestQueue.add(jsonObjectRequest);

            // Clears a no-internet message left by an earlier offline attempt.
            emptyView.setText(null);

        } else {
            // Clear the adapter's data
            loadingIndicator.setVisibility(View.GONE);
            // Offline, previously loaded rows are removed from menuItems.
            menuItems.clear();
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry re-runs the application's ad setup before fetching again.
                    adsManager.onCreate();
                    fetchContent();
                }
            });
            // Show the no internet connection message
            emptyView.setText(R.string.no_internet_connection);
        }
    }

    /**
     * Reuses the single Dialog created in onCreate. setContentView replaces its layout, so the
     * buttons get fresh listeners on every call.
     */
    @Override
    public void showCopyShareDialog(String text) {
        selectedText = text;
        // Set the content view for the dialog
        dialog.setContentView(R.layout.custom_dialog);

        // Find views within the dialog layout
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout_id_dialog);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color3)); // Set the background color

        Button copyButton = dialog.findViewById(R.id.button_copy_dialog);
        Button shareButton = dialog.findViewById(R.id.button_share_dialog);

        // Set click listeners for the buttons within the dialog
        copyButton.setOnClickListener(new AdventureTextCopyListener(this));
        shareButton.setOnClickListener(new AdventureShareListener(this));

        // Show the dialog
        dialog.show();
    }


    public void showContent(){
        contentLoader.dismiss();
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Places the loaded native ads into menuItems at spaced positions starting at 3. offset =
     * items / ads + 1: with 20 items and 3 ads, offset is 7 and the ads land at 3, 10 and 17, with
     * 6 items between them. The size check keeps the division off zero.
     */
    public static void insertNativeAds(DetailsActivityAdventure activity) {
        // Spread the native ads evenly through the list, starting at position 3
        if (activity.nativeAds.size() > 0) {
            try {
                int offset = (activity.menuItems.size() / activity.nativeAds.size()) + 1;
                int index = 3;
                for (NativeAd ad : activity.nativeAds) {
                    // add shifts later rows, so each index already counts the ads inserted before
                    // it. If an index passes the end of the list (for example with fewer than 3
                    // items), add throws and the catch logs it. Ads added before that point stay
                    // in the list, and the adapter is told of them.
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
     * Gives a new adapter the list passed in and registers this activity for item actions. The
     * loading indicator is hidden only here.
     */
    public static void setupAdapter(DetailsActivityAdventure activity, ArrayList menuItems) {
        // Create a new adapter that takes the ArrayList of menuItems as input
        activity.adapter = new ItemsAdapter(activity, menuItems);
        // Set the adapter on the RecyclerView so the list can be populated in the user interface
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.actionListener = activity;
        //hide loading indicator because the data has been loaded
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * The superclass handles the back press first, then the helper is asked to load an
     * interstitial again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressHelper.loadInterstitial();
    }

    /**
     * Requests up to 3 native ads with this activity's listeners. Clearing nativeAds first means
     * insertNativeAds inserts nothing until new ads are added.
     */
    public static void loadNativeAds(DetailsActivityAdventure activity) {
        activity.nativeAds.clear();
        final int ADS_TO_LOAD = 3;
        activity.adLoader = new AdLoader.Builder(
                activity, activity.adsManager.nativeAdId)
                .forNativeAd(new AdventureNativeAdListener(activity))
                .withAdListener(new AdventureAdListener(activity))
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
