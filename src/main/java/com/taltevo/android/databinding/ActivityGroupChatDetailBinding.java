package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.message.widget.TimePeriodSettingView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

/** View binding for R.layout.activity_group_chat_detail (written by hand in the form of the generated ones). */
public final class ActivityGroupChatDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDeleteAndExit;

    @NonNull
    public final Button btnDissolve;

    @NonNull
    public final GridView gridviewMember;

    @NonNull
    public final CircleImageView ivGroupchatAvatar;

    @NonNull
    public final ImageView ivNavigationNickname;

    @NonNull
    public final LinearLayout layoutChatInfo;

    @NonNull
    public final LinearLayout layoutDiscussionInfo;

    @NonNull
    public final LinearLayout layoutMember;

    @NonNull
    public final LinearLayout layoutMemberNickname;

    @NonNull
    public final TimePeriodSettingView timeperiodSettingView;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvChatInfoTitle;

    @NonNull
    public final TextView tvChatInfoValue;

    @NonNull
    public final TextView tvGroupchatName;

    @NonNull
    public final TextView tvMemberCount;

    @NonNull
    public final TextView tvMemberNickname;

    @NonNull
    public final TextView tvNicknameTitle;

    @NonNull
    public final ZlNavigationBar zlNavigationBar;

    private ActivityGroupChatDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDeleteAndExit,
            @NonNull Button btnDissolve,
            @NonNull GridView gridviewMember,
            @NonNull CircleImageView ivGroupchatAvatar,
            @NonNull ImageView ivNavigationNickname,
            @NonNull LinearLayout layoutChatInfo,
            @NonNull LinearLayout layoutDiscussionInfo,
            @NonNull LinearLayout layoutMember,
            @NonNull LinearLayout layoutMemberNickname,
            @NonNull TimePeriodSettingView timeperiodSettingView,
            @NonNull TextView tvCategory,
            @NonNull TextView tvChatInfoTitle,
            @NonNull TextView tvChatInfoValue,
            @NonNull TextView tvGroupchatName,
            @NonNull TextView tvMemberCount,
            @NonNull TextView tvMemberNickname,
            @NonNull TextView tvNicknameTitle,
            @NonNull ZlNavigationBar zlNavigationBar) {
        this.rootView = rootView;
        this.btnDeleteAndExit = btnDeleteAndExit;
        this.btnDissolve = btnDissolve;
        this.gridviewMember = gridviewMember;
        this.ivGroupchatAvatar = ivGroupchatAvatar;
        this.ivNavigationNickname = ivNavigationNickname;
        this.layoutChatInfo = layoutChatInfo;
        this.layoutDiscussionInfo = layoutDiscussionInfo;
        this.layoutMember = layoutMember;
        this.layoutMemberNickname = layoutMemberNickname;
        this.timeperiodSettingView = timeperiodSettingView;
        this.tvCategory = tvCategory;
        this.tvChatInfoTitle = tvChatInfoTitle;
        this.tvChatInfoValue = tvChatInfoValue;
        this.tvGroupchatName = tvGroupchatName;
        this.tvMemberCount = tvMemberCount;
        this.tvMemberNickname = tvMemberNickname;
        this.tvNicknameTitle = tvNicknameTitle;
        this.zlNavigationBar = zlNavigationBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupChatDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_delete_and_exit;
            Button btnDeleteAndExit = rootView.findViewById(id);
            if (btnDeleteAndExit == null) {
                break missingId;
            }

            id = R.id.btn_dissolve;
            Button btnDissolve = rootView.findViewById(id);
            if (btnDissolve == null) {
                break missingId;
            }

            id = R.id.gridview_member;
            GridView gridviewMember = rootView.findViewById(id);
            if (gridviewMember == null) {
                break missingId;
            }

            id = R.id.iv_groupchat_avatar;
            CircleImageView ivGroupchatAvatar = rootView.findViewById(id);
            if (ivGroupchatAvatar == null) {
                break missingId;
            }

            id = R.id.iv_navigation_nickname;
            ImageView ivNavigationNickname = rootView.findViewById(id);
            if (ivNavigationNickname == null) {
                break missingId;
            }

            id = R.id.layout_chat_info;
            LinearLayout layoutChatInfo = rootView.findViewById(id);
            if (layoutChatInfo == null) {
                break missingId;
            }

            id = R.id.layout_discussion_info;
            LinearLayout layoutDiscussionInfo = rootView.findViewById(id);
            if (layoutDiscussionInfo == null) {
                break missingId;
            }

            id = R.id.layout_member;
            LinearLayout layoutMember = rootView.findViewById(id);
            if (layoutMember == null) {
                break missingId;
            }

            id = R.id.layout_member_nickname;
            LinearLayout layoutMemberNickname = rootView.findViewById(id);
            if (layoutMemberNickname == null) {
                break missingId;
            }

            id = R.id.timeperiod_setting_view;
            TimePeriodSettingView timeperiodSettingView = rootView.findViewById(id);
            if (timeperiodSettingView == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_chat_info_title;
            TextView tvChatInfoTitle = rootView.findViewById(id);
            if (tvChatInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_chat_info_value;
            TextView tvChatInfoValue = rootView.findViewById(id);
            if (tvChatInfoValue == null) {
                break missingId;
            }

            id = R.id.tv_groupchat_name;
            TextView tvGroupchatName = rootView.findViewById(id);
            if (tvGroupchatName == null) {
                break missingId;
            }

            id = R.id.tv_member_count;
            TextView tvMemberCount = rootView.findViewById(id);
            if (tvMemberCount == null) {
                break missingId;
            }

            id = R.id.tv_member_nickname;
            TextView tvMemberNickname = rootView.findViewById(id);
            if (tvMemberNickname == null) {
                break missingId;
            }

            id = R.id.tv_nickname_title;
            TextView tvNicknameTitle = rootView.findViewById(id);
            if (tvNicknameTitle == null) {
                break missingId;
            }

            id = R.id.zl_navigation_bar;
            ZlNavigationBar zlNavigationBar = rootView.findViewById(id);
            if (zlNavigationBar == null) {
                break missingId;
            }

            return new ActivityGroupChatDetailBinding((LinearLayout) rootView, btnDeleteAndExit, btnDissolve, gridviewMember, ivGroupchatAvatar, ivNavigationNickname, layoutChatInfo, layoutDiscussionInfo, layoutMember, layoutMemberNickname, timeperiodSettingView, tvCategory, tvChatInfoTitle, tvChatInfoValue, tvGroupchatName, tvMemberCount, tvMemberNickname, tvNicknameTitle, zlNavigationBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
