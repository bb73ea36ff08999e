package com.taltevo.android.nirvana.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page states: loading hides the content, a blank page's button calls the callback of its
 * kind, success shows the content again.
 */
@RunWith(RobolectricTestRunner.class)
public class UiProgressTest {

    private final List<String> calls = new ArrayList<>();
    private View content;
    private UiProgress progress;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        content = new TextView(context);
        parent.addView(content);
        progress = new UiProgress(context, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                calls.add("empty");
            }

            @Override
            public void todoAfterError() {
                calls.add("error");
            }

            @Override
            public void todoAfterNetworkBlocked() {
                calls.add("blocked");
            }
        }).attach(parent, content);
    }

    @Test
    public void switchesStatesAndCallsBack() {
        progress.loading();
        assertEquals(UiProgress.PROGRESS_LOADING, progress.getProgress());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, progress.getView().getVisibility());

        progress.error("failed", "retry");
        blankButton().performClick();
        progress.networkblocked();
        blankButton().performClick();
        progress.loadingSuccessButEmpty(-1, "nothing", "reload");
        blankButton().performClick();
        assertEquals(List.of("error", "blocked", "empty"), calls);
        assertEquals(UiProgress.PROGRESS_SUCCESS_BUT_EMPTY, progress.getProgress());

        progress.loadingSuccessButEmpty("nothing");
        assertEquals(View.GONE, blankButton().getVisibility());

        progress.loadingSuccess();
        assertEquals(UiProgress.PROGRESS_SUCCESS, progress.getProgress());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, progress.getView().getVisibility());
    }

    private Button blankButton() {
        return findButton((ViewGroup) progress.getView());
    }

    private static Button findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button button = findButton((ViewGroup) child);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
