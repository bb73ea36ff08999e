package com.taltevo.android.modual.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.modual.mine.activity.PostSearchActivity;
import com.taltevo.android.modual.mine.fragment.DraftActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumDynamicAddOrUpdateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateDynamicDTO;
import com.taltevo.rest.RestResponseBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My posts (the me tab's entry): the user's published posts by category, the drafts in the draft box. */
@RunWith(RobolectricTestRunner.class)
public class PostAndActivityOfMineTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void myPostsListTheUsersPosts() {
        publish("Bike for sale", 2);
        publish("Half-written notice", 1);

        FragmentLaunch page = openMyPosts();
        ListView list = page.findViewById(R.id.list_view);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bike for sale", list.getAdapter().getItem(0));

        // the bar's draft icon, tapped once the page has loaded the drafts, opens the draft box with them
        Intent[] next = new Intent[1];
        LogonTestHelper.waitUntil(() -> {
            barIcons(page).get(1).performClick();
            next[0] = shadowOf(page).getNextStartedActivity();
            return next[0] != null && next[0].getStringExtra("post_json") != null && next[0].getStringExtra("post_json").contains("Half-written");
        });
        assertEquals(DraftActivity.class.getName(), next[0].getComponent().getClassName());
        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class, next[0]).setup().get();
        assertEquals("Half-written notice", ((ListView) drafts.findViewById(R.id.list_view)).getAdapter().getItem(0));
    }

    /** The search menu of my posts finds the user's published posts that hold the word; a blank word is not searched. */
    @Test
    public void theSearchFindsTheUsersPostsWithTheWord() {
        publish("Bike for sale", 2);
        publish("Old bike lights, barely used", 2);
        publish("Garden chairs", 2);
        FragmentLaunch page = openMyPosts();
        barIcons(page).get(0).performClick();
        PostSearchActivity search = AccountTestHelper.next(page, PostSearchActivity.class);
        EditText edit = search.findViewById(R.id.edit_search);
        ListView list = search.findViewById(R.id.list_view);

        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LogonTestHelper.waitUntil(() -> true);
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());

        edit.setText("BIKE");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("Old bike lights, barely used", list.getAdapter().getItem(0));
        assertEquals("Bike for sale", list.getAdapter().getItem(1));
    }

    /** "My favourites" has no content category here: the page says it is empty. */
    @Test
    public void favouritesWithoutCategoriesShowEmpty() {
        FragmentLaunch page = open(1);
        String empty = page.getString(R.string.form_no_data);
        LogonTestHelper.waitUntil(() -> shows(page.getWindow().getDecorView(), empty));

        assertNull(((ViewPager) page.findViewById(R.id.view_pager)).getAdapter());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** As the me tab's "My posts" row opens it; shown once its first category's page has listed the posts. */
    private static FragmentLaunch openMyPosts() {
        AccountFragment me = AccountTestHelper.openMeTab();
        AccountTestHelper.click(me.getView().findViewById(R.id.layout_my_posts));
        FragmentLaunch page = AccountTestHelper.next(me.getActivity(), FragmentLaunch.class);
        LogonTestHelper.waitUntil(() -> {
            ListView shown = page.findViewById(R.id.list_view);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > 0;
        });
        return page;
    }

    /** The icon menus of the page's bar (after its back arrow): search, then the draft box. */
    private static List<View> barIcons(FragmentLaunch page) {
        List<View> icons = MessageTestHelper.menuIcons(page.getNavigationBar());
        return icons.subList(icons.size() - 2, icons.size());
    }

    /** By the page's own opener (no screen opens "My favourites"). */
    private FragmentLaunch open(int actionType) {
        PostAndActivityOfMineFragment.actionActivity(mHost, actionType);
        return Robolectric.buildActivity(FragmentLaunch.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
    }

    /** Sends a dynamic as the forum's editor does: add type 2 publishes, 1 keeps a draft. */
    private void publish(String content, int addType) {
        AddOrUpdateDynamicDTO dto = new AddOrUpdateDynamicDTO();
        dto.setContent(content);
        dto.setAddType(addType);
        final List<RestResponseBase> answer = new ArrayList<>();
        ForumDynamicAddOrUpdateRequest request = new ForumDynamicAddOrUpdateRequest(mHost, dto);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                answer.add(response);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                throw new AssertionError(errorCode + " " + errorDescription);
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        LogonTestHelper.waitUntil(() -> !answer.isEmpty());
    }
}
