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

import app.ads.AppLovinAdManager;
import app.ads.LoadingDialog;

import app.listeners.InterstitialDelayRunnable;
import app.listeners.RelaxingNativeAdLoadedListener;
import app.listeners.RelaxingAdFinishedCallback;
import app.listeners.RelaxingBackClickListener;
import app.listeners.RelaxingMenuClickListener;
import app.listeners.RelaxingResponseListener;
import app.listeners.RelaxingTextCopyListener;
import listeners.RelaxingShareClickListener;
import app.listeners.RelaxingAdListener;

import java.util.ArrayList;

/**
 * Detail screen for the relaxing list. The content stays hidden behind the loader until the ad
 * step finishes or is skipped, while the list loads in parallel.
 */
public class DetailsActivityRelaxing extends AppCompatActivity implements ItemsAdapter.ItemActionListener {
    public ArrayList items;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public View loadingIndicator;
    public RequestQueue requestQueue;
    public ItemsAdapter adapter;
    public LoadingDialog loader;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public RelativeLayout contentLayout;
    public String adNetwork;
    public AppLovinAdManager appLovinAds;
    //Admob Native Ads
    public AdLoader adLoader;
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    //Global vars Dialog
    public Dialog dialog;
    public MyAdsClass adsApp;
    public Button retryButton;
    public int adDelayMs = 0;

