package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.model.FormSelectSearchResult;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseFormSingleSelectSearchListActivity<T> extends BaseFragmentActivity {
    public static final String KEY_OPTIONS = StringFog.decrypt("");
    public static final String KEY_SELECTED_OPTION = StringFog.decrypt("");

    private ListView listView;
    private TextView tvEmptyTip;
    private EditText editSearchKeyword;
    private List<T> mOptions = new ArrayList<>();
    private List<T> searchList = new ArrayList<>();

    private T mSelectedOption;
    private BaseListSingleSelectAdapter<T> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list_search);
        parseArguments();
        initViews();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        editSearchKeyword.removeCallbacks(searchTask);
        super.onDestroy();
    }

    @Override
    public void finish() {
        hideSoftInputFromWindow();
        //页面退出动画
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
        super.finish();
    }

    private void parseArguments() {
        try{
            List<T> list = parseOptionList(getIntent().getStringExtra(KEY_OPTIONS));
            if (CollectionUtils.isNotEmpty(list)) {
                mOptions.addAll(list);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        mSelectedOption = parseSelectedOption(getIntent(), KEY_SELECTED_OPTION);
    }

    private void initViews() {
        ZlNavigationBar zlNavigationBar = findViewById(R.id.zl_navigation_bar);
        setNavigationBar(zlNavigationBar);

        View customView = new SearchView(this);
        ((SearchView) customView).setQueryHint(getString(R.string.search));
        ((SearchView) customView).onActionViewExpanded();
        // 获取到内部的输入框
        editSearchKeyword = customView.findViewById(R.id.search_src_text);
        editSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearchKeyword.setTextSize(16);
        editSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editSearchKeyword.setEnabled(true);
        editSearchKeyword.requestFocus();
        zlNavigationBar.setCustomView(customView);

        listView = findViewById(R.id.list_view);
        listView.addHeaderView(new View(this));
        listView.addFooterView(new View(this));
        mAdapter = createAdapter(this, searchList, mSelectedOption);
        listView.setAdapter(mAdapter);
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnSelectAndFinish(searchList.get(position - listView.getHeaderViewsCount()));
            }
        });
        editSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editSearchKeyword.removeCallbacks(searchTask);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchList.clear();
                    mAdapter.setList(searchList);
                    tvEmptyTip.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    editSearchKeyword.postDelayed(searchTask, 500);
                }
            }
        });
    }

    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            final String keyword = editSearchKeyword.getText().toString();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, FormSelectSearchResult<T>, Object>
                    (BaseFormSingleSelectSearchListActivity.this) {
                @Override
                protected FormSelectSearchResult<T> doInBackground(Object ref, Object... params) {
                    return search(mOptions, keyword);
                }

                @Override
                protected void onPostExecute(Object ref, FormSelectSearchResult<T> result) {
                    searchList = result.getResult();
                    mAdapter.setList(searchList);

                    if(result.getStatus() == FormSelectSearchResult.Status.FAILURE){
                        tvEmptyTip.setText(Utils.isNullString(result.getErrorDesc()) ? getString(R.string.hint_api_error) : result.getErrorDesc());
                        tvEmptyTip.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        if (CollectionUtils.isEmpty(searchList)) {
                            tvEmptyTip.setText(getString(R.string.multi_form_search_empty, keyword));
                            tvEmptyTip.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            tvEmptyTip.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    hideProgress();
                }
            });
        }
    };

    private void returnSelectAndFinish(T selectedOption) {
        if (mSelectedOption == null || !mSelectedOption.equals(selectedOption)) {
            Intent data = new Intent();
            setReturnSelectedData(data, selectedOption);
            setResult(RESULT_OK, data);
        }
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
    protected abstract FormSelectSearchResult<T> search(List<T> optionList, String keyword);
    protected abstract T parseSelectedOption(Intent intent, String key);
    protected abstract BaseListSingleSelectAdapter<T> createAdapter(Context context, List<T> options, T selectedOption);
    protected abstract void setReturnSelectedData(Intent data, T selectedOption);
}
