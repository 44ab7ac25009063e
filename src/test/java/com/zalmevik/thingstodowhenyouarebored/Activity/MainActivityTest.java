/*
 * Robolectric tests of MainActivity against ContentServer, which is started once for the class.
 * The preloaded banner lands in bannerContainer, and each of the ten cards shows its title and
 * image and starts its screen when clicked. Scrolling blends page colours, and back presses follow
 * a two-second double-press rule. Cards are built by calling pagerAdapter.instantiateItem
 * directly, and exit is caught by a temporary SecurityManager.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevik.thingstodowhenyouarebored.ContentServer;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.*;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsLoadedBannerAndCardsThatOpenTheirScreens() throws Exception {
        MyAdsClass app = (MyAdsClass) RuntimeEnvironment.getApplication();
        // The banner loads asynchronously into the application object. Up to 1000 rounds of idling
        // and 10 ms sleeps wait for it, so the activity starts with a banner already present.
        for (int i = 0; i < 1000 && app.bannerAd == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MainActivity main = start();
        assertSame(main.bannerContainer, app.bannerAd.getParent());

        // Parallel arrays indexed by page; a null screen marks the blank-titled card, which opens
        // the store listing instead of an activity.
        String[] titles = {"Education", "Relaxing", "Productive", "Entertaining", "E-Learning",
                "Adventure", "Learn To Think", "Online Education", "", "More"};
        int[] images = {R.drawable.eduction_image, R.drawable.relaxing_image, R.drawable.productive_image,
                R.drawable.entertaining_image, R.drawable.e_learning, R.drawable.adventure_imag,
                R.drawable.learn_to_think, R.drawable.online_eduction, R.drawable.rate_us_image, R.drawable.image5};
        Class<?>[] screens = {DetailsActivityEducation.class, DetailsActivityRelaxing.class,
                DetailsActivityProductive.class, DetailsActivityEntretaining.class, DetailsActivityELearning.class,
                DetailsActivityAdventure.class, DetailsActivityLernThink.class, DetailsActivityELearning.class,
                null, MoreActivity.class};
        assertEquals(10, main.pagerAdapter.getCount());
        FrameLayout container = new FrameLayout(main);
        for (int i = 0; i < 10; i++) {
            View card = (View) main.pagerAdapter.instantiateItem(container, i);
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.card_title)).getText().toString());
            ImageView image = card.findViewById(R.id.card_image);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            card.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (screens[i] == null) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals("http://play.google.com/store/apps/details?id=" + main.getPackageName(),
                        next.getDataString());
            } else {
                assertEquals(titles[i], screens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void scrollingBlendsPageColoursAndLastPageKeepsItsOwn() {
        MainActivity main = start();
        main.viewPager.beginFakeDrag();
        // Dragging left by a tenth of the width moves toward page 1, leaving the scroll between
        // pages 0 and 1.
        main.viewPager.fakeDragBy(-main.viewPager.getWidth() / 10f);
        // Recomputes ViewPager's offset as scroll over width minus horizontal padding, so the
        // expected colour uses the same fraction the listener received.
        float offset = main.viewPager.getScrollX()
                / (float) (main.viewPager.getWidth() - main.viewPager.getPaddingLeft() - main.viewPager.getPaddingRight());
        assertTrue(offset > 0 && offset < 1);
        int expected = (Integer) new ArgbEvaluator().evaluate(offset, main.pageColors[0], main.pageColors[1]);
        assertEquals(expected, ((ColorDrawable) main.viewPager.getBackground()).getColor());
        main.viewPager.endFakeDrag();

        // Jumping without animation to the last page, index 9, leaves nothing to blend with.
        main.viewPager.setCurrentItem(9, false);
        assertEquals((int) main.pageColors[9], ((ColorDrawable) main.viewPager.getBackground()).getColor());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        MainActivity main = start();
        SecurityManager old = System.getSecurityManager();
        int[] exitStatus = {-1};
        // checkPermission is a no-op, so installing the manager and other checks pass. checkExit
        // records the status and throws, so System.exit stops the call instead of ending the test
        // process.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.onBackPressed();
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            // Moving the last press 2001 ms into the past puts the next press outside the
            // two-second window, so it only shows a second toast and does not finish.
            main.lastBackPressTime -= 2001; // System.currentTimeMillis() is the real clock here
            main.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(main.isFinishing());
            // This press falls within the window, finishes the activity and calls exit with status
            // 0, which surfaces as the SecurityException.
            assertThrows(SecurityException.class, main::onBackPressed);
            assertTrue(main.isFinishing());
            assertEquals(0, exitStatus[0]);
        } finally {
            System.setSecurityManager(old);
        }
    }
}
