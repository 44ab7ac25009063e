/*
 * Robolectric tests of the consent flow in ConsentManager. Requesting consent for "admob" stores a
 * status and loads the form HTML into a WebView. A stored status of 2 makes the finished page
 * appear in a dialog whose close link loads a new form. Load timeouts and off-thread loads fail. A
 * pending form is found by scanning the main looper's queue for its ConsentFormTimeoutTask, so
 * every test must look before that task runs.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentFormImpl;
import consent.ConsentFormTimeoutTask;
import consent.ConsentRequestLoader;
import consent.ConsentWebViewClient;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The latest form whose load is pending: its timeout task waits in the main looper's queue. */
    private static ConsentFormImpl pendingForm() {
        ConsentFormImpl form = null;
        // Walks the queue's private linked list from mMessages through next. Later matches
        // overwrite earlier ones, so the last queued form is returned, or null when none waits.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof ConsentFormTimeoutTask) form = ((ConsentFormTimeoutTask) m.getCallback()).form;
        }
        return form;
    }

    /** setConsent("admob"), then waits for the request's answer and the form load it starts. */
    private ConsentFormImpl requestConsent() throws InterruptedException {
        ConsentManager.setConsent(activity, "admob");
        // Each round runs posted main-looper work and sleeps 10 ms so work on other threads can
        // post back. After 300 rounds, about three seconds, it gives up and returns whatever
        // pendingForm finds, possibly null.
        for (int i = 0; i < 300 && pendingForm() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return pendingForm();
    }

    private static boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("ConsentForm").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void admobConsentStoresStatusAndLoadsFormPageIntoWebView() throws Exception {
        ConsentFormImpl form = requestConsent();
        assertEquals(1, ConsentManager.consentInformation.store.preferences.getInt("consent_status", 0));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(form.webView).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("<html>"));
        assertEquals(form.formData.baseUrl, page.baseUrl);
        assertEquals("text/html", page.mimeType);

        // With a status other than 2 the loaded form is not shown.
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, page.baseUrl);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void formWithStatus2IsShownOnceAndItsDismissalLoadsAFreshForm() throws Exception {
        // Seeds the stored status with 2 before the request; with that status the finished page is
        // shown.
        ConsentRequestLoader.from(activity).consentInformation().store.preferences.edit().putInt("consent_status", 2).commit();
        ConsentFormImpl form = requestConsent();
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, form.formData.baseUrl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The WebView's root is the dialog's decor view, so the form page itself is what the
        // dialog shows.
        assertSame(dialog.getWindow().getDecorView(), form.webView.getRootView());

        // The page's close link dismisses the dialog and a fresh form loads.
        assertTrue(shadowOf(form.webView).getWebViewClient().shouldOverrideUrlLoading(form.webView, ConsentWebViewClient.DISMISS_URL));
        assertFalse(dialog.isShowing());
        ConsentFormImpl fresh = pendingForm();
        assertNotSame(form, fresh);
        assertEquals(fresh.formData.html, shadowOf(fresh.webView).getLastLoadDataWithBaseURL().data);

        assertFalse(logged("Error 3:"));
        // Passing the old form, already shown once, to a new listener logs "Error 3:", which was
        // absent before.
        new ConsentFormListener(activity).onFormLoaded(form);
        assertTrue(logged("Error 3:"));
    }

    @Test
    public void formLoadErrors() throws Exception {
        // A form whose page never finishes loading fails after ten seconds; the failure is logged.
        requestConsent();
        assertFalse(logged("Error 4:"));
        // Advancing the fake clock ten seconds runs the pending timeout task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(logged("Error 4:"));

        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // An exception thrown on another thread would not fail the test, so the worker stores it,
        // and join makes it visible before the assertion.
        Thread worker = new Thread(() -> {
            try {
                ConsentManager.loadForm(activity);
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        worker.start();
        worker.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
    }
}
