package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** Binds the views of R.layout.fragment_account_for_innoplus (written by hand in the form of the generated bindings). */
public final class FragmentAccountForInnoplusBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutUserInfo;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvCompanyInfo;

    @NonNull
    public final LinearLayout layoutAccountLevel;

    @NonNull
    public final LinearLayout layoutMember;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvMemberLevel;

    @NonNull
    public final LinearLayout layoutMemberLevelUpgrade;

    @NonNull
    public final TextView tvMemberLevelUpgrade;

    @NonNull
    public final LinearLayout layoutIntegral;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final LinearLayout layoutCoupon;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final LinearLayout layoutRedeemPoints;

    @NonNull
    public final LinearLayout layoutMyApply;

    @NonNull
    public final LinearLayout layoutMyPost;

    @NonNull
    public final LinearLayout layoutMyFavourites;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutSettings;

    private FragmentAccountForInnoplusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutUserInfo, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvCompanyInfo, @NonNull LinearLayout layoutAccountLevel, @NonNull LinearLayout layoutMember, @NonNull TextView tvAccount, @NonNull TextView tvMemberLevel, @NonNull LinearLayout layoutMemberLevelUpgrade, @NonNull TextView tvMemberLevelUpgrade, @NonNull LinearLayout layoutIntegral, @NonNull TextView tvIntegral, @NonNull LinearLayout layoutCoupon, @NonNull TextView tvCoupon, @NonNull LinearLayout layoutRedeemPoints, @NonNull LinearLayout layoutMyApply, @NonNull LinearLayout layoutMyPost, @NonNull LinearLayout layoutMyFavourites, @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutSettings) {
        this.rootView = rootView;
        this.layoutUserInfo = layoutUserInfo;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.tvCompanyInfo = tvCompanyInfo;
        this.layoutAccountLevel = layoutAccountLevel;
        this.layoutMember = layoutMember;
        this.tvAccount = tvAccount;
        this.tvMemberLevel = tvMemberLevel;
        this.layoutMemberLevelUpgrade = layoutMemberLevelUpgrade;
        this.tvMemberLevelUpgrade = tvMemberLevelUpgrade;
        this.layoutIntegral = layoutIntegral;
        this.tvIntegral = tvIntegral;
        this.layoutCoupon = layoutCoupon;
        this.tvCoupon = tvCoupon;
        this.layoutRedeemPoints = layoutRedeemPoints;
        this.layoutMyApply = layoutMyApply;
        this.layoutMyPost = layoutMyPost;
        this.layoutMyFavourites = layoutMyFavourites;
        this.layoutFeedback = layoutFeedback;
        this.layoutSettings = layoutSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountForInnoplusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountForInnoplusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_for_innoplus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountForInnoplusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_user_info;
            LinearLayout layoutUserInfo = rootView.findViewById(id);
            if (layoutUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_company_info;
            TextView tvCompanyInfo = rootView.findViewById(id);
            if (tvCompanyInfo == null) {
                break missingId;
            }

            id = R.id.layout_account_level;
            LinearLayout layoutAccountLevel = rootView.findViewById(id);
            if (layoutAccountLevel == null) {
                break missingId;
            }

            id = R.id.layout_member;
            LinearLayout layoutMember = rootView.findViewById(id);
            if (layoutMember == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_member_level;
            TextView tvMemberLevel = rootView.findViewById(id);
            if (tvMemberLevel == null) {
                break missingId;
            }

            id = R.id.layout_member_level_upgrade;
            LinearLayout layoutMemberLevelUpgrade = rootView.findViewById(id);
            if (layoutMemberLevelUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_member_level_upgrade;
            TextView tvMemberLevelUpgrade = rootView.findViewById(id);
            if (tvMemberLevelUpgrade == null) {
                break missingId;
            }

            id = R.id.layout_integral;
            LinearLayout layoutIntegral = rootView.findViewById(id);
            if (layoutIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.layout_coupon;
            LinearLayout layoutCoupon = rootView.findViewById(id);
            if (layoutCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = rootView.findViewById(id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.layout_redeem_points;
            LinearLayout layoutRedeemPoints = rootView.findViewById(id);
            if (layoutRedeemPoints == null) {
                break missingId;
            }

            id = R.id.layout_my_apply;
            LinearLayout layoutMyApply = rootView.findViewById(id);
            if (layoutMyApply == null) {
                break missingId;
            }

            id = R.id.layout_my_post;
            LinearLayout layoutMyPost = rootView.findViewById(id);
            if (layoutMyPost == null) {
                break missingId;
            }

            id = R.id.layout_my_favourites;
            LinearLayout layoutMyFavourites = rootView.findViewById(id);
            if (layoutMyFavourites == null) {
                break missingId;
            }

            id = R.id.layout_feedback;
            LinearLayout layoutFeedback = rootView.findViewById(id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layout_settings;
            LinearLayout layoutSettings = rootView.findViewById(id);
            if (layoutSettings == null) {
                break missingId;
            }

            return new FragmentAccountForInnoplusBinding((LinearLayout) rootView, layoutUserInfo, ivAvatar, tvNickName, tvCompanyInfo, layoutAccountLevel, layoutMember, tvAccount, tvMemberLevel, layoutMemberLevelUpgrade, tvMemberLevelUpgrade, layoutIntegral, tvIntegral, layoutCoupon, tvCoupon, layoutRedeemPoints, layoutMyApply, layoutMyPost, layoutMyFavourites, layoutFeedback, layoutSettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
