package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.modual.communityforum.ForumTestSupport;
import com.taltevo.android.vendor.modual.communityforum.adapter.CommunityForumAdapter;
import com.taltevo.rest.launchpadbase.IndexDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A main-screen tab of one application: the page of the route its index entry names. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTabFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theForumTabShowsTheForumsPosts() {
        MainActivity main = HomeTestSupport.logonToMainScreen(UserEndpoints.GANGWAN_NAMESPACE_ID);
        ForumTestSupport.publishDynamic(main, "Ferry times change on Monday");
        ForumTestSupport.publishDynamic(main, "Who lost a blue umbrella at pier 3?");

        View root = HomeTestSupport.openTab(main, "Forum");
        LogonTestHelper.waitUntil(() -> root.findViewById(R.id.rv_shots) != null);
        RecyclerView list = root.findViewById(R.id.rv_shots);
        CommunityForumAdapter adapter = (CommunityForumAdapter) list.getAdapter();
        LogonTestHelper.waitUntil(() -> adapter.getPosts().size() == 2);
    }

    /** A route that names no page (here a screen of its own) shows the router error with the route. */
    @Test
    public void aRouteWithoutAPageShowsTheRouterError() {
        LogonTestHelper.logonSeededUser();
        IndexDTO entry = new IndexDTO();
        entry.setType("application");
        entry.setName("Card");
        entry.setConfigJson("{\"router\":\"zl://smart-card/index\"}");
        BaseCombo combo = StandardComboType.APPLICATION.getCombo();
        combo.setIndexDTO(entry);
        combo.setName(entry.getName());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = FragmentLaunch.newIntent(host, combo.getFragmentClassName(), combo.getArguments());
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        LogonTestHelper.waitUntil(() -> screen.findViewById(R.id.utils_router_error_text) != null);

        TextView error = screen.findViewById(R.id.utils_router_error_text);
        assertEquals(screen.getString(R.string.utils_router_error) + "\nzl://smart-card/index", error.getText().toString());
    }
}
