package com.taltevo.android.oa.multicheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.form.model.FormSelectSearchResult;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用户部门，多选搜索
 */
public class UserOrganizationFormMultiSelectSearchListActivity extends BaseFormMultiSelectSearchListActivity<AddressModel, AddressModel> {

    public static void actionActivityForResult(Activity activity, String multiListJson, String selectedListJson, int requestCode) {
        Intent intent = new Intent(activity, UserOrganizationFormMultiSelectSearchListActivity.class);
        intent.putExtra(StringFog.decrypt(""), selectedListJson);
        intent.putExtra(StringFog.decrypt(""), multiListJson);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<AddressModel> parseMultiList(String multiListJson) {
        return (List) GsonHelper.fromJson(multiListJson, new TypeToken<List<AddressModel>>() {
        }.getType());
    }

    @Override
    protected List<AddressModel> parseSelectedList(String selectedListJson) {
        return (List) GsonHelper.fromJson(selectedListJson, new TypeToken<List<AddressModel>>() {
        }.getType());
    }

    @Override
    protected BaseListMultiSelectAdapter<AddressModel, AddressModel> createAdapter(Context context, List<AddressModel> multiList, List<AddressModel> selectedList) {
        return new UserOrganizationListMultiSelectAdapter(context, multiList, selectedList);
    }

    @Override
    protected AddressModel selectedListContains(List<AddressModel> selectedList, AddressModel item) {
        if(selectedList == null || item == null) {
            return null;
        }
        for (AddressModel value : selectedList) {
            if (value != null && value.getId() == item.getId()) {
                return value;
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<AddressModel> selectedList, AddressModel item) {
        selectedList.remove(item);
    }

    @Override
    protected void selectedListAddData(List<AddressModel> selectedList, AddressModel item) {
        selectedList.add(item);
    }

    @Override
    protected synchronized FormSelectSearchResult<AddressModel> search(List<AddressModel> data, String keywords) {
        List<AddressModel> pinyin = AddressCache.getOrganizationOrderByCapitalPinyin(this, keywords);
        FormSelectSearchResult<AddressModel> result = new FormSelectSearchResult<>(FormSelectSearchResult.Status.SUCCESS, pinyin, null);
        return result;
    }

}
