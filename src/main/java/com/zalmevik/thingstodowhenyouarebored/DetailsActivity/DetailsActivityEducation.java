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

import app.listeners.EducationAdCallback;
import app.listeners.EducationAdListener;
import app.listeners.EducationBackClickListener;
import app.listeners.EducationCopyClickListener;
import app.listeners.EducationMenuListener;
import app.listeners.EducationNativeAdListener;
import app.listeners.EducationResponseListener;
import app.listeners.EducationShareListener;

import java.util.ArrayList;

/**
 * Detail screen for the education category. Fields and helpers are public, and the listener and
 * runnable objects below are built with this activity.
 */
public class DetailsActivityEducation extends AppCompatActivity implements ItemsAdapter.ItemActionListener {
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
     * 0 while an interstitial is still pending. Set to 1 once a path settles the reveal, which
     * stops the 6000 ms fallback from calling showContent.
     */
    public int adResolved = 0;
    public int applovinDelay = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        contentLoader = new LoadingDialog(this);
        backPressHelper = new AppLovinAdManager(this);
        // Requests the back-press interstitial on every create, without a connectivity check here.
        backPressHelper.loadInterstitial();
        //intitializing the dialog
        dialog = new Dialog(this);
        // The application object has to be a MyAdsClass; otherwise this cast throws
        // ClassCastException.
        adsManager = (MyAdsClass) getApplicationContext();
        adNetwork = adsManager.networkAds;
        this.requestQueue = Volley.newRequestQueue(this);
        // Found and hidden before the ad switch, because the default and no-ads branches call
        // showContent straight away and it needs detailLayout.
        detailLayout = findViewById(R.id.relative_layout_detail);
        detailLayout.setVisibility(View.INVISIBLE);
        contentLoader.show();

