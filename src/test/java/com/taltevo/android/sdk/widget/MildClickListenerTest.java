package com.taltevo.android.sdk.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A double tap starts a job once; a tap after the interval starts it again. */
@RunWith(RobolectricTestRunner.class)
public class MildClickListenerTest {

    @Test
    public void dropsSecondClickWithinInterval() {
        final int[] clicks = {0};
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                clicks[0]++;
            }
        });

        button.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        button.performClick();
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(MildClickListener.MIN_CLICK_INTERVAL));
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
