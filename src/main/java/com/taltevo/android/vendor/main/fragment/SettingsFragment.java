package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.PasswordModifyActivity;

import org.greenrobot.eventbus.EventBus;

/** The system settings page of a personal centre: the password change and the logoff, under the title it was opened with. */
public class SettingsFragment extends BaseFragment {

    private static final String KEY_TITLE = "settings_title";

    public static void actionActivity(Context context, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        FragmentLaunch.launch(context, SettingsFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.layout_change_password).setOnClickListener(mClickListener);
        view.findViewById(R.id.btn_logoff).setOnClickListener(mClickListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getString(KEY_TITLE) != null) {
            setTitle(getArguments().getString(KEY_TITLE));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            boolean loggedIn = LogonHelper.isLoggedIn();
            view.findViewById(R.id.layout_change_password).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.btn_logoff).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        }
    }

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_change_password) {
                PasswordModifyActivity.actionActivity(getActivity(), null, null);
            } else if (v.getId() == R.id.btn_logoff) {
                EventBus.getDefault().post(new LogoffEvent());
            }
        }
    };
}
