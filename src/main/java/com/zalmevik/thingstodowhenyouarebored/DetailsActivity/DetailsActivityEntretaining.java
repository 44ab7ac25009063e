/*
 * Shows one category screen. The list stays hidden behind a loading dialog while onCreate uses the
 * application's ad settings to decide whether an interstitial comes first, and fetchContent
 * downloads the item list as JSON with Volley. onCreate builds the views, picks the ad path, then
 * calls fetchContent, which either enqueues the request or shows an offline message with a retry
 * button. The adResolved flag is shared by the ad branches and a 6-second timer, and it keeps the
 * fallback from revealing the content a second time. setupAdapter, insertNativeAds and
 * loadNativeAds are public static methods that take the activity and work on its public fields,
 * such as items, nativeAds and adapter.
 */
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import app.ads.AppLovinAdManager;
import app.ads.LoadingDialog;

import app.listeners.EntretainingShowContentRunnable;
import app.listeners.EntretainingAdListener;
import app.listeners.EntretainingNativeAdListener;
import app.listeners.EntretainingAdsCallback;
import app.listeners.EntretainingBackClickListener;
import app.listeners.EntertainingMenuClickListener;
import app.listeners.EntertainingResponseListener;
import app.listeners.EntertainingTextCopyListener;
import listeners.EntretainingShareListener;

import java.util.ArrayList;

/**
 * The activity is the ItemsAdapter.ItemActionListener through its showCopyShareDialog override,
 * and setupAdapter registers it on each new adapter.
 */
