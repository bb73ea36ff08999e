package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.user.account.view.AccountNickInfoView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The "me" tab (index type me): the account header (avatar and nickname, opening the profile
 * editor), the user's posts, the password change and the logoff.
 */
public class AccountFragment extends BaseFragment {

    private AccountNickInfoView mNickInfoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        LinearLayout header = view.findViewById(R.id.layout_account_header);
        mNickInfoView = new AccountNickInfoView(getActivity(), header, true, 0);
        header.addView(mNickInfoView.getView());
        mNickInfoView.bindData(new ArrayList<>());

        view.findViewById(R.id.layout_my_posts).setOnClickListener(mClickListener);
        view.findViewById(R.id.layout_change_password).setOnClickListener(mClickListener);
        view.findViewById(R.id.btn_logoff).setOnClickListener(mClickListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            boolean loggedIn = LogonHelper.isLoggedIn();
            view.findViewById(R.id.layout_my_posts).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.layout_change_password).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.btn_logoff).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        }
    }

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_my_posts) {
                PostAndActivityOfMineFragment.actionActivity(getActivity(), 0);
            } else if (v.getId() == R.id.layout_change_password) {
                PasswordModifyActivity.actionActivity(getActivity(), null, null);
            } else if (v.getId() == R.id.btn_logoff) {
                EventBus.getDefault().post(new LogoffEvent());
            }
        }
    };
}
