package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceDTO;

/** One enterprise of the service alliance: its poster, name, description and contact number. */
public class ServiceAllianceDetailFragment extends BaseFragment {

    private static final String KEY_JSON = "service_alliance_json";
    private static final String KEY_TYPE = "service_alliance_type";

    public static void actionActivity(Context context, String json, long type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JSON, json);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceDetailFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceAllianceDTO dto = GsonHelper.fromJson(getArguments().getString(KEY_JSON), ServiceAllianceDTO.class);
        if (dto == null) {
            return;
        }
        setTitle(dto.getName());
        ((TextView) view.findViewById(R.id.tv_name)).setText(dto.getName());
        ((TextView) view.findViewById(R.id.tv_description)).setText(dto.getDescription());
        ((TextView) view.findViewById(R.id.tv_contact)).setText(dto.getContactMobile());
        Glide.with(this).load(dto.getPosterUrl()).into((ImageView) view.findViewById(R.id.iv_poster));
    }
}
