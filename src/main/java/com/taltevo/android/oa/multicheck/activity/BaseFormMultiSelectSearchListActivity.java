package com.taltevo.android.oa.multicheck.activity;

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
import com.taltevo.android.modual.form.model.FormSelectSearchResult;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 多选form控件-列表页面（搜索）
 * 1、继承该类的化，该类中的泛型一致
 * 2、复写updateMultiList方法【可选】，来刷新列表
 */
public abstract class BaseFormMultiSelectSearchListActivity<Multi, Selected> extends BaseFragmentActivity {

    public static final String KEY_MULTI_LIST = StringFog.decrypt("");
    public static final String KEY_SELECTED_LIST = StringFog.decrypt("");

    private EditText editSearchKeyword;
    private ListView listView;
    private BaseListMultiSelectAdapter<Multi,Selected> adapter;
    private TextView tvEmptyTip;
    private List<Multi> multiList = new ArrayList<>();
    private List<Multi> searchList = new ArrayList<>();
    private List<Selected> selectedList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list_search);
        parseIntent();
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        editSearchKeyword.removeCallbacks(searchTask);
    }

    //make finish animation
    @Override
    public void finish() {
        super.finish();
        hideSoftInputFromWindow();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    /**
     * 可选
     */
    protected void updateMultiList(List<Multi> multiList) {
        if(multiList == null) {
            return;
        }
        this.multiList = multiList;
        if(adapter != null) {
            adapter.setList(this.multiList);
        }
    }

    private void parseIntent(){
        try{
            String multiStr = getIntent().getStringExtra(KEY_MULTI_LIST);
            String selectedStr = getIntent().getStringExtra(KEY_SELECTED_LIST);

            List<Multi> tempModul = parseMultiList(multiStr);
            List<Selected> tempSelect = parseSelectedList(selectedStr);

            if(CollectionUtils.isNotEmpty(tempModul)) {
                this.multiList = tempModul;
            }
            if(CollectionUtils.isNotEmpty(tempSelect)) {
                this.selectedList = tempSelect;
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void initView(){
        ZlNavigationBar zlNavigationBar = findViewById(R.id.zl_navigation_bar);
        setNavigationBar(zlNavigationBar);
        if(Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.multi_page);
        } else {
            setTitle(mActionBarTitle);
        }

        SearchView searchView = new SearchView(this);
        searchView.setQueryHint(getString(R.string.search));
        searchView.onActionViewExpanded();
        editSearchKeyword = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearchKeyword.setTextSize(16f);
        editSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editSearchKeyword.setEnabled(true);
        editSearchKeyword.requestFocus();
        zlNavigationBar.setCustomView(searchView);

        listView = findViewById(R.id.list_view);
        adapter = createAdapter(this, searchList, selectedList);
        listView.setAdapter(adapter);
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
    }

    private void setListener(){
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
                    adapter.setList(searchList);
                    tvEmptyTip.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    return;
                }

                editSearchKeyword.postDelayed(searchTask, 500);
            }
        });

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                int realPosition = position - listView.getHeaderViewsCount();
                if(realPosition >= 0) {
                    Multi data = searchList.get(realPosition);
                    Selected dataSelect = selectedListContains(selectedList,data);
                    if (dataSelect != null) {
                        selectedListRemoveData(selectedList,dataSelect);
                        adapter.setSelectedList(selectedList);

                        Intent intent = new Intent();
                        intent.putExtra(StringFog.decrypt(""),GsonHelper.toJson(selectedList));
                        BaseFormMultiSelectSearchListActivity.this.setResult(RESULT_OK,intent);
                    }else {
                        selectedListAddData(selectedList,data);
                        adapter.setSelectedList(selectedList);

                        Intent intent = new Intent();
                        intent.putExtra(StringFog.decrypt(""),GsonHelper.toJson(selectedList));
                        BaseFormMultiSelectSearchListActivity.this.setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        });
    }


    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            final String query = editSearchKeyword.getText().toString();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, FormSelectSearchResult<Multi>, Object>(BaseFormMultiSelectSearchListActivity.this) {

                @Override
                protected FormSelectSearchResult<Multi> doInBackground(Object target, Object... params) {
                    FormSelectSearchResult<Multi> searchResult = search(multiList,query);
                    return searchResult;
                }

                @Override
                protected void onPostExecute(Object target, FormSelectSearchResult<Multi> result) {
                    searchList = result.getResult() != null ? result.getResult() : new ArrayList<>();
                    adapter.setList(searchList);

                    if (result.getStatus() == FormSelectSearchResult.Status.FAILURE) {
                        String errorDesc = Utils.isNullString(result.getErrorDesc()) ? getString(R.string.hint_api_error) : result.getErrorDesc();
                        tvEmptyTip.setText(errorDesc);
                        tvEmptyTip.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        if (CollectionUtils.isEmpty(searchList)) {
                            String empty = getString(R.string.multi_form_search_empty, query);
                            tvEmptyTip.setText(empty);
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

    protected abstract FormSelectSearchResult<Multi> search(List<Multi> multiList,String keyword);
    protected abstract List<Multi> parseMultiList(String multiStr);
    protected abstract List<Selected> parseSelectedList(String selectedStr);
    protected abstract BaseListMultiSelectAdapter<Multi,Selected> createAdapter(Context context , List<Multi> multiList, List<Selected> selectedList);
    protected abstract Selected selectedListContains(List<Selected> selectedList, Multi data);
    protected abstract void selectedListRemoveData(List<Selected> selectedList, Selected dataSelect);
    protected abstract void selectedListAddData(List<Selected> selectedList, Multi data);
}
