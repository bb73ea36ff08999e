package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.SelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.ListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FormMultiSelectListActivity extends BaseFormMultiSelectListActivity<FormMultiSelectListActivity.Item, String> {

    public static Intent newIntent(Context context, String title, List<Item> multiList, List<String> selectedList, boolean required) {
        return newIntent(context, title, multiList, selectedList, null, required);
    }

    public static Intent newIntent(Context context, String title, List<Item> multiList, List<String> selectedList, Integer maxSelectNum, boolean required) {
        Intent intent = new Intent(context, FormMultiSelectListActivity.class);
        intent.putExtra(StringFog.decrypt(""), title);
        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(multiList));
        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(selectedList));
        if (maxSelectNum != null) {
            intent.putExtra(StringFog.decrypt(""), maxSelectNum);
        }
        intent.putExtra(StringFog.decrypt(""), required);
        return intent;
    }

    @Override
    protected List<Item> parseMultiList(String multiListJson) {
        return (List) GsonHelper.fromJson(multiListJson, new TypeToken<List<FormMultiSelectListActivity.Item>>() {
        }.getType());
    }

    @Override
    protected List<String> parseSelectedList(String selectedListJson) {
        return (List) GsonHelper.fromJson(selectedListJson, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    protected void onAdapterDataChanged(BaseListMultiSelectAdapter<Item, String> adapter) {

    }

    @Override
    protected BaseListMultiSelectAdapter<Item, String> createAdapter(Context context, List<Item> multiList, List<String> selectedList) {
        return new ListMultiSelectAdapter(this, multiList, selectedList);
    }

    @Override
    protected String selectedListContains(List<String> selectedList, Item item) {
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
    protected BaseSelectedFormDialog<String> createSelectedFormDialog(Context context, List<String> selectedList) {
        return new SelectedFormDialog(this, selectedList);
    }

    @Override
    protected void onSearchBarClick(List<Item> multiList, List<String> selectedList) {
        FormMultiSelectSearchListActivity.actionActivityForResult(this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    public static class Item {

        private String value;
        private String pinYin;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }
    }

}
