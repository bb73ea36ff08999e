package com.taltevo.android.vendor.module.hotline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.module.hotline.model.HotlinesAddressInstance;
import com.taltevo.android.vendor.module.hotline.model.HotlinesAddressModels;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineListActiveUserAddressRequest;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineListActiveUserAddressRestResponse;
import com.taltevo.customsp.rest.servicehotline.HotlineListActiveUserAddress;
import com.taltevo.propertymgr.rest.address.AddressDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListUserAddressResponse;
import com.taltevo.rest.user.UserAddressDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing which of the user's addresses a hotline conversation is about (opened when the user
 * has several, or when no butler serves the current one): the addresses are listed, the one tapped
 * becomes the conversation's address and the conversation is opened again for it.
 */
public class HotlinesSelectAddressActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_CUSTOMER_SERVICE_ID = "customer_service_id";
    private static final String KEY_ADDRESS_SUM = "address_sum";
    private static final String KEY_COMMUNITY_ID = "community_id";

    private final List<AddressDTO> mAddresses = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private Long mCommunityId;

    public static void actionActivity(Activity activity, Long customerServiceId, int addressSum, Long communityId) {
        Intent intent = new Intent(activity, HotlinesSelectAddressActivity.class);
        intent.putExtra(KEY_CUSTOMER_SERVICE_ID, customerServiceId);
        intent.putExtra(KEY_ADDRESS_SUM, addressSum);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommunityId = (Long) getIntent().getSerializableExtra(KEY_COMMUNITY_ID);
        if (mCommunityId == null) {
            mCommunityId = CommunityHelper.getCommunityId();
        }
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            HotlinesAddressInstance.getInstance(this).getModelsMap().put(mCommunityId,
                    HotlinesAddressModels.changeModel(mAddresses.get(position)));
            HotlinesConversationActivity.actionConversation(this, getIntent().getLongExtra(KEY_CUSTOMER_SERVICE_ID, 0L),
                    getIntent().getIntExtra(KEY_ADDRESS_SUM, mAddresses.size()));
            finish();
        });
        setContentView(list);

        HotlineListActiveUserAddress params = new HotlineListActiveUserAddress();
        params.setCommunityId(mCommunityId);
        HotlineListActiveUserAddressRequest request = new HotlineListActiveUserAddressRequest(this, params);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListUserAddressResponse addresses = ((HotlineListActiveUserAddressRestResponse) response).getResponse();
        mAddresses.clear();
        mAdapter.clear();
        if (addresses != null && addresses.getDtos() != null) {
            for (UserAddressDTO organization : addresses.getDtos()) {
                if (organization.getAddressDTOS() == null) {
                    continue;
                }
                for (AddressDTO address : organization.getAddressDTOS()) {
                    address.setCityId(organization.getId());
                    address.setCityName(organization.getName());
                    mAddresses.add(address);
                    mAdapter.add(organization.getName() + " " + address.getAddress());
                }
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
