package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * A placeholder page of a pager that creates its real fragment (named by class) only when the
 * page is first shown, so that pages the user never opens are never built.
 */
public class FragmentDelayer extends Fragment {

    private static final String KEY_CLASS_NAME = "fragment_delayer_class_name";
    private static final String KEY_ARGUMENTS = "fragment_delayer_arguments";

    public static FragmentDelayer newInstance(String fragmentClassName, Bundle args) {
        FragmentDelayer delayer = new FragmentDelayer();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASS_NAME, fragmentClassName);
        bundle.putBundle(KEY_ARGUMENTS, args);
        delayer.setArguments(bundle);
        return delayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.utils_fragment_delayer_container);
        return frame;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            loadFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadFragment();
        }
    }

    private Fragment getFragment() {
        return getChildFragmentManager().findFragmentById(R.id.utils_fragment_delayer_container);
    }

    private void loadFragment() {
        if (getFragment() != null || getArguments() == null || getChildFragmentManager().isStateSaved()) {
            return;
        }
        String className = getArguments().getString(KEY_CLASS_NAME);
        if (className == null) {
            return;
        }
        Fragment fragment = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), className);
        fragment.setArguments(getArguments().getBundle(KEY_ARGUMENTS));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.utils_fragment_delayer_container, fragment)
                .commitNow();
    }
}
