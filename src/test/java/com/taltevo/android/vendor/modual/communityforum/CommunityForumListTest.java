package com.taltevo.android.vendor.modual.communityforum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.communityforum.adapter.CommunityForumAdapter;
import com.taltevo.android.vendor.modual.communityforum.fragment.CommunityForumFragment;
import com.taltevo.customsp.rest.forum.vo.PostsVO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

import java.util.ArrayList;
import java.util.List;

/** The community forum's page (route forum-circle/index, as the launch pad's forum item opens it): the posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityForumListTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theForumListsThePosts() {
        ForumTestSupport.publishDynamic(mHost, "Lost cat, grey with a white paw");
        ForumTestSupport.publishDynamic(mHost, "Who wants tomatoes from my garden?");

        assertTrue(Router.open(mHost, "zl://forum-circle/index?appId=3&moduleId=3"));
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_shots);
        CommunityForumAdapter adapter = (CommunityForumAdapter) list.getAdapter();
        LogonTestHelper.waitUntil(() -> adapter.getPosts().size() == 2);

        List<String> contents = new ArrayList<>();
        for (PostsVO post : adapter.getPosts()) {
            contents.add(post.getContent());
        }
        assertTrue(contents.contains("Who wants tomatoes from my garden?"));
        assertTrue(contents.contains("Lost cat, grey with a white paw"));
    }

    @Test
    public void aClosedForumPageIsLetGo() {
        assertTrue(Router.open(mHost, "zl://forum-circle/index?appId=3&moduleId=3"));
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(mHost).getNextStartedActivity()).setup();
        WeakReference<Fragment> page = new WeakReference<>(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertTrue(page.get() instanceof CommunityForumFragment);
        controller.pause().stop().destroy();
        controller = null;

        // requests still under way hold the page until they end
        LogonTestHelper.waitUntil(() -> {
            System.gc();
            return page.get() == null;
        });
    }
}
