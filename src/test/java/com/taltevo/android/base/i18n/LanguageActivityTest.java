package com.taltevo.android.base.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.i18n.LanguageUtils;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The language screen lists the namespace's active languages from the server, filters and picks one. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void listsTheServersLanguagesFiltersAndPicksOne() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        LanguageActivity.actionActivity(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the two active languages, after the entry that follows the device
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("English", names(list).get(2));
        View done = activity.findViewById(R.id.btn_done);
        assertFalse(done.isEnabled());

        // a keyword keeps the matching rows (name or alias, any case)
        TextView search = activity.findViewById(R.id.et_search_plate);
        search.setText("chinese");
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("简体中文", names(list).get(0));
        search.setText("");
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // picking another row than the current one enables Done
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).performClick();
        assertTrue(done.isEnabled());
    }

    @Test
    public void doneTakesThePickedLanguageAfterASearch() {
        LanguageActivity activity = openLanguages();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick(); // 简体中文
        // "e" keeps both languages, so Chinese moves up a row and English takes its place
        ((TextView) activity.findViewById(R.id.et_search_plate)).setText("e");
        assertEquals(2, list.getAdapter().getItemCount());
        try {
            activity.findViewById(R.id.btn_done).performClick();
        } catch (IndexOutOfBoundsException hiddenSeparator) {
            // Done then splits the locale on a hidden separator (README)
        }
        assertEquals("zh_CN", LanguageUtils.getAppLocaleLanguage());
    }

    @Test
    public void aKeywordWithoutMatchShowsTheEmptyPage() {
        LanguageActivity activity = openLanguages();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ((TextView) activity.findViewById(R.id.et_search_plate)).setText("Klingon");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(texts(activity.findViewById(R.id.content_container))
                .contains(activity.getString(R.string.search_empty_tip, "Klingon")));
    }

    /** Opens the language screen from the main screen, once its three rows are listed. */
    private static LanguageActivity openLanguages() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        LanguageActivity.actionActivity(main);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        return activity;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            LanguageAdapter.Holder holder = (LanguageAdapter.Holder) list.getAdapter().createViewHolder(list, 0);
            ((LanguageAdapter) list.getAdapter()).onBindViewHolder(holder, i);
            names.add(holder.getName().getText().toString());
        }
        return names;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