public class DetailsActivityEntretaining extends AppCompatActivity
        implements ItemsAdapter.ItemActionListener {
    /**
     * The starting value of both ad fields, and the bound in insertNativeAds' size check.
     */
    public static final int ZERO = 0;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public RecyclerView recyclerView;
    public String selectedText;
    public AppLovinAdManager appLovinAds;
    public View loadingIndicator;
    public TextView emptyView;
    public Button retryButton;
    /**
     * A raw list, created in onCreate before fetchContent runs. insertNativeAds puts ad objects
     * among its entries, so it can hold more than one kind of element.
     */
    public ArrayList items;
    public MyAdsClass adsConfig;
    public RelativeLayout contentLayout;
    public ItemsAdapter adapter;
    public Dialog dialog;
    public String adsProvider;
    public LoadingDialog contentLoader;
    /**
     * loadNativeAds clears it before each load and insertNativeAds reads it. While it is empty,
     * insertNativeAds leaves items untouched.
     */
    public ArrayList nativeAds = new ArrayList();
    public RequestQueue requestQueue;
    public AdLoader adLoader;
    /**
     * It is 0 until an ad branch or the AppLovin timer takes charge of revealing the content, and
     * 1 after that. The 6-second fallback in onCreate acts only while it is still 0.
     */
    public int adResolved = ZERO;
    /**
     * It stays 0 except on the AppLovin path, where it holds the 5000 ms wait before the content
     * is shown.
     */
    public int applovinDelay = ZERO;


    /**
     * loadingIndicator, retryButton, emptyView and items must be assigned first, which is why
     * onCreate calls this only after finding those views. Calling it earlier throws
     * NullPointerException. The spinner is shown up front, and the error handler or the offline
     * branch hides it again.
     */
    public final void fetchContent() {
        loadingIndicator.setVisibility(View.VISIBLE);

        // Check the state of network connectivity
        retryButton.setVisibility(View.GONE);
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // It stays null when there is no ConnectivityManager or no active network, and both cases
        // fall to the offline branch.
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }

        if (networkInfo != null && networkInfo.isConnected()) {
            // fetch data
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    "https://content-host.example/things%20to%20do%20a%20home/appContent_doathome.json", null,
                    new EntertainingResponseListener(this), error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        // This replaces any earlier listener, so repeated failures never stack
                        // handlers. Each tap runs the whole fetch again, including the
                        // connectivity check.
                        retryButton.setOnClickListener(v -> fetchContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });
            // Volley runs the request off the main thread and delivers the response or error back
            // on it, so both listeners can touch views directly.
            requestQueue.add(jsonObjectRequest);
            // This runs right after enqueueing, before any reply, so it clears an earlier offline
            // or error message. A later failure sets its own text.
            emptyView.setText(null);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            // When offline, this empties the list held from an earlier load.
            items.clear();
            retryButton.setVisibility(View.VISIBLE);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This reruns the application object's onCreate before the new attempt, then
                    // repeats the whole fetch.
                    adsConfig.onCreate();
                    fetchContent();
                }
            });
            emptyView.setText(R.string.no_internet_connection);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The loader is built and, further down, shown before the ad decision, because the
        // branches below dismiss it again through showContent.
        contentLoader = new LoadingDialog(this);
        appLovinAds = new AppLovinAdManager(this);
        appLovinAds.loadInterstitial();

        dialog = new Dialog(this);
        // This casts the application context, so the app's Application class must be MyAdsClass or
        // the cast throws ClassCastException. The object supplies the provider name, the load
        // state and the interstitial.
        this.adsConfig = (MyAdsClass) getApplicationContext();
        this.adsProvider = adsConfig.networkAds;
        requestQueue = Volley.newRequestQueue(this);

        contentLayout = findViewById(R.id.relative_layout_detail);
        // INVISIBLE keeps the layout laid out but hidden until showContent reveals it.
        contentLayout.setVisibility(View.INVISIBLE);
        contentLoader.show();

        // adsProvider is null until the ad config arrives; as "null" it takes the default.
        if (!MyAdsClass.stopShowAds) {
            //checks if we should show ads or not(if stop is activated)
            switch (String.valueOf(adsProvider)) {
                case "admob":
                    // With an interstitial ready, adResolved is set to 1 at once, so the 6-second
                    // fallback skips. Nothing else in this class reveals the content on this path;
                    // that is left to the callback passed with the ad.
                    if (adsConfig.adsLoaded) {
                        adResolved = 1;
                        adsConfig.showInterstitial(DetailsActivityEntretaining.this, new EntretainingAdsCallback(this));
                    } else {
                        // adResolved stays 0 on this path, so the 6-second fallback can still show
                        // the content.
                        new Handler().postDelayed(
                                new EntretainingShowContentRunnable(this),
                                2500);
                    }
                    break;
                case "applovin":
                    // 5000 ms is shorter than the 6000 ms fallback. adResolved is left at 0.
                    applovinDelay = 5000;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // At 5 seconds this cancels the AppLovin manager, sets adResolved and reveals
                    // the content. Example: the screen is created at t=0, the content appears at
                    // t=5000 ms, and the check at t=6000 ms finds 1 and does nothing.
                    handler.postDelayed(() -> {
                        Log.d("applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s");
                        appLovinAds.cancel();
                        adResolved = 1;
                        showContent();
                    }, applovinDelay);
                    break;
                // Any other provider value reveals the content at once, with no interstitial.
                default:
                    adResolved = 1;
                    showContent();
            }
        } else {
            // When ads are switched off globally, nothing is waited for and the content is
            // revealed now.
            Log.d("problemTag", "dashboard activity don't show any ads is activated ");
            adResolved = 1;
            showContent();
        }

        ImageView imageView = findViewById(R.id.image_toolbar);
        imageView.setImageResource(R.drawable.entretaining_img);

        //setup the toolbar to inflate menu and go back if Up arrow is clicked
        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new EntretainingBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new EntertainingMenuClickListener(this));

        //set color of all component of  CollapsingToolbarLayout top
        appBar = findViewById(R.id.app_bar_layout);
        appBar.setBackgroundColor(getResources().getColor(R.color.color4));
        appBar.setStatusBarForegroundColor(getResources().getColor(R.color.color4));

        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color4));
        collapsingToolbar.setTitle("Entertaining things to do");

        //setup the recycle view
        recyclerView = findViewById(R.id.recycle_view_id);
        // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list is created before fetchContent, whose offline branch calls items.clear().
        items = new ArrayList();

        // empty view with the text which will be show when internet is off.
        emptyView = findViewById(R.id.empty_view);
        //loading indicator will be show while content is loading
        loadingIndicator = findViewById(R.id.loading_indicator);
        //retry button will be show fetching data or connecting failed
        retryButton = findViewById(R.id.button_retry);

        // The ad path chosen above is already under way, so the download and the ad wait run side
        // by side.
        fetchContent();

        // display contents after 6 secs if ads are not loaded
        new Handler().postDelayed(() -> {
            // Runs 6 seconds after onCreate and does nothing once a branch above has set
            // adResolved.
            if (adResolved == 0) {
                showContent();
            }
        }, 6000);
    }

    @Override
    public final void showCopyShareDialog(String text) {
        selectedText = text;
        //custom dialog
        dialog.setContentView(R.layout.custom_dialog);
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout_id_dialog);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color4));
        Button copy = dialog.findViewById(R.id.button_copy_dialog);
        Button share = dialog.findViewById(R.id.button_share_dialog);

        copy.setOnClickListener(new EntertainingTextCopyListener(this));
        share.setOnClickListener(new EntretainingShareListener(this));
        dialog.show();
    }

    /**
     * Both steps are needed: the loading dialog covers the screen, and onCreate set the layout
     * INVISIBLE.
     */
    public final void showContent() {
        contentLoader.dismiss();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a new adapter over the given list, binds it, registers the activity as its
     * action listener and hides the spinner. insertNativeAds edits activity.items and then
     * notifies this adapter, so inserted ads appear only if the list passed here is that same
     * items list.
     */
    public static void setupAdapter(DetailsActivityEntretaining activity, ArrayList detailItemList) {
        activity.adapter = new ItemsAdapter(activity, detailItemList);
        //set the adapter
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.actionListener = activity;
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * The native ads are spread through items, starting at index 3 and spaced offset = items / ads
     * + 1 apart. Example: 10 items and 3 ads give offset 4, so ads go in at 3, 7 and 11 and the
     * list grows from 10 to 13. Integer division makes the spacing shrink toward 1 when there are
     * more ads than items.
     */
    public static void insertNativeAds(DetailsActivityEntretaining activity) {
        // The check also keeps the division below from dividing by zero.
        if (activity.nativeAds.size() > ZERO) {
            try {
                int offset = (activity.items.size() / activity.nativeAds.size()) + 1;
                // An index past the end, as with fewer than 3 items, throws
                // IndexOutOfBoundsException. It is caught and logged, and the adapter is notified
                // of the ads already added.
                int index = 3;
                for (Object ad : activity.nativeAds) {
                    activity.items.add(index, ad);
                    index = index + offset;
                }
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("acmedev", "insertAdsInMenuItems: Native not replace correct:" + e);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Earlier ads are cleared first so a reload does not mix old and new ones. It then builds an
     * AdMob AdLoader for the configured native ad unit, with listeners that get the activity,
     * keeps the loader in adLoader, and asks for at most 3 ads.
     */
    public static void loadNativeAds(DetailsActivityEntretaining activity) {
        activity.nativeAds.clear();
        activity.adLoader = new AdLoader.Builder(activity, activity.adsConfig.nativeAdId)
                .forNativeAd(new EntretainingNativeAdListener(activity))
                .withAdListener(new EntretainingAdListener(activity))
                .build();

        activity.adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * The loader may still be showing if the screen closes before its content was revealed.
     * super.onDestroy runs last, after both resources are released.
     */
    @Override
    protected void onDestroy() {
        // This screen's queue threads and loader window close with it.
        requestQueue.stop();
        contentLoader.dismiss();
        super.onDestroy();
    }
}