        if (!MyAdsClass.stopShowAds) {
            // networkAds is null until the ad config arrives; as "null" it takes the default.
            switch (String.valueOf(adNetwork)) {
                case "admob":
                    // adResolved is set before showing, so the 6000 ms fallback will not reveal
                    // the content under the interstitial.
                    if (adsManager.adsLoaded) {
                        adResolved = 1;
                        adsManager.showInterstitial(this, new EducationAdCallback(this));
                    } else {
                        // Fallback logic if you can't show an Interstitial ad
                        new Handler().postDelayed(this::showContent, 2500);
                    }
                    break;
                case "applovin":
                    // The 5000 ms AppLovin wait finishes before the 6000 ms fallback. adResolved
                    // is left at 0, so the fallback reveals the content if nothing else has.
                    applovinDelay = 5000;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        Log.d("applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s");
                        backPressHelper.cancel();
                        adResolved = 1;
                        showContent();
                    }, applovinDelay);
                    break;
                // Any other network name skips ads and shows the content at once.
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
        imageView.setImageResource(R.drawable.eduction_image);

        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);

        // Set the back button
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new EducationBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new EducationMenuListener(this));

        this.appBarLayout = findViewById(R.id.app_bar_layout);
        this.appBarLayout.setBackgroundColor(getResources().getColor(R.color.color6)); // Set the background color of the AppBarLayout
        this.appBarLayout.setStatusBarForegroundColor(getResources().getColor(R.color.color6));

        this.collapsingToolbar = findViewById(R.id.collapsing);
        this.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color6)); // Set the color of the toolbar
        this.collapsingToolbar.setTitle("Education things to do");

        this.recyclerView = findViewById(R.id.recycle_view_id);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);

        this.menuItems = new ArrayList<>();

        // Initialize views for loading indicator, empty view, and retry button
        this.emptyView = findViewById(R.id.empty_view);
        this.loadingIndicator = findViewById(R.id.loading_indicator);
        this.retryButton = findViewById(R.id.button_retry);

        // The list request runs alongside the ad wait, so the list may fill while the layout is
        // hidden.
        this.fetchContent();
        // Last-resort reveal after 6000 ms, later than the 2500 ms and 5000 ms ad waits. It does
        // nothing once adResolved is 1.
        new Handler().postDelayed(() -> {
            if (adResolved == 0){
                showContent();
            }
        }, 6000);
    }
    /**
     * Requests the list when online, or shows the retry state offline. Each offline call sets a
     * new retry listener in place of the old one.
     */
    public void fetchContent() {
        loadingIndicator.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
// Check network connectivity before making the JSON request
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, so both values are checked
        // before isConnected.
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());

        if (isConnected) {
            // Create a JSON request for the API response
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    "https://app-content.example/things%20to%20do%20a%20home/appContent_doathome.json", null,
                    new EducationResponseListener(this), error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(v -> fetchContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });

            // Add the request to the Volley request queue
            requestQueue.add(jsonObjectRequest);

            // Drops a no-internet message left by an earlier offline attempt.
            emptyView.setText(null);

        } else {
            // Clear the adapter's data
            loadingIndicator.setVisibility(View.GONE);
            menuItems.clear();
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry re-runs the application's ad setup, then fetches again.
                    adsManager.onCreate();
                    fetchContent();
                }
            });
            // Show the no internet connection message
            emptyView.setText(R.string.no_internet_connection);
        }
    }

    /**
     * Reuses the single Dialog from onCreate. setContentView replaces its layout, so the buttons
     * are rebound each time.
     */
    @Override
    public void showCopyShareDialog(String text) {
        selectedText = text;
        // Set the content view for the dialog
        dialog.setContentView(R.layout.custom_dialog);

        // Find views within the dialog layout
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout_id_dialog);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color6)); // Set the background color

        Button copyButton = dialog.findViewById(R.id.button_copy_dialog);
        Button shareButton = dialog.findViewById(R.id.button_share_dialog);

        // Set click listeners for the buttons within the dialog
        copyButton.setOnClickListener(new EducationCopyClickListener(this));
        shareButton.setOnClickListener(new EducationShareListener(this));

        // Show the dialog
        dialog.show();
    }


    public void showContent(){
        contentLoader.dismiss();
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Spreads the native ads through menuItems from index 3. With 30 items and 3 ads, offset = 30
     * / 3 + 1 = 11, giving positions 3, 14 and 25. The size check rules out division by zero.
     */
    public static void insertNativeAds(DetailsActivityEducation activity) {
        // Spread the native ads evenly through the list, starting at position 3
        if (activity.nativeAds.size() > 0) {
            try {
                int offset = (activity.menuItems.size() / activity.nativeAds.size()) + 1;
                int index = 3;
                for (NativeAd ad : activity.nativeAds) {
                    // Inserting shifts later rows, so each index already counts the earlier ads.
                    // An index past the end (for example with fewer than 3 items) makes add throw;
                    // the catch logs it, and ads already placed stay and reach the adapter.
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
     * Attaches the given list to a new adapter and registers this activity for item actions. The
     * loading indicator is hidden only here.
     */
    public static void setupAdapter(DetailsActivityEducation activity, ArrayList menuItems) {
        // Create a new adapter that takes the ArrayList of menuItems as input
        activity.adapter = new ItemsAdapter(activity, menuItems);
        // Set the adapter on the RecyclerView so the list can be populated in the user interface
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.actionListener = activity;
        //hide loading indicator because the data has been loaded
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Requests up to 3 native ads. Emptying nativeAds first means insertNativeAds inserts nothing
     * until new ads are added.
     */
    public static void loadNativeAds(DetailsActivityEducation activity) {
        activity.nativeAds.clear();
        final int ADS_TO_LOAD = 3;
        activity.adLoader = new AdLoader.Builder(
                activity, activity.adsManager.nativeAdId)
                .forNativeAd(new EducationNativeAdListener(activity))
                .withAdListener(new EducationAdListener(activity))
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
