/*
 * Shows one category screen. It hides the list layout behind a loading dialog, uses the
 * application's ad settings to decide whether an interstitial comes first, and downloads the item
 * list as JSON with Volley. On the default and ads-off paths, onCreate reveals the content itself.
 * On the admob and AppLovin paths, the reveal is left to the callback or timed tasks it hands the
 * activity, and this class has no fallback timer. setupAdapter, insertNativeAds and loadNativeAds
 * are public static methods that take the activity and work on its public fields.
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

import app.listeners.ProductiveAdShownCallback;
import app.listeners.ProductiveBackClickListener;
import app.listeners.ProductiveMenuListener;
import app.listeners.ProductiveResponseListener;
import app.listeners.ProductiveCopyListener;
import app.listeners.ProductiveAdListener;
import app.listeners.ProductiveAdTimeoutTask;
import app.listeners.ProductiveDelayedTask;
import listeners.ProductiveNativeAdListener;
import listeners.ProductiveShareListener;

import java.util.ArrayList;

/**
 * The activity acts as the adapter's ItemActionListener via showCopyShareDialog, and setupAdapter
 * attaches it to every new adapter.
 */
public class DetailsActivityProductive extends AppCompatActivity
        implements ItemsAdapter.ItemActionListener {
    /**
     * The initial value of applovinDelay and the lower bound in insertNativeAds' size check.
     */
    public static final int ZERO = 0;
    public RequestQueue requestQueue;
    public Toolbar toolbar;
    public AppLovinAdManager appLovinAds;
    public View loadingIndicator;
    public TextView emptyView;
    public Button retryButton;
    /**
     * Created in onCreate ahead of fetchContent. insertNativeAds mixes ad objects into it, so its
     * entries are of more than one kind.
     */
    public ArrayList items;
    public String adsProvider;
    public LoadingDialog contentLoader;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public MyAdsClass adsConfig;
    /**
     * Emptied by loadNativeAds before each load and read by insertNativeAds, which changes nothing
     * while it is empty.
     */
    public ArrayList nativeAds = new ArrayList();
    public ItemsAdapter adapter;
    public RecyclerView recyclerView;
    public Dialog dialog;
    public RelativeLayout contentLayout;
    public AdLoader adLoader;
    public String selectedText;
    /**
     * Zero except on the AppLovin path, where it holds the 5000 ms delay of the timeout task.
     */
    public int applovinDelay = ZERO;


    /**
     * The spinner, retry button, empty view and items must already be assigned, so onCreate calls
     * this last; called earlier it throws NullPointerException. The spinner is shown first, and
     * the error handler or the offline branch hides it again.
     */
    public final void fetchContent() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // Check the state of network connectivity
        retryButton.setVisibility(View.GONE);
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // It stays null with no ConnectivityManager or no active network, and both lead to the
        // offline branch.
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }

        if (networkInfo != null && networkInfo.isConnected()) {
            // fetch data
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    "https://content-host.example/things%20to%20do%20a%20home/appContent_doathome.json", null,
                    new ProductiveResponseListener(this), error -> {
                        // A failed request ends the spinner and offers the retry button.
                        error.printStackTrace();
                        loadingIndicator.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        // The new listener replaces any older one, so repeated errors do not
                        // accumulate handlers. Each tap reruns the full fetch, including the
                        // network check.
                        retryButton.setOnClickListener(v -> fetchContent());
                        emptyView.setText(R.string.content_not_loaded);
                    });
            // Volley sends the request on background threads and delivers the reply on the main
            // thread, which lets both listeners change views.
            requestQueue.add(jsonObjectRequest);
            // This clears any earlier offline or error text before a reply can arrive. A failure
            // afterwards sets its own message.
            emptyView.setText(null);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            // While offline, items kept from an earlier load are cleared.
            items.clear();
            retryButton.setVisibility(View.VISIBLE);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before retrying, the application object's onCreate is run again, then the
                    // fetch restarts.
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

        // The loader is created and shown before the ad choice. Only the default and ads-off
        // branches below dismiss it within this class.
        contentLoader = new LoadingDialog(this);
        appLovinAds = new AppLovinAdManager(this);
        appLovinAds.loadInterstitial();

        dialog = new Dialog(this);
        // The application context is cast, so the Application class must be MyAdsClass, otherwise
        // a ClassCastException is thrown. It provides the provider name, the loaded flag and the
        // interstitial.
        this.adsConfig = (MyAdsClass) getApplicationContext();
        this.adsProvider = adsConfig.networkAds;
        requestQueue = Volley.newRequestQueue(this);

        contentLayout =  findViewById(R.id.relative_layout_detail);
        // INVISIBLE hides the layout but keeps it laid out until one of the reveal steps sets it
        // VISIBLE.
        contentLayout.setVisibility(View.INVISIBLE);
        contentLoader.show();

        // adsProvider is null until the ad config arrives; as "null" it takes the default.
        if (!MyAdsClass.stopShowAds) {
            //checks if we should show ads or not(if stop is activated)
            switch (String.valueOf(adsProvider)) {
                case "admob":
                    if (adsConfig.adsLoaded) {
                        // Nothing in this class reveals the content on this path; that is left to
                        // the callback given with the interstitial.
                        adsConfig.showInterstitial(DetailsActivityProductive.this, new ProductiveAdShownCallback(this));
                    } else {
                        // In onCreate, this Handler binds to the main looper, and the task gets
                        // the activity after 2.5 seconds. No other step in this class reveals the
                        // content when the ad is not ready.
                        new Handler().postDelayed(
                                new ProductiveDelayedTask(this),
                                2500);
                    }
                    break;
                case "applovin":
                    applovinDelay = 5000;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The timeout task gets the activity and runs on the main looper once the 5000
                    // ms pass. Example: a screen created at t=0 runs it at t=5000 ms.
                    handler.postDelayed(new ProductiveAdTimeoutTask(this), applovinDelay);
                    break;
                default:
                    // Any other provider value reveals the content at once. Both steps are needed,
                    // since the dialog covers the screen and the layout was set INVISIBLE.
                    contentLoader.dismiss();
                    contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d("problemTag", "dashboard activity don't show any ads is activated ");
            // With ads switched off globally, the content is shown immediately, through the same
            // two steps.
            contentLoader.dismiss();
            contentLayout.setVisibility(View.VISIBLE);
        }

        ImageView imageView = findViewById(R.id.image_toolbar);
        imageView.setImageResource(R.drawable.productive_img);

        //setup the toolbar to inflate menu and go back if Up arrow is clicked
        toolbar = findViewById(R.id.toolbar_id);
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new ProductiveBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new ProductiveMenuListener(this));

        appBar = findViewById(R.id.app_bar_layout);
        appBar.setBackgroundColor(getResources().getColor(R.color.color2));
        appBar.setStatusBarForegroundColor(getResources().getColor(R.color.color2));
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color2));
        collapsingToolbar.setTitle("Productive things to do");

        //setup the recycle view
        recyclerView = findViewById(R.id.recycle_view_id);
        // A fixed size spares RecyclerView from re-measuring itself when adapter data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // It must exist before fetchContent, because the offline branch clears it.
        items = new ArrayList();

        // empty view with the text which will be show when internet is off.
        emptyView = findViewById(R.id.empty_view);
        //loading indicator will be show while content is loading
        loadingIndicator = findViewById(R.id.loading_indicator);
        //retry button will be show fetching data or connecting failed
        retryButton = findViewById(R.id.button_retry);

        // The ad path chosen above is already under way, so the download runs alongside it.
        fetchContent();
    }

    @Override
    public final void showCopyShareDialog(String text) {
        selectedText = text;
        //custom dialog
        dialog.setContentView(R.layout.custom_dialog);
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout_id_dialog);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color2));
        Button copy = dialog.findViewById(R.id.button_copy_dialog);
        Button share = dialog.findViewById(R.id.button_share_dialog);

        copy.setOnClickListener(new ProductiveCopyListener(this));
        share.setOnClickListener(new ProductiveShareListener(this));
        dialog.show();
    }

    /**
     * Each call creates a new adapter for the list, binds it, makes the activity its action
     * listener and hides the spinner. insertNativeAds edits activity.items and notifies this
     * adapter, so ads appear only if this list is that same items list.
     */
    public static void setupAdapter(DetailsActivityProductive activity, ArrayList detailItemList) {
        activity.adapter = new ItemsAdapter(activity, detailItemList);
        //set the adapter
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.actionListener = activity;
        activity.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Ads are placed from index 3, spaced offset = items / ads + 1 apart. Example: 9 items and 3
     * ads give offset 4, so inserts land at 3, 7 and 11 and the list reaches 12. Because the third
     * index 11 equals the size at that moment (11), the add still succeeds.
     */
    public static void insertNativeAds(DetailsActivityProductive activity) {
        // The check also prevents a division by zero in the offset.
        if (activity.nativeAds.size() > ZERO) {
            try {
                int offset = (activity.items.size() / activity.nativeAds.size()) + 1;
                // An index past the end, as with fewer than 3 items, makes add throw
                // IndexOutOfBoundsException, which is caught and logged; the adapter is still
                // notified of the ads already added.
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
     * Old ads are cleared so a reload never mixes batches. It then builds an AdMob AdLoader for
     * the configured native unit, with listeners given the activity, stores it in adLoader, and
     * asks for up to 3 ads.
     */
    public static void loadNativeAds(DetailsActivityProductive activity) {
        activity.nativeAds.clear();
        activity.adLoader = new AdLoader.Builder(activity, activity.adsConfig.nativeAdId)
                .forNativeAd(new ProductiveNativeAdListener(activity))
                .withAdListener(new ProductiveAdListener(activity))
                .build();

        activity.adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * The loader can still be visible if the screen closes before its content was revealed.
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
