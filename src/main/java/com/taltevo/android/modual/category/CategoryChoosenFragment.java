package com.taltevo.android.modual.category;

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
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a category (e.g. of a club) from the server's list for the type below the parent; hands
 * back its id (KEY_ID) and name (KEY_NAME).
 */
public class CategoryChoosenFragment extends BaseFragment implements RestCallback {

    public static final String KEY_ID = StringFog.decrypt("");
    public static final String KEY_NAME = StringFog.decrypt("");
    private static final String ARG_TYPE = "category_type";
    private static final String ARG_PARENT_ID = "category_parent_id";
    private static final String ARG_SELECTED_ID = "category_selected_id";

    private final List<CategoryDTO> mCategories = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private long mSelectedId;

    public static Intent buildIntent(Context context, int type, long parentId, Long selectedId, boolean multiLevel) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putLong(ARG_PARENT_ID, parentId);
        args.putLong(ARG_SELECTED_ID, selectedId == null ? 0 : selectedId);
        return FragmentLaunch.newIntent(context, CategoryChoosenFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_choosen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.category_choose_title);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mSelectedId = args.getLong(ARG_SELECTED_ID);
        ListView list = view.findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, v, position, id) -> {
            CategoryDTO category = mCategories.get(position);
            Intent data = new Intent();
            data.putExtra(KEY_ID, category.getId());
            data.putExtra(KEY_NAME, category.getName());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });
        ListCategoriesCommand cmd = new ListCategoriesCommand();
        cmd.setType(args.getInt(ARG_TYPE));
        cmd.setParentId(args.getLong(ARG_PARENT_ID));
        ListCategoriesRequest request = new ListCategoriesRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<CategoryDTO> categories = ((ListCategoriesRestResponse) response).getResponse();
        mCategories.clear();
        mAdapter.clear();
        if (categories != null) {
            mCategories.addAll(categories);
            for (CategoryDTO category : categories) {
                mAdapter.add(category.getName());
            }
        }
        ListView list = getView() == null ? null : getView().findViewById(R.id.list_view);
        for (int i = 0; list != null && i < mCategories.size(); i++) {
            if (mCategories.get(i).getId() != null && mCategories.get(i).getId() == mSelectedId) {
                list.setItemChecked(i, true);
            }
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
