package com.taltevo.android.developer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.uidebug.zlimageview.ZlImageViewTestDemoFragment;
import com.taltevo.android.sdk.widget.panel.demo.DatePickerDemoFragment;

/** The UI widgets' demo pages of the developer options: one row each, a tap opens it. */
public class UiDebugFragment extends BaseFragment {

    private static final int[] TITLES = {R.string.developer_ui_zl_image_view, R.string.developer_ui_date_picker};
    private static final String[] PAGES = {ZlImageViewTestDemoFragment.class.getName(), DatePickerDemoFragment.class.getName()};

    public static void actionActivity(Activity activity) {
        FragmentLaunch.launch(activity, UiDebugFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.developer_ui_debug);
        ListView list = new ListView(inflater.getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        for (int title : TITLES) {
            adapter.add(getString(title));
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> FragmentLaunch.launch(getActivity(), PAGES[position]));
        return list;
    }
}
