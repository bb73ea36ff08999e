package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseFormSingleSelectListActivity<T> extends BaseFragmentActivity {
    public static final String KEY_OPTIONS = StringFog.decrypt("");
    public static final String KEY_SELECTED_OPTION = StringFog.decrypt("");
    public static final String KEY_HIDE_CLEAR_BTN = StringFog.decrypt("");

    private ZlSearchHintView zlSearchHintView;
    private ListView listView;

    private List<T> mOptions = new ArrayList<>();
    private T mSelectedOption;
    private BaseListSingleSelectAdapter<T> mAdapter;

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterDataChanged(mAdapter);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_single_select_list);
        parseArguments();
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.unregisterDataSetObserver(dataSetObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        if (mSelectedOption != null && !(mSelectedOption instanceof String && Utils.isNullString((String) mSelectedOption))) {
            zlNavigationBar.addTextMenuView(0, R.string.menu_clear);
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        switch (menuId) {
            case 0: {
                setResult(RESULT_OK, new Intent());
                finish();
                return true;
            }
        }
        return super.onMenuClick(menuId);
    }

    private void parseArguments() {
        try {
            List<T> list = parseOptionList(getIntent().getStringExtra(KEY_OPTIONS));
            if (CollectionUtils.isNotEmpty(list)) {
                mOptions.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSelectedOption = parseSelectedOption(getIntent(), KEY_SELECTED_OPTION);
    }

    private void initViews() {
        setNavigationBarToViewGroup((ViewGroup) findViewById(R.id.layout_toolbar));
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(getString(R.string.form_radio_page));
        } else {
            setTitle(mActionBarTitle);
        }

        View headerView = LayoutInflater.from(this).inflate(R.layout.list_item_form_single_select_header, null, false);
        zlSearchHintView = headerView.findViewById(R.id.search_hint_bar);
        zlSearchHintView.setSearchHint(R.string.menu_search);

        listView = findViewById(R.id.list_view);
        listView.addHeaderView(headerView);
        listView.addFooterView(new View(this));
        mAdapter = createAdapter(this, mOptions, mSelectedOption);
        mAdapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(mAdapter);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnSelectAndFinish(mOptions.get(position - listView.getHeaderViewsCount()));
            }
        });
        zlSearchHintView.setOnSearchBarClickListener(view -> onSearchBarClick(mOptions, mSelectedOption));
    }

    private void returnSelectAndFinish(T selectedOption) {
        Intent data = new Intent();
        setReturnSelectedData(data, selectedOption);
        setResult(RESULT_OK, data);
        finish();
    }

    // 提供对外刷新方法
    protected void updateOptions(List<T> options) {
        if (options == null) {
            return;
        }
        mOptions = options;
        if (mAdapter != null) {
            mAdapter.setList(options);
        }
    }

    protected abstract List<T> parseOptionList(String optionsJson);
    protected abstract T parseSelectedOption(Intent intent, String key);
    protected abstract BaseListSingleSelectAdapter<T> createAdapter(Context context, List<T> options, T selectedOption);
    protected abstract void setReturnSelectedData(Intent data, T selectedOption);
    protected abstract void onSearchBarClick(List<T> options, T selectedOption);
    protected abstract void onAdapterDataChanged(BaseListSingleSelectAdapter<T> adapter);
}
