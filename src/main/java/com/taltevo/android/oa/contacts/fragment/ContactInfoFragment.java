package com.taltevo.android.oa.contacts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;

/**
 * The card of a member of an organization (opened from an enterprise chat).
 * The member's name and number as the organization has them.
 */
public class ContactInfoFragment extends BaseFragment implements RestCallback {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ORGANIZATION_ID = "organization_id";

    private TextView mTextView;

    public static void newInstanceByOrganizationUser(Context context, Long userId, Long detailId, Long organizationId) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId == null ? 0L : userId);
        args.putLong(KEY_ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        FragmentLaunch.launch(context, ContactInfoFragment.class.getName(), args);
    }

    /** The card of a contact (by his user and his entry in the organization's contacts). */
    public static void newInstance(Context context, Long userId, Long detailId, Long contactId, Long organizationId, boolean showTitle) {
        newInstanceByOrganizationUser(context, userId, detailId, organizationId);
    }

    /** The card of a contact, telling the fragment when it closes (its contact may have been edited). */
    public static void newInstanceForResult(Fragment fragment, Long userId, Long detailId, Long contactId, Long organizationId, boolean showTitle, int requestCode) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId == null ? 0L : userId);
        args.putLong(KEY_ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        FragmentLaunch.launchForResult(fragment, ContactInfoFragment.class.getName(), args, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTextView = new TextView(getContext());
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(18);
        return mTextView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setUserId(getArguments().getLong(KEY_USER_ID));
        cmd.setOrganizationId(getArguments().getLong(KEY_ORGANIZATION_ID));
        RestConfigs.executeCommand(getContext(), cmd, this, 1, this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SceneContactV2DTO dto = ((UserGetContactInfoByUserIdRestResponse) response).getResponse();
        if (dto != null && mTextView != null) {
            mTextView.setText(dto.getContactName() + "\n" + (dto.getContactToken() == null ? "" : dto.getContactToken()));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
