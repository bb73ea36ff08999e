package com.taltevo.android.vendor.modual.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSearchAdapter;
import com.taltevo.android.vendor.modual.remind.fragment.RemindSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the user's reminders: the ones whose text holds the keyword, by day; none shows the tip. */
@RunWith(RobolectricTestRunner.class)
public class RemindSearchFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void remindersAreFoundByKeyword() {
        RemindSearchFragment search = open();
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);

        // as the search bar of its screen hands the keyword over
        search.restSearchRequest("the");
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        RemindSearchAdapter adapter = (RemindSearchAdapter) list.getAdapter();
        assertEquals("2027-03-01", adapter.get(0).getRemindGroupDateIdentify());
        assertEquals("2027-03-02", adapter.get(2).getRemindGroupDateIdentify());
    }

    @Test
    public void nothingFoundShowsTheTip() {
        RemindSearchFragment search = open();

        search.restSearchRequest("birthday");
        LogonTestHelper.waitUntil(() -> search.getView().findViewById(R.id.layout_tips).getVisibility() == View.VISIBLE);

        assertEquals(0, ((RecyclerView) search.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    private static RemindSearchFragment open() {
        LogonTestHelper.logonSeededUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(FragmentLaunch.newIntent(host, RemindSearchFragment.class.getName(),
                RemindSearchFragment.newInstance(null, null)));
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RemindSearchFragment search = (RemindSearchFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(search.isAdded());
        return search;
    }
}
