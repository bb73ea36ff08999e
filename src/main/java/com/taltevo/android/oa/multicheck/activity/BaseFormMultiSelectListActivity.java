package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A form field's multi-choice page: the choices (from the intent, or loaded by the subclass),
 * each ticked or unticked by a click; below, how many are chosen (a click shows them, to remove
 * some) and "confirm", which hands the chosen list back as JSON (extra KEY_SELECTED_LIST). The
 * search bar opens the subclass's search page, whose choice comes back the same way.
 */
public abstract class BaseFormMultiSelectListActivity<Multi, Selected> extends BaseFragmentActivity {

    public static final String KEY_MULTI_LIST = StringFog.decrypt("");
    public static final String KEY_SELECTED_LIST = StringFog.decrypt("");

    private ListView mListView;
    private TextView mTvSelectedCount;
    private BaseListMultiSelectAdapter<Multi, Selected> mAdapter;
    private List<Multi> mMultiList = new ArrayList<>();
    private List<Selected> mSelectedList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onAdapterDataChanged(mAdapter);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list);
        parseIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        super.onDestroy();
    }

    private void parseIntent() {
        try {
            List<Multi> multi = parseMultiList(getIntent().getStringExtra(KEY_MULTI_LIST));
            if (CollectionUtils.isNotEmpty(multi)) {
                mMultiList = multi;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            List<Selected> selected = parseSelectedList(getIntent().getStringExtra(KEY_SELECTED_LIST));
            if (CollectionUtils.isNotEmpty(selected)) {
                mSelectedList = selected;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        setNavigationBarToViewGroup((ViewGroup) findViewById(R.id.layout_toolbar));
        setTitle(Utils.isNullString(mActionBarTitle) ? getString(R.string.multi_page) : mActionBarTitle);
        View header = LayoutInflater.from(this).inflate(R.layout.list_item_form_single_select_header, null, false);
        ZlSearchHintView searchBar = header.findViewById(R.id.search_hint_bar);
        searchBar.setSearchHint(R.string.menu_search);
        searchBar.setOnSearchBarClickListener(view -> onSearchBarClick(mMultiList, mSelectedList));
        mListView = findViewById(R.id.list_view);
        mListView.addHeaderView(header);
        mAdapter = createAdapter(this, mMultiList, mSelectedList);
        mAdapter.registerDataSetObserver(mObserver);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                int real = position - mListView.getHeaderViewsCount();
                if (real < 0 || real >= mMultiList.size()) {
                    return;
                }
                Multi data = mMultiList.get(real);
                Selected selected = selectedListContains(mSelectedList, data);
                if (selected != null) {
                    selectedListRemoveData(mSelectedList, selected);
                } else {
                    selectedListAddData(mSelectedList, data);
                }
                mAdapter.setSelectedList(mSelectedList);
                updateSelectedCount();
            }
        });
        mTvSelectedCount = findViewById(R.id.tv_selected_count);
        mTvSelectedCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mSelectedList.isEmpty()) {
                    return;
                }
                BaseSelectedFormDialog<Selected> dialog = createSelectedFormDialog(BaseFormMultiSelectListActivity.this, mSelectedList);
                dialog.setOnSelectedChangedListener(() -> {
                    mAdapter.setSelectedList(mSelectedList);
                    updateSelectedCount();
                });
                dialog.show();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                Intent data = new Intent();
                data.putExtra(KEY_SELECTED_LIST, GsonHelper.toJson(mSelectedList));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateSelectedCount();
    }

    private void updateSelectedCount() {
        mTvSelectedCount.setText(getString(R.string.form_selected_count_format, mSelectedList.size()));
    }

    /** The choices loaded later (from the server, the cache). */
    protected void updateMultiList(List<Multi> multiList) {
        if (multiList == null) {
            return;
        }
        mMultiList = multiList;
        if (mAdapter != null) {
            mAdapter.setList(multiList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            List<Selected> selected = parseSelectedList(data.getStringExtra(KEY_SELECTED_LIST));
            mSelectedList = selected == null ? new ArrayList<>() : selected;
            mAdapter.setSelectedList(mSelectedList);
            updateSelectedCount();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract List<Multi> parseMultiList(String multiListJson);

    protected abstract List<Selected> parseSelectedList(String selectedListJson);

    protected abstract void onAdapterDataChanged(BaseListMultiSelectAdapter<Multi, Selected> adapter);

    protected abstract BaseListMultiSelectAdapter<Multi, Selected> createAdapter(Context context, List<Multi> multiList, List<Selected> selectedList);

    protected abstract Selected selectedListContains(List<Selected> selectedList, Multi item);

    protected abstract void selectedListRemoveData(List<Selected> selectedList, Selected item);

    protected abstract void selectedListAddData(List<Selected> selectedList, Multi item);

    protected abstract BaseSelectedFormDialog<Selected> createSelectedFormDialog(Context context, List<Selected> selectedList);

    protected abstract void onSearchBarClick(List<Multi> multiList, List<Selected> selectedList);
}
