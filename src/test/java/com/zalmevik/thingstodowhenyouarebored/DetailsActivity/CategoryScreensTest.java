/*
 * Runs each category screen through the same checks against the JSON content file and the local
 * content server: list contents, offline and failed-fetch retry, the row dialog, toolbar menu
 * actions, the ad step before content appears, and native ad placement. SCREENS, ARRAYS and
 * LISTENERS are parallel, so index s names a screen, its key in the content JSON and its response
 * listener class. Network answers arrive on background threads, so pump() keeps draining the main
 * looper until a condition holds. Ad behaviour is steered through the application's public fields
 * and the static stopShowAds flag.
 */
package com.zalmevik.thingstodowhenyouarebored.DetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.toolbox.NoCache;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.ContentServer;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adapter.ItemsAdapter;
import model.TextItem;

/** The seven category screens, each run through the same path. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * Order matters: entry s here must line up with entry s of ARRAYS and LISTENERS.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            DetailsActivityAdventure.class, DetailsActivityELearning.class, DetailsActivityEducation.class,
            DetailsActivityEntretaining.class, DetailsActivityLernThink.class, DetailsActivityProductive.class,
            DetailsActivityRelaxing.class);
    private static final String[] ARRAYS = {"Adventure_things", "e_learning", "education_things",
            "entertaining_things", "learn_to_tink", "productive_things", "relaxe_things"};
    private static final String[] LISTENERS = {"AdventureResponseListener", "ELearningResponseListener",
            "EducationResponseListener", "EntertainingResponseListener", "LernThinkResponseListener",
            "ProductiveResponseListener", "RelaxingResponseListener"};
    /**
     * Parsed once per class from the file under the server's www directory; expected() turns one
     * of its arrays into the rows a screen should show.
     */
    private static JSONObject content;
    private MyAdsClass app;

    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
        content = new JSONObject(new String(Files.readAllBytes(Paths.get(
                "stubs/server/www/things to do a home/appContent_doathome.json")), StandardCharsets.UTF_8));
    }

    @Before
    public void config() throws Exception {
        app = (MyAdsClass) RuntimeEnvironment.getApplication();
        // The application's start fetches the ad config and loads an interstitial.
        pump(() -> app.adsLoaded);
        // Screens read networkAds when they open, so every test begins with the fetched value,
        // admob, in place.
        assertEquals("admob", app.networkAds);
    }

    @After
    public void reset() {
        // stopShowAds is static, so a value set by one test would otherwise carry into the next;
        // it goes back to false after each test.
        MyAdsClass.stopShowAds = false;
    }

    @Test
    public void eachScreenListsItsCategory() throws Exception {
        // With ads suppressed, the content is visible at once, so only the list fetch is waited
        // on.
        MyAdsClass.stopShowAds = true;
        for (int s = 0; s < SCREENS.size(); s++) {
            Activity a = open(s);
            pump(() -> !rows(a).isEmpty());
            assertEquals(SCREENS.get(s).getSimpleName(), expected(s), rows(a));
            assertEquals(View.GONE, a.findViewById(R.id.loading_indicator).getVisibility());
        }
    }

    @Test
    public void offlineOrFailedFetchShowsRetryThatFetchesAgain() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A queue whose network throws ServerError for every request, with one dispatcher thread;
        // it is started once, shared by all screens and stopped at the end.
        RequestQueue failing = new RequestQueue(new NoCache(), request -> {
            throw new ServerError();
        }, 1);
        failing.start();
        for (int s = 0; s < SCREENS.size(); s++) {
            MyAdsClass.stopShowAds = true;
            // Offline before opening, so the screen shows the no-connection text and the retry
            // button.
            shadowOf(cm).setActiveNetworkInfo(null);
            Activity a = open(s);
            TextView empty = a.findViewById(R.id.empty_view);
            View retry = a.findViewById(R.id.button_retry);
            assertEquals(app.getString(R.string.no_internet_connection), empty.getText().toString());
            assertEquals(View.VISIBLE, retry.getVisibility());
            shadowOf(cm).setActiveNetworkInfo(online);
            // Online, the server answers with an error: the spinner stops and retry is offered.
            Object queue = field(a, "requestQueue");
            // requestQueue is a public field on each screen. Swapping in the failing queue makes
            // the retry's fetch fail; the saved queue is put back before the second retry so that
            // one reaches the server.
            a.getClass().getField("requestQueue").set(a, failing);
            retry.performClick();
            // The loop ends once the retry button is visible again, and then the error text and
            // the stopped spinner are checked.
            pump(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(app.getString(R.string.content_not_loaded), empty.getText().toString());
            assertEquals(View.GONE, a.findViewById(R.id.loading_indicator).getVisibility());
            a.getClass().getField("requestQueue").set(a, queue);
            retry.performClick();
            pump(() -> !rows(a).isEmpty());
            assertEquals(SCREENS.get(s).getSimpleName(), expected(s), rows(a));
            assertEquals(View.GONE, retry.getVisibility());
            assertEquals("", empty.getText().toString());
        }
        failing.stop();
    }

    @Test
    public void rowDialogCopiesAndSharesThatRow() throws Exception {
        MyAdsClass.stopShowAds = true;
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        for (int s = 0; s < SCREENS.size(); s++) {
            Activity a = open(s);
            pump(() -> !rows(a).isEmpty());
            String text = content.getJSONArray(ARRAYS[s]).getJSONObject(1).getString("text"); // not the last row
            // Position 1 is read from a laid-out list, because its view holder exists only after
            // measure and layout.
            View row = laidOut(a).findViewHolderForAdapterPosition(1).itemView;
            assertEquals(text, ((TextView) row.findViewById(R.id.item_text)).getText().toString());
            row.performClick();
            // The row tap opens a plain Dialog, found through Robolectric's record of the latest
            // one shown.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.button_copy_dialog).performClick();
            assertEquals(SCREENS.get(s).getSimpleName(), text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            dialog.findViewById(R.id.button_share_dialog).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", send.getType());
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void menuItemsStartTheirIntentsAndBackFinishes() throws Exception {
        MyAdsClass.stopShowAds = true;
        // ids and want are parallel: want[i] is a regular expression matched against the
        // description built for the intent that ids[i] starts.
        int[] ids = {R.id.more_options, R.id.about, R.id.like, R.id.more_app, R.id.share, R.id.feedback};
        String[] want = {".*\\.MoreActivity", ".*\\.AboutThisApp",
                "android.intent.action.VIEW http://play.google.com/store/apps/details\\?id=" + app.getPackageName(),
                "android.intent.action.VIEW https://play.google.com/store/apps/developer\\?id=.+",
                "chooser text/plain", "chooser message/rfc822"};
        for (int s = 0; s < SCREENS.size(); s++) {
            Activity a = open(s);
            Toolbar toolbar = a.findViewById(R.id.toolbar_id);
            for (int i = 0; i < ids.length; i++) {
                toolbar.getMenu().performIdentifierAction(ids[i], 0);
                Intent next = shadowOf(a).getNextStartedActivity();
                // Describes the started intent as the class name for explicit intents, as
                // 'chooser' plus the wrapped intent's MIME type for choosers, or else as action
                // and data string, such as the VIEW action followed by the details link with this
                // package's id for the like item.
                String got = next.getComponent() != null ? next.getComponent().getClassName()
                        : Intent.ACTION_CHOOSER.equals(next.getAction())
                        ? "chooser " + next.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType()
                        : next.getAction() + " " + next.getDataString();
                assertTrue(SCREENS.get(s).getSimpleName() + ": " + got, got.matches(want[i]));
            }
            // The toolbar's navigation button is an ImageButton child, not a menu item, so it is
            // found by scanning children; clicking it must finish the screen.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void adStepRevealsTheContentWhenItEnds() throws Exception {
        for (int s = 0; s < SCREENS.size(); s++) {
            String screen = SCREENS.get(s).getSimpleName();
            MyAdsClass.stopShowAds = true;
            // With ads suppressed, and again with the network name none, the content is visible as
            // soon as the screen opens.
            assertTrue(screen, shown(open(s)));
            MyAdsClass.stopShowAds = false;
            app.networkAds = "none";
            assertTrue(screen, shown(open(s)));
            // Before the ad config arrives there is no network name: no ad step, and the list loads.
            app.networkAds = null;
            Activity early = open(s);
            assertTrue(screen, shown(early));
            pump(() -> !rows(early).isEmpty());
            assertEquals(screen, expected(s), rows(early));

            app.networkAds = "admob";
            app.adsLoaded = false;
            Activity noAd = open(s);
            // Admob selected but no interstitial loaded: the content stays hidden at 2400 ms and
            // appears by 2600 ms.
            idleFor(2400);
            assertFalse(screen, shown(noAd));
            idleFor(200);
            assertTrue(screen, shown(noAd));

            app.networkAds = "applovin";
            Activity applovin = open(s);
            // Applovin waits longer: hidden at 4900 ms, shown by 5100 ms.
            idleFor(4900);
            assertFalse(screen, shown(applovin));
            idleFor(200);
            assertTrue(screen, shown(applovin));

            // With an interstitial loaded it is shown, and closing it reveals the content.
            app.networkAds = "admob";
            // Waits for the application to hold an interstitial, then marks it loaded so the
            // screen takes the show path.
            pump(() -> app.interstitialAd != null);
            app.adsLoaded = true;
            InterstitialAd ad = app.interstitialAd;
            Activity loaded = open(s);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen, shown(loaded));
            // After the screen shows the ad, the application no longer holds that same ad object.
            assertNotSame(screen, ad, app.interstitialAd);
        }
    }

    @Test
    public void admobNativeAdsLandAtThreeThenEveryOffset() throws Exception {
        // With no interstitial marked loaded, the screen takes the timed no-ad path, and the list
        // and its native ads load meanwhile.
        app.adsLoaded = false;
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (int s = 0; s < SCREENS.size(); s++) {
            String screen = SCREENS.get(s).getSimpleName();
            Activity a = open(s);
            pump(() -> items(a).size() >= 8);
            // 5 rows and 3 ads: offset = 5 / 3 + 1 = 2, so the ads sit at 3, 5 and 7.
            assertEquals(screen, 8, items(a).size());
            RecyclerView list = laidOut(a);
            for (int i : new int[]{3, 5, 7}) {
                assertTrue(screen, items(a).get(i) instanceof NativeAd);
                // Each ad position is bound to the native ad layout, whose headline view shows
                // that ad's headline.
                TextView headline = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ad_headline);
                assertEquals(((NativeAd) items(a).get(i)).getHeadline(), headline.getText().toString());
            }
            // With the ads left out, the text rows keep their JSON order.
            assertEquals(screen, expected(s), rows(a));

            // A list shorter than 3 keeps its rows and takes no ads (opened offline so that only
            // this response fills it).
            shadowOf(cm).setActiveNetworkInfo(null);
            Activity b = open(s);
            shadowOf(cm).setActiveNetworkInfo(online);
            JSONArray two = new JSONArray().put(new JSONObject().put("title", "t1").put("text", "x1"))
                    .put(new JSONObject().put("title", "t2").put("text", "x2"));
            ((Response.Listener) Class.forName("app.listeners." + LISTENERS[s]).getConstructor(SCREENS.get(s))
                    .newInstance(b)).onResponse(new JSONObject().put(ARRAYS[s], two));
            // The three native ads still load; the final idle runs the pending updates before the
            // list is checked for exactly its two rows and two laid-out children.
            pump(() -> ((List<?>) field(b, "nativeAds")).size() == 3);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen, Arrays.asList("t1|x1", "t2|x2"), rows(b));
            assertEquals(screen, 2, items(b).size());
            assertEquals(2, laidOut(b).getChildCount());
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist on
     * return.
     */
    private static Activity open(int s) {
        return Robolectric.buildActivity(SCREENS.get(s)).setup().get();
    }

    private static boolean shown(Activity a) {
        return a.findViewById(R.id.relative_layout_detail).getVisibility() == View.VISIBLE;
    }

    /**
     * Before the first response the RecyclerView may have no adapter; the empty list then lets
     * polling conditions simply read false.
     */
    private static ArrayList<?> items(Activity a) {
        ItemsAdapter adapter = (ItemsAdapter) ((RecyclerView) a.findViewById(R.id.recycle_view_id)).getAdapter();
        return adapter == null ? new ArrayList<>() : adapter.items;
    }

    /**
     * Keeps only TextItem entries, as title|text, so ad entries interleaved in the adapter do not
     * affect comparisons with expected().
     */
    private static List<String> rows(Activity a) {
        List<String> rows = new ArrayList<>();
        for (Object item : items(a)) {
            if (item instanceof TextItem) rows.add(((TextItem) item).title + "|" + ((TextItem) item).text);
        }
        return rows;
    }

    private static List<String> expected(int s) throws Exception {
        JSONArray array = content.getJSONArray(ARRAYS[s]);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i).getString("title") + "|" + array.getJSONObject(i).getString("text"));
        }
        return rows;
    }

    /**
     * Reads a public field by name from the screen's runtime class; a missing field fails the test
     * as an AssertionError instead of a checked exception.
     */
    private static Object field(Activity a, String name) {
        try {
            return a.getClass().getField(name).get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Measures and lays out the list at a fixed 1000 by 20000 pixels so the RecyclerView binds
     * view holders; findViewHolderForAdapterPosition returns null for positions that are not
     * bound.
     */
    private static RecyclerView laidOut(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycle_view_id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /**
     * Advances the main looper's clock by ms and runs what falls due, without real waiting.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 1000 times, draining the main looper and then sleeping 10 ms so background
     * request threads can post their results. It returns silently when the limit is reached,
     * leaving the assertion that follows to report the failure.
     */
    private static void pump(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
