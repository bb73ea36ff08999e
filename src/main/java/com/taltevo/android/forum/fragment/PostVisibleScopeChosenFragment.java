package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the communities a post is shown in, from the scopes the server last named
 * (TopicSendScopeCache); "confirm" hands the chosen region ids back as JSON (extra KEY_SCOPE).
 */
public class PostVisibleScopeChosenFragment extends BaseFragment {

    public static final String KEY_SCOPE = StringFog.decrypt("");
    private static final String ARG_SELECTED = "visible_scope_selected";

    private final List<TopicScopeDTO> mScopes = new ArrayList<>();

    public static Intent buildIntent(Context context, List<Long> selectedRegionIds) {
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED, GsonHelper.toJson(selectedRegionIds == null ? new ArrayList<Long>() : selectedRegionIds));
        return FragmentLaunch.newIntent(context, PostVisibleScopeChosenFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_visible_scope, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.activity_select_visibility_range);
        List<String> names = new ArrayList<>();
        for (TopicScopeDTO scope : TopicSendScopeCache.getAll(getContext())) {
            if (scope.getLeafFlag() == null || scope.getLeafFlag() != 0) {
                mScopes.add(scope);
                names.add(scope.getName());
            }
        }
        final ListView list = view.findViewById(R.id.list_view);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        String selectedJson = getArguments() == null ? null : getArguments().getString(ARG_SELECTED);
        List<Long> selected = GsonHelper.fromJson(selectedJson, new com.google.gson.reflect.TypeToken<List<Long>>() {
        }.getType());
        for (int i = 0; selected != null && i < mScopes.size(); i++) {
            list.setItemChecked(i, selected.contains(mScopes.get(i).getVisibleRegionId()));
        }
        view.findViewById(R.id.btn_scope_confirm).setOnClickListener(v -> {
            List<Long> chosen = new ArrayList<>();
            for (int i = 0; i < mScopes.size(); i++) {
                if (list.isItemChecked(i)) {
                    chosen.add(mScopes.get(i).getVisibleRegionId());
                }
            }
            Intent data = new Intent();
            data.putExtra(KEY_SCOPE, GsonHelper.toJson(chosen));
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });
    }
}