    public String lastTitle;
    public String selectedText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);

        loader = new LoadingDialog(this);
        appLovinAds = new AppLovinAdManager(this);
        appLovinAds.loadInterstitial();

        dialog = new Dialog(this);

        adsApp = (MyAdsClass) getApplicationContext();

        adNetwork = adsApp.networkAds;
        requestQueue = Volley.newRequestQueue(this);

        contentLayout = findViewById(R.id.relative_layout_detail);
        // This stays invisible until one of the branches below, or the ad callbacks they start,
        // makes it visible again.
        contentLayout.setVisibility(View.INVISIBLE);

        loader.show();
        // stopShowAds is static and false until the ad config response sets it. adNetwork is null
        // until then, and as "null" it takes the default.
        if (!adsApp.stopShowAds) {

            switch (String.valueOf(adNetwork)) {
                case "admob":
                    // Admob Selected
                    if (adsApp.adsLoaded) {
                        adsApp.showInterstitial(this, new RelaxingAdFinishedCallback(this));
                    } else {
                        // Interstitial not ready yet, handled after a delay
                        new Handler().postDelayed(() -> {
                            loader.dismiss();
                            contentLayout.setVisibility(View.VISIBLE);
                        }, 2500);
                    }
                    break;

                case "applovin":
                    // Applovin selected
                    adDelayMs = 5000;

                    // Posting to the main looper makes the runnable run on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.postDelayed(new InterstitialDelayRunnable(this), adDelayMs);
                    break;

                default:
                    // Without selection
                    loader.dismiss();
                    contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            //Ads trigger flag is turned off
            Log.d("problemTag", "dashboard activity don't show any ads is activated ");
            loader.dismiss();
            contentLayout.setVisibility(View.VISIBLE);
        }

        ImageView imageView = findViewById(R.id.image_toolbar);
        imageView.setImageResource(R.drawable.spring_flowers);

        //Show the menu button and back button
        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new RelaxingBackClickListener(this));
        //implement onClick listener for toolbar buttons
        toolbar.setOnMenuItemClickListener(new RelaxingMenuClickListener(this));

        //Implementation of statusbar layout
        appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.color1));
        appBarLayout.setStatusBarForegroundColor(getResources().getColor(R.color.color1));

        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color1));
        collapsingToolbar.setTitle("Relaxing things to do");

        //Find recycler view by its ID
        recyclerView = findViewById(R.id.recycle_view_id);
        recyclerView.setHasFixedSize(true);
        //set layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A raw list, because insertAdsInMenuItems mixes NativeAd objects in among the content
        // items.
        items = new ArrayList();

        // Find a reference to the {@link TextView} in the layout
        emptyView = findViewById(R.id.empty_view);
        loadingIndicator = findViewById(R.id.loading_indicator);
        retryButton = findViewById(R.id.button_retry);

        // Must run after the findViewById calls above, because it uses loadingIndicator,
        // retryButton and emptyView.
        loadJsonContent();
    }

    /**
     * Shows the spinner, then either queues the content request or, when offline, shows the retry
     * button and the no-connection message.
     */
    public final void loadJsonContent() {
        // DISPLAY LOADING INDICATOR
        loadingIndicator.setVisibility(View.VISIBLE);
        // Hide previous retry button
        retryButton.setVisibility(View.GONE);

        // first we check if there is network or internet connection a available
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager leaves networkInfo null, which falls through to the offline branch.
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            // get internet json objects list
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    "https://appdata.example/things%20to%20do%20a%20home/appContent_doathome.json",
                    null,
                    new RelaxingResponseListener(this),
                    error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(v -> loadJsonContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });
            // add json request to queue
            requestQueue.add(request);
            // set empty text to null
            emptyView.setText(null);
            retryButton.setVisibility(View.GONE);
        } else {
            // display error
            // IF not internet
            loadingIndicator.setVisibility(View.GONE);
            // Update empty state with no connection error message
            items.clear();

            // Set onClick listener to retry button
            retryButton.setVisibility(View.VISIBLE);
            // Each offline pass replaces the listener. A click re-runs the application's onCreate,
            // which re-initializes the SDKs and refetches the ad config, then tries loading again.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adsApp.onCreate();
                    loadJsonContent();
                }
            });
            emptyView.setText(R.string.no_internet_connection);
        }
    }

    /**
     * Spreads the loaded native ads through the list, starting at position 3. Each call inserts
     * every ad again. An index past the end throws IndexOutOfBoundsException, which is caught. Ads
     * already inserted stay, and the adapter is notified of them.
     */
    public static void insertAdsInMenuItems(DetailsActivityRelaxing activity) {
        if (activity.nativeAds.size() <= 0) {
            //Ad loading is failed or not fetched yet.
            return;
        }

        try {
            // Integer division. For example, 20 items and 3 ads give offset 20/3+1 = 7, so ads
            // land at 3, 10 and 17 of the growing list.
            int offset = activity.items.size() / activity.nativeAds.size() + 1;
            int index = 3;
            for (NativeAd ad : activity.nativeAds) {
                activity.items.add(index, ad);
                index = index + offset;
            }
            activity.adapter.notifyDataSetChanged();

        } catch (Exception e) {
            Log.d("nativeAds", "insertAdsInMenuItems: Native not replace correct:" + e);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is rebuilt on every call. activity and listener are set on it only after it is
     * attached.
     */
    public static void bindAdapter(DetailsActivityRelaxing activity, ArrayList items) {
        // Create the adapter whose data source is the list of items
        activity.adapter = new ItemsAdapter(activity, items);
        //set adapter to recyclerView
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.activity = activity;
        activity.adapter.actionListener = activity;
        // Hide the loading indicator once the list is bound
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    public static void loadNativeAds(DetailsActivityRelaxing activity) {

        // Cleared first, so ads from an earlier load are not counted twice.
        activity.nativeAds.clear();
        activity.adLoader = new AdLoader.Builder(activity, activity.adsApp.nativeAdId)
                .forNativeAd(new RelaxingNativeAdLoadedListener(activity))
                .withAdListener(new RelaxingAdListener(activity)).build();
        // Requests up to 3 native ads in one load.
        activity.adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    @Override
    public final void showCopyShareDialog(String text) {
        selectedText = text;
        // The same Dialog is reused. Setting the layout again gives fresh buttons, so the
        // listeners below are attached each time.
        dialog.setContentView(R.layout.custom_dialog);

        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout_id_dialog);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color1));

        Button buttonCopy = dialog.findViewById(R.id.button_copy_dialog);
        Button buttonShare = dialog.findViewById(R.id.button_share_dialog);

        buttonCopy.setOnClickListener(new RelaxingTextCopyListener(this));
        buttonShare.setOnClickListener(new RelaxingShareClickListener(this));

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // This screen's queue threads and loader window close with it.
        requestQueue.stop();
        loader.dismiss();
        super.onDestroy();
    }
}
