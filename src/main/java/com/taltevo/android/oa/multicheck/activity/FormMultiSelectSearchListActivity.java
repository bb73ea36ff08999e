package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.form.model.FormSelectSearchResult;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.ListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 自定义表单，多选搜索
 */
public class FormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<FormMultiSelectListActivity.Item, String> {

    public static void actionActivityForResult(Activity activity, String multiListJson, String selectedListJson, int requestCode) {
        Intent intent = new Intent(activity, FormMultiSelectSearchListActivity.class);
        intent.putExtra(StringFog.decrypt(""), selectedListJson);
        intent.putExtra(StringFog.decrypt(""), multiListJson);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<FormMultiSelectListActivity.Item> parseMultiList(String multiListJson) {
        return (List) GsonHelper.fromJson(multiListJson, new TypeToken<List<FormMultiSelectListActivity.Item>>() {
        }.getType());
    }

    @Override
    protected List<String> parseSelectedList(String selectedListJson) {
        return (List) GsonHelper.fromJson(selectedListJson, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    protected BaseListMultiSelectAdapter<FormMultiSelectListActivity.Item, String> createAdapter(Context context, List<FormMultiSelectListActivity.Item> multiList, List<String> selectedList) {
        return new ListMultiSelectAdapter(this, multiList, selectedList);
    }

    @Override
    protected String selectedListContains(List<String> selectedList, FormMultiSelectListActivity.Item item) {
        if (selectedList == null || item == null) {
            return null;
        }
        for (String value : selectedList) {
            if (value != null && value.equals(item.getValue())) {
                return value;
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<String> selectedList, String item) {
        selectedList.remove(item);
    }

    @Override
    protected void selectedListAddData(List<String> selectedList, FormMultiSelectListActivity.Item item) {
        selectedList.add(item.getValue());
    }

    @Override
    public synchronized FormSelectSearchResult<FormMultiSelectListActivity.Item> search(List<FormMultiSelectListActivity.Item> data, String keywords) {
        List<FormMultiSelectListActivity.Item> filter = new ArrayList<>();
        Pattern pattern = Pattern.compile(Pattern.quote(keywords), Pattern.CASE_INSENSITIVE);
        for (FormMultiSelectListActivity.Item item : data) {
            if (pattern.matcher(item.getValue()).find()) {
                filter.add(item);
            }
        }
        //首字母排序
        Collections.sort(filter, (lhs, rhs) -> {
            String lhsPinYin = lhs == null ? null : lhs.getPinYin();
            String rhsPinYin = rhs == null ? null : rhs.getPinYin();
            if (lhsPinYin != null && rhsPinYin != null) {
                return lhsPinYin.compareTo(rhsPinYin);
            }
            if (lhsPinYin == null && rhsPinYin == null) {
                return 0;
            }
            return lhsPinYin == null ? 1 : -1;
        });
        FormSelectSearchResult<FormMultiSelectListActivity.Item> result = new FormSelectSearchResult<>(FormSelectSearchResult.Status.SUCCESS, filter, null);
        return result;
    }

}
