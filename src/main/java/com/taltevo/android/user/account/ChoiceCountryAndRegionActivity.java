package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.user.account.rest.ListRegionCodesRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of countries and regions a phone number may belong to (the server's calling codes);
 * a tap answers RESULT_OK with the chosen RegionCodeDTO as JSON, leaving answers RESULT_CANCELED.
 */
public class ChoiceCountryAndRegionActivity extends BaseFragmentActivity implements RestCallback {

    /** The result extra the logon, sign-up and password screens read. */
    private static final String KEY_REGION = StringFog.decrypt("");

    private final List<RegionCodeDTO> mRegions = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ChoiceCountryAndRegionActivity.class), requestCode);
    }

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChoiceCountryAndRegionActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_country_and_region);
        setTitle(R.string.account_country_and_region);
        ListView list = findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(KEY_REGION, GsonHelper.toJson(mRegions.get(position)));
            setResult(RESULT_OK, data);
            finish();
        });
        ListRegionCodesRequest request = new ListRegionCodesRequest(this);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<RegionCodeDTO> regions = ((ListRegionCodesRestResponse) response).getResponse();
        mRegions.clear();
        mAdapter.clear();
        if (regions != null) {
            for (RegionCodeDTO region : regions) {
                mRegions.add(region);
                mAdapter.add(LoginUtils.getRegionCodeDisplay(region.getRegionCode(), region.getCode()));
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        ToastManager.showToastShort(this, errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
