package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentRelativeEnterpriseBinding;

import org.greenrobot.eventbus.EventBus;

public class RelativeEnterpriseFragment extends BaseFragment {
    private long ownerId;
    private byte ownerType;
    private AclinkFragmentRelativeEnterpriseBinding binding;

    public static RelativeEnterpriseFragment newInstance(long ownerId, byte ownerType) {
        RelativeEnterpriseFragment fragment = new RelativeEnterpriseFragment();
        Bundle args = new Bundle();
        args.putLong(StringFog.decrypt(""), ownerId);
        args.putByte(StringFog.decrypt(""), ownerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        ownerId = bundle.getLong(StringFog.decrypt(""));
        ownerType = bundle.getByte(StringFog.decrypt(""));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AclinkFragmentRelativeEnterpriseBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.officeAddressContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = AclinkChooseActivity.actionActivityForRequest(getContext(), ownerType, ownerId, 1);
                startActivityForResult(intent, 21);
            }
        });

        binding.switchType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                EventBus.getDefault().post(new ChooseAlidTypeEvent(AclinkAlidType.ENTERPRISE.getCode()));
            } else {
                EventBus.getDefault().post(new ChooseAlidTypeEvent((byte)0));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK && requestCode == 21 && data != null){
            binding.tvOfficeAddress.setText(data.getStringExtra(StringFog.decrypt("")));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
