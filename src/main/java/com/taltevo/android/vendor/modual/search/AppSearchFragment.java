package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The launch pad's apps whose name holds the keyword; a tap opens the app as the launch pad does. */
public class AppSearchFragment extends BaseSearchV2Fragment {

    private ListView mListView;
    private TextView mTvEmpty;
    private final List<LaunchPadApp> mApps = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.list_view);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, v, position, id) -> {
            LaunchPadApp app = mApps.get(position);
            ModuleDispatchingController.forward(getActivity(), app.getAccessControlType(), app.getRouter());
        });
        onSearchRequest();
    }

    @Override
    public void onEditTextChange(String keyword) {
        this.keyword = keyword;
        onSearchRequest();
    }

    @Override
    public void onSearchRequest() {
        if (mAdapter == null) {
            return;
        }
        mApps.clear();
        if (!Utils.isNullString(keyword) && !keyword.trim().isEmpty()) {
            mApps.addAll(LaunchPadAppsCache.search(requireContext(), keyword.trim()));
        }
        List<String> names = new ArrayList<>();
        for (LaunchPadApp app : mApps) {
            names.add(app.getName());
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        mTvEmpty.setVisibility(!Utils.isNullString(keyword) && mApps.isEmpty() ? View.VISIBLE : View.GONE);
        if (mTvEmpty.getVisibility() == View.VISIBLE) {
            mTvEmpty.setText(getString(R.string.search_empty_tip, keyword));
        }
    }
}
