package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentEnterpriseMsgBinding;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class EnterpriseMsgFragment extends BaseFragment {

    private AclinkFragmentEnterpriseMsgBinding binding;

    private DoorAccessDTO mDoorAccessDTO;

    public static EnterpriseMsgFragment newInstance(String s) {
        EnterpriseMsgFragment fragment = new EnterpriseMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String doorAccessStr = bundle.getString(StringFog.decrypt(""));
        if (!Utils.isNullString(doorAccessStr)) {
            mDoorAccessDTO = GsonHelper.fromJson(doorAccessStr, DoorAccessDTO.class);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AclinkFragmentEnterpriseMsgBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String org = mDoorAccessDTO.getOrganizationName();
        if (!TextUtils.isEmpty(org)) {

            binding.tvRelationship.setText(org);
        } else {
            binding.tvRelationship.setText(R.string.aclink_null);
        }

        binding.tvOfficeAddress.setText(R.string.aclink_null);
        binding.tvPublicAclink.setText(R.string.aclink_yes);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
