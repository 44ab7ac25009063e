/*
 * Shows one category screen. It downloads the item list as JSON with Volley while the list layout
 * waits hidden behind a loading dialog, and the application's ad settings decide whether an
 * interstitial comes first. onCreate builds the views and picks the ad path, then calls
 * fetchContent, which either enqueues the request or shows an offline message with a retry button.
 * The adResolved field, shared by the ad branches and a 6-second timer, keeps the fallback from
 * revealing the content twice. setupAdapter, insertNativeAds and loadNativeAds are public static
 * methods that take the activity and act on its public fields.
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

import app.listeners.LernThinkShowContentRunnable;
import app.listeners.LernThinkAdFailedListener;
import app.listeners.LernThinkNativeAdLoadedListener;
import app.listeners.LernThinkAdFinishedCallback;
import app.listeners.LernThinkBackClickListener;
import app.listeners.LernThinkMenuListener;
import app.listeners.LernThinkResponseListener;
import app.listeners.LernThinkCopyClickListener;
import listeners.LernThinkShareClickListener;

import java.util.ArrayList;

/**
 * The activity serves as the adapter's ItemActionListener through showCopyShareDialog, and
 * setupAdapter wires it in each time.
 */
public class DetailsActivityLernThink extends AppCompatActivity
        implements ItemsAdapter.ItemActionListener {
    /**
     * The initial value of adResolved and applovinDelay, and the floor in insertNativeAds' size
     * test.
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
     * Created in onCreate before fetchContent runs. insertNativeAds adds ad objects among its
     * entries, so its elements are not all of one kind.
     */
    public ArrayList items;
    public MyAdsClass adsConfig;
    public RelativeLayout contentLayout;
    public ItemsAdapter adapter;
    public Dialog dialog;
    public String adsProvider;
    public LoadingDialog contentLoader;
    /**
     * loadNativeAds empties it before each load and insertNativeAds reads it. With no entries,
     * insertNativeAds does nothing.
     */
    public ArrayList nativeAds = new ArrayList();
    public RequestQueue requestQueue;
    public AdLoader adLoader;
    /**
     * A 0/1 flag. It becomes 1 once an ad branch or the AppLovin timer owns the reveal, and the
     * 6-second fallback in onCreate runs showContent only while it is 0.
     */
    public int adResolved = ZERO;
    /**
     * This is 0 on every path except AppLovin, which sets the 5000 ms wait.
     */
    public int applovinDelay = ZERO;


    /**
     * The views it touches and the items list must already be assigned, which is why onCreate
     * calls this last; an earlier call would throw NullPointerException. The spinner is made
     * visible first, and the error handler or the offline branch takes it away again.
     */
    public final void fetchContent() {

        loadingIndicator.setVisibility(View.VISIBLE);

        // Check the state of network connectivity
        retryButton.setVisibility(View.GONE);
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // It remains null when the ConnectivityManager is missing or no network is active, and
        // either case goes to the offline branch.
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }

        if (networkInfo != null && networkInfo.isConnected()) {
            // fetch data
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    "https://content-host.example/things%20to%20do%20a%20home/appContent_doathome.json", null,
                    new LernThinkResponseListener(this), error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        // Setting a listener replaces the previous one, so failures never pile up
                        // handlers. A tap repeats the full fetch, connectivity check included.
                        retryButton.setOnClickListener(v -> fetchContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });
            // Volley performs the request on its own threads and hands the result back on the main
            // thread, so both listeners may update views.
            requestQueue.add(jsonObjectRequest);
            // This happens before any reply arrives, so it wipes an earlier offline or error
            // message. If the request fails, the error handler writes its own text.
            emptyView.setText(null);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            // Without a network, any list left from an earlier load is emptied.
            items.clear();
            retryButton.setVisibility(View.VISIBLE);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The application object's onCreate runs again before the retry, and the fetch
                    // then starts over.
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

        // The loader is created and, a few lines on, shown before the ad choice, because the
        // branches below end it through showContent.
        contentLoader = new LoadingDialog(this);
        appLovinAds = new AppLovinAdManager(this);
        appLovinAds.loadInterstitial();

        dialog = new Dialog(this);
        // The application context is cast, so the app's Application class must be MyAdsClass or a
        // ClassCastException follows. From it come the provider name, whether ads are loaded, and
        // the interstitial call.
        this.adsConfig = (MyAdsClass) getApplicationContext();
        this.adsProvider = adsConfig.networkAds;
        requestQueue = Volley.newRequestQueue(this);

        contentLayout =  findViewById(R.id.relative_layout_detail);
        // INVISIBLE keeps the layout's space while hiding it until showContent.
        contentLayout.setVisibility(View.INVISIBLE);
        contentLoader.show();

        // adsProvider is null until the ad config arrives; as "null" it takes the default.
        if (!MyAdsClass.stopShowAds) {
            //checks if we should show ads or not(if stop is activated)
            switch (String.valueOf(adsProvider)) {
                case "admob":
                    // When the interstitial is ready, adResolved turns 1 immediately and the
                    // 6-second fallback skips. In this class nothing else reveals the content
                    // here; the callback passed with the ad is left to do it.
                    if (adsConfig.adsLoaded) {
                        adResolved = 1;
                        adsConfig.showInterstitial(DetailsActivityLernThink.this, new LernThinkAdFinishedCallback(this));
                    } else {
                        // adResolved is still 0 here, so the fallback at 6 seconds can show the
                        // content.
                        new Handler().postDelayed(
                                new LernThinkShowContentRunnable(this),
                                2500);
                    }
                    break;
                case "applovin":
                    // The 5000 ms delay ends before the 6000 ms fallback, and adResolved stays 0.
                    applovinDelay = 5000;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Five seconds in, this cancels the AppLovin manager, flags adResolved and
                    // shows the content. Example: created at t=0, revealed at t=5000 ms, and the
                    // 6000 ms check then sees 1 and skips.
                    handler.postDelayed(() -> {
                        Log.d("applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s");
                        appLovinAds.cancel();
                        adResolved = 1;
                        showContent();
                    }, applovinDelay);
                    break;
                // Any provider value other than the two above shows the content straight away,
                // with no interstitial.
                default:
                    adResolved = 1;
                    showContent();
            }
        } else {
            // With ads switched off globally, the content is revealed without any wait.
            Log.d("problemTag", "dashboard activity don't show any ads is activated ");
            adResolved = 1;
            showContent();
        }

        ImageView imageView = findViewById(R.id.image_toolbar);
        imageView.setImageResource(R.drawable.learn_to_think);

        //setup the toolbar to inflate menu and go back if Up arrow is clicked
        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new LernThinkBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new LernThinkMenuListener(this));

        //set color of all component of  CollapsingToolbarLayout top
        appBar = findViewById(R.id.app_bar_layout);
        appBar.setBackgroundColor(getResources().getColor(R.color.color7));
        appBar.setStatusBarForegroundColor(getResources().getColor(R.color.color7));
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color7));
        collapsingToolbar.setTitle("Learn to think");

        //setup the recycle view
        recyclerView = findViewById(R.id.recycle_view_id);
        // With a fixed size, RecyclerView need not re-measure itself when the adapter's data
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This must exist before fetchContent, whose offline branch clears it.
        items = new ArrayList();

        // empty view with the text which will be show when internet is off.
        emptyView = findViewById(R.id.empty_view);
        //loading indicator will be show while content is loading
        loadingIndicator = findViewById(R.id.loading_indicator);
        //retry button will be show fetching data or connecting failed
        retryButton = findViewById(R.id.button_retry);

        // The ad path chosen above is already running, so the ad wait and the download overlap.
        fetchContent();

        // display contents after 6 secs if ads are not loaded
        new Handler().postDelayed(() -> {
            // Fires 6 seconds after onCreate and is skipped once adResolved is 1.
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
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color3));
        Button copy = dialog.findViewById(R.id.button_copy_dialog);
        Button share = dialog.findViewById(R.id.button_share_dialog);

        copy.setOnClickListener(new LernThinkCopyClickListener(this));
        share.setOnClickListener(new LernThinkShareClickListener(this));
        dialog.show();
    }

    /**
     * Both steps matter: the loading dialog sits over the screen, and onCreate left the layout
     * INVISIBLE.
     */
    public final void showContent() {
        contentLoader.dismiss();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call makes a fresh adapter for the given list, sets it on the RecyclerView, registers
     * the activity as its action listener and hides the spinner. insertNativeAds changes
     * activity.items and notifies this adapter, so ads show up only when the list passed in is
     * that same items list.
     */
    public static void setupAdapter(DetailsActivityLernThink activity, ArrayList detailItemList) {
        activity.adapter = new ItemsAdapter(activity, detailItemList);
        //set the adapter
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.actionListener = activity;
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Native ads are inserted from index 3 onward, spaced offset = items / ads + 1 apart. Example:
     * 12 items and 2 ads give offset 7, so ads land at 3 and 10 and the list grows to 14. When ads
     * outnumber items, integer division brings the spacing down to 1.
     */
    public static void insertNativeAds(DetailsActivityLernThink activity) {
        // This test also protects the division below from a zero divisor.
        if (activity.nativeAds.size() > ZERO) {
            try {
                int offset = (activity.items.size() / activity.nativeAds.size()) + 1;
                // An index past the end, as with fewer than 3 items, makes add throw; the
                // exception is logged and the adapter is notified of the ads already added.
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
     * Earlier ads are dropped first so old and new are never mixed. It then builds an AdMob
     * AdLoader for the configured native unit, with listeners that receive the activity, stores it
     * in adLoader, and requests up to 3 ads.
     */
    public static void loadNativeAds(DetailsActivityLernThink activity) {
        activity.nativeAds.clear();
        activity.adLoader = new AdLoader.Builder(activity, activity.adsConfig.nativeAdId)
                .forNativeAd(new LernThinkNativeAdLoadedListener(activity))
                .withAdListener(new LernThinkAdFailedListener(activity))
                .build();

        activity.adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * The loader may still be on screen if the activity ends before its content appears.
     * super.onDestroy is called after both are released.
     */
    @Override
    protected void onDestroy() {
        // This screen's queue threads and loader window close with it.
        requestQueue.stop();
        contentLoader.dismiss();
        super.onDestroy();
    }
}
