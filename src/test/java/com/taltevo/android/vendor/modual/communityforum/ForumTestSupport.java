package com.taltevo.android.vendor.modual.communityforum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.communityforum.activity.DynamicEditActivity;
import com.taltevo.android.vendor.modual.communityforum.fragment.PostDetailBaseFragment;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumDynamicAddOrUpdateRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumVoteAddOrUpdateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.customsp.rest.customsp.forum.ForumDynamicGetRestResponse;
import com.taltevo.customsp.rest.customsp.forum.ForumVoteGetRestResponse;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateDynamicDTO;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateVoteDTO;
import com.taltevo.customsp.rest.forum.dto.VoteItemDTO;
import com.taltevo.rest.RestResponseBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps the forum tests share. */
public final class ForumTestSupport {

    private ForumTestSupport() {
    }

    static DynamicEditActivity openDynamicEditor(Activity host) {
        DynamicEditActivity.Companion.actionActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DynamicEditActivity.class, intent).setup().get();
    }

    /** Opens a post's page as a click on it in the list does. */
    static FragmentLaunch openDetail(Activity host, Class<? extends PostDetailBaseFragment> page, long postId) {
        PostDetailBaseFragment.launch(host, page, postId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    static PostDetailBaseFragment detailOf(FragmentLaunch page) {
        return (PostDetailBaseFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Publishes a dynamic as the editor does; returns its id. */
    public static long publishDynamic(Activity context, String content) {
        AddOrUpdateDynamicDTO dto = new AddOrUpdateDynamicDTO();
        dto.setContent(content);
        dto.setAddType(2);
        ForumDynamicGetRestResponse response = (ForumDynamicGetRestResponse) send(new ForumDynamicAddOrUpdateRequest(context, dto));
        return response.getResponse().getId();
    }

    /** Publishes a single-choice vote ending in a day, as the editor does; returns its id. */
    static long publishVote(Activity context, String title, String... options) {
        AddOrUpdateVoteDTO dto = new AddOrUpdateVoteDTO();
        dto.setTitle(title);
        dto.setAddType(2);
        dto.setSelectType(1);
        dto.setIsRepeat(0);
        dto.setEndTime(System.currentTimeMillis() + 24L * 3600 * 1000);
        List<VoteItemDTO> items = new ArrayList<>();
        for (String option : Arrays.asList(options)) {
            VoteItemDTO item = new VoteItemDTO();
            item.setContent(option);
            items.add(item);
        }
        dto.setItemList(items);
        ForumVoteGetRestResponse response = (ForumVoteGetRestResponse) send(new ForumVoteAddOrUpdateRequest(context, dto));
        return response.getResponse().getId();
    }

    private static RestResponseBase send(RestRequestBase request) {
        final RestResponseBase[] answer = new RestResponseBase[1];
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                answer[0] = response;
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
        RestRequestManager.addRequest(request.call(), ForumTestSupport.class);
        LogonTestHelper.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** Lets more than MildClickListener's interval pass, so that the next click on the same listener counts. */
    static void pause() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    static List<EditText> editTexts(View root) {
        List<EditText> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the date picker behind the row, turns its year wheel one on and confirms. */
    static void pickNextYear(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.widget_layout_wheels) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = dialog.findViewById(R.id.widget_layout_wheels);
        WheelView year = (WheelView) wheels.getChildAt(0);
        year.setCurrentItem(year.getCurrentItem() + 1);
        dialog.findViewById(R.id.tv_confirm).performClick();
        LogonTestHelper.waitUntil(() -> true);
    }
}
