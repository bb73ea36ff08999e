package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.UserOrganizationSelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListMultiSelectAdapter;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 选择用户部门，多选
 */
public class UserOrganizationFormMultiSelectListActivity extends BaseFormMultiSelectListActivity<AddressModel, AddressModel>
        implements ChangeNotifier.ContentListener, RestCallback {

    private static final int REST_ID_LIST_ADDRESS = 1;

    private ChangeNotifier changeNotifier;
    private UiProgress uiProgress;

    public static Intent newIntent(Context context, String title, List<AddressModel> multiList, List<AddressModel> selectedList, Integer index, boolean required) {
        Intent intent = new Intent(context, UserOrganizationFormMultiSelectListActivity.class);
        intent.putExtra(StringFog.decrypt(""), title);
        if(multiList != null) {
            intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(multiList));
        }
        if(index != null) {
            intent.putExtra(StringFog.decrypt(""), index);
        }

        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(selectedList));
        intent.putExtra(StringFog.decrypt(""), required);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        uiProgress.loading();

        // content notify
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this);
        changeNotifier.register();

        // network
        listUserAddresses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changeNotifier.unregister();
    }

    private void listUserAddresses() {
        ListAddressUsersCommand cmd = new ListAddressUsersCommand();
        ListUserAddressRequest request = new ListUserAddressRequest(this, cmd);
        request.setId(REST_ID_LIST_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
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
    public void onContentDirty(Uri uri) {
        if(CacheProvider.CacheUri.ADDRESS.equals(uri)){
            List<AddressModel> items = AddressCache.getActiveOrganization(this);
            updateMultiList(items);
        }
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
    protected BaseSelectedFormDialog<AddressModel> createSelectedFormDialog(Context context, List<AddressModel> selectedList) {
        return new UserOrganizationSelectedFormDialog(context, selectedList);
    }

    @Override
    protected void onSearchBarClick(List<AddressModel> multiList, List<AddressModel> selectedList){
        UserOrganizationFormMultiSelectSearchListActivity.actionActivityForResult(this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    @Override
    protected void onAdapterDataChanged(BaseListMultiSelectAdapter<AddressModel, AddressModel> adapter) {
        if (adapter.getCount() != 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty(getString(R.string.form_no_company_select));
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            ListAddressUsersResponse btsResponse = ((ListUserAddressRestResponse) response).getResponse();
            if (btsResponse != null) {
                AddressCache.deleteOldThenInsertNew(this, btsResponse.getDtos());
            }

            List<AddressModel> models = AddressCache.getActiveOrganization(this);
            updateMultiList(models);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_LIST_ADDRESS) {
            uiProgress.apiError();
        }
        return false;
    }

}
