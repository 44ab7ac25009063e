/*
 * Checks the splash screen's timing on Robolectric's main looper, whose clock idle() advances
 * without real waiting. Online, the screen hands over to MainActivity and finishes; offline, it
 * reveals a message and a retry button and stays put until retry is tapped.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void onlineGoesToMainAfterFourAndAHalfSeconds() {
        CheckConnection splash = Robolectric.buildActivity(CheckConnection.class).setup().get();
        // Nothing has started at 4400 ms and MainActivity has by 4500 ms, pinning the handover
        // between the two.
        idle(4400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(splash.loadingDialog.dialog.isShowing());
    }

    @Test
    public void offlineShowsMessageAfterOneSecondAndRetryRestarts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen is made to see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        CheckConnection splash = Robolectric.buildActivity(CheckConnection.class).setup().get();
        idle(900);
        assertEquals(View.INVISIBLE, splash.retryButton.getVisibility());
        idle(100);
        for (View v : new View[]{splash.messageText, splash.detailText, splash.statusImage, splash.retryButton}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertFalse(splash.loadingDialog.dialog.isShowing());
        // Five more seconds pass with no automatic move, so leaving the offline state depends on
        // the retry tap, which relaunches CheckConnection itself.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.retryButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CheckConnection.class.getName(), next.getComponent().getClassName());
    }
}
