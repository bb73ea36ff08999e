package com.taltevo.android.modual.standardlaunchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The main screen's launch pad, from the logon on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPadTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theLaunchPadShowsTheServersItemsAndAnItemOpensItsScreen() {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        View root = main.findViewById(android.R.id.content);

        // the seed layout's navigator lists the server's apps
        HomeTestSupport.waitForText(root, "Switch community");
        assertNotNull(HomeTestSupport.findText(root, "Search"));
        assertNotNull(HomeTestSupport.findText(root, "Service Market"));

        // a tap goes through the module dispatcher and the router to the app's screen
        View item = (View) HomeTestSupport.findText(root, "Switch community").getParent();
        item.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CommunitySwitchActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The seed layout's banners are set not to scroll by themselves: a swipe leaves them where the user put them. */
    @Test
    public void bannersWithoutAutoScrollStayWhereTheUserSwipesThem() {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        View root = main.findViewById(android.R.id.content);
        LogonTestHelper.waitUntil(() -> banners(root) != null && banners(root).getWidth() > 0);
        ViewPager banners = banners(root);
        int first = banners.getCurrentItem();

        // a swipe from right to left, then the pager settles on the next banner
        long down = SystemClock.uptimeMillis();
        float y = banners.getHeight() / 2f;
        banners.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, banners.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            banners.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, banners.getWidth() * (0.9f - i * 0.1f), y, 0));
        }
        banners.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, banners.getWidth() * 0.1f, y, 0));
        drawFrames(banners);
        assertEquals(first + 1, banners.getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(first + 1, banners.getCurrentItem());
    }

    /** A second of frames: a pager moves on, and comes to rest, as it is drawn. */
    private static void drawFrames(View view) {
        View parent = (View) view.getParent();
        Canvas canvas = new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            parent.draw(canvas);
        }
    }

    /** The banner widget's pager, once it has its pages; or null. */
    private static ViewPager banners(View view) {
        if (view instanceof AspectRatioViewPager && ((ViewPager) view).getAdapter() != null && ((ViewPager) view).getAdapter().getCount() > 1) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = banners(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
