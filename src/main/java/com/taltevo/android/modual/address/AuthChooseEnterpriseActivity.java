package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose one of the enterprises (organization addresses) the user belongs to (of one community, or of all); the
 * choice goes back to the caller as an EnterpriseDTO in JSON.
 */
public class AuthChooseEnterpriseActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_TITLE = "auth_choose_enterprise_title";
    private static final String KEY_COMMUNITY_ID = "auth_choose_enterprise_community_id";

    private final List<EnterpriseDTO> mEnterprises = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mUiProgress;
    private Long mCommunityId;

    public static Intent newIntentForResult(Context context, String title, Long communityId) {
        Intent intent = new Intent(context, AuthChooseEnterpriseActivity.class);
        intent.putExtra(KEY_TITLE, title);
        if (communityId != null) {
            intent.putExtra(KEY_COMMUNITY_ID, communityId.longValue());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_single_select_list);
        setNavigationBarToViewGroup((ViewGroup) findViewById(R.id.layout_toolbar));
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!Utils.isNullString(title)) {
            setTitle(title);
        }
        if (getIntent().hasExtra(KEY_COMMUNITY_ID)) {
            mCommunityId = getIntent().getLongExtra(KEY_COMMUNITY_ID, 0L);
        }
        ListView listView = findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(StringFog.decrypt("MRAWEwwALhAdPBsHKRAwKB0B"), GsonHelper.toJson(mEnterprises.get(position)));
            setResult(RESULT_OK, data);
            finish();
        });
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                requestData();
            }

            @Override
            public void todoAfterError() {
                requestData();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                requestData();
            }
        });
        mUiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        mUiProgress.loading();
        requestData();
    }

    private void requestData() {
        ListAddressUsersCommand cmd = new ListAddressUsersCommand();
        cmd.setType(AddressUserType.ORGANIZATION.getCode());
        ListUserAddressRequest request = new ListUserAddressRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListAddressUsersResponse rsp = ((ListUserAddressRestResponse) response).getResponse();
        mEnterprises.clear();
        mAdapter.clear();
        if (rsp != null && rsp.getDtos() != null) {
            for (AddressUserDTO address : rsp.getDtos()) {
                if (mCommunityId != null && !inCommunity(address, mCommunityId)) {
                    continue;
                }
                EnterpriseDTO enterprise = new EnterpriseDTO();
                enterprise.setId(address.getId());
                enterprise.setName(address.getName());
                mEnterprises.add(enterprise);
                mAdapter.add(address.getName());
            }
        }
        if (mEnterprises.isEmpty()) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
        }
        return true;
    }

    private static boolean inCommunity(AddressUserDTO address, Long communityId) {
        if (address.getCommunityInfoDtos() != null) {
            for (CommunityInfoDTO community : address.getCommunityInfoDtos()) {
                if (communityId.equals(community.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
