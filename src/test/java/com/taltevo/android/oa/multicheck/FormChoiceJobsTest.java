package com.taltevo.android.oa.multicheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.modual.form.ui.CommunityFormSingleSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.CommunityFormMultiSelectListActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The form fields' choice pages: one community, several communities. */
@RunWith(RobolectricTestRunner.class)
public class FormChoiceJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void oneCommunityIsChosen() {
        Intent intent = CommunityFormSingleSelectListActivity.newIntent(mHost, "Community", null, null, 1L);
        CommunityFormSingleSelectListActivity page = Robolectric.buildActivity(CommunityFormSingleSelectListActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.list_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, first);

        assertTrue(page.isFinishing());
        CommunityDTO chosen = GsonHelper.fromJson(shadowOf(page).getResultIntent().getStringExtra(""), CommunityDTO.class);
        assertEquals(Long.valueOf(UserEndpoints.SEED_COMMUNITY_ID), chosen.getId());
    }

    @Test
    public void severalCommunitiesAreChosen() {
        Intent intent = CommunityFormMultiSelectListActivity.newIntent(mHost, "Communities", null, new ArrayList<>(), 1L, null, true);
        CommunityFormMultiSelectListActivity page = Robolectric.buildActivity(CommunityFormMultiSelectListActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.list_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());

        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, first);
        page.findViewById(R.id.btn_confirm).performClick();

        assertTrue(page.isFinishing());
        List<CommunityDTO> chosen = GsonHelper.fromJson(shadowOf(page).getResultIntent().getStringExtra(""),
                new TypeToken<List<CommunityDTO>>() {
                }.getType());
        assertEquals(1, chosen.size());
        assertEquals(Long.valueOf(UserEndpoints.SEED_COMMUNITY_ID), chosen.get(0).getId());
    }

    /** A second click on a chosen item takes it back. */
    @Test
    public void aSecondClickUnchoosesACommunity() {
        Intent intent = CommunityFormMultiSelectListActivity.newIntent(mHost, "Communities", null, new ArrayList<>(), 1L, null, true);
        CommunityFormMultiSelectListActivity page = Robolectric.buildActivity(CommunityFormMultiSelectListActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.list_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();

        list.performItemClick(list.getChildAt(first), first, first);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        list.performItemClick(list.getChildAt(first), first, first);
        page.findViewById(R.id.btn_confirm).performClick();

        assertEquals("[]", shadowOf(page).getResultIntent().getStringExtra(""));
    }
}
