package com.taltevo.android.vendor.modual.communityforum.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.communityforum.activity.DynamicEditActivity;
import com.taltevo.android.vendor.modual.communityforum.activity.VoteEditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum's "new post" button: a round button at the bottom right of the list that offers a
 * new dynamic or a new vote of the forum (app) shown.
 */
public class ActionsMenuHelper {

    public static final int ITEM_DYNAMIC = 1;
    public static final int ITEM_VOTE = 2;

    private final Fragment mFragment;
    private final long mAppId;
    private BottomDialog mDialog;

    public ActionsMenuHelper(Fragment fragment, ViewGroup container, long appId) {
        mFragment = fragment;
        mAppId = appId;
        if (container == null) {
            return;
        }
        FloatingActionButton button = new FloatingActionButton(container.getContext());
        button.setId(R.id.fab_forum_actions);
        button.setImageResource(R.drawable.ic_forum_action_add);
        int margin = DensityUtils.dp2px(container.getContext(), 16f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        container.addView(button, params);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(android.view.View view) {
                showActions();
            }
        });
    }

    public void showActions() {
        Activity activity = mFragment.getActivity();
        if (activity == null || !AccessController.verify(activity, Access.AUTH)) {
            return;
        }
        if (mDialog == null) {
            List<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(ITEM_DYNAMIC, activity.getString(R.string.menu_new_dynamic)));
            items.add(new BottomDialogItem(ITEM_VOTE, activity.getString(R.string.menu_new_vote)));
            mDialog = new BottomDialog(activity, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    onAction(item.id);
                }
            });
        }
        mDialog.show();
    }

    /** Opens the editor of the action (ITEM_DYNAMIC or ITEM_VOTE). */
    public void onAction(int id) {
        Activity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        GenericDataHelper.setAppId(mAppId);
        if (id == ITEM_DYNAMIC) {
            DynamicEditActivity.Companion.actionActivity(activity);
        } else if (id == ITEM_VOTE) {
            VoteEditActivity.Companion.actionActivity(activity);
        }
    }
}
