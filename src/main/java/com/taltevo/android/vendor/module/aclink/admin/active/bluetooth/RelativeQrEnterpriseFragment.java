package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetAclinkMsgCmdRequest;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentQrRelativeEnterpriseBinding;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.google.protobuf.InvalidProtocolBufferException;

import org.apache.commons.lang.ArrayUtils;

public class RelativeQrEnterpriseFragment extends BaseFragment implements AclinkController.AclinkControlCallback {
    private BleDevice mBleDevice;
    private DoorAccessActivingV2Command cmd;
    private ActiveModel model;
    private String mALID;
    private AclinkFragmentQrRelativeEnterpriseBinding binding;

    public static RelativeQrEnterpriseFragment newInstance(BleDevice bleDevice, String cmd, String model, String alid) {
        RelativeQrEnterpriseFragment fragment = new RelativeQrEnterpriseFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringFog.decrypt(""), bleDevice);
        args.putString(StringFog.decrypt(""), cmd);
        args.putString(StringFog.decrypt(""), model);
        args.putString(StringFog.decrypt(""), alid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        mBleDevice = bundle.getParcelable(StringFog.decrypt(""));
        String json = bundle.getString(StringFog.decrypt(""));
        String modelStr = bundle.getString(StringFog.decrypt(""));
        cmd = GsonHelper.fromJson(json, DoorAccessActivingV2Command.class);
        model = GsonHelper.fromJson(modelStr, ActiveModel.class);
        mALID = bundle.getString(StringFog.decrypt(""));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AclinkFragmentQrRelativeEnterpriseBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvCompany.setText(model.companyName);
        binding.tvOfficeAddress.setText(model.companySite);
        if (cmd.getCommunalLevel() != null) {
            binding.tvPublicAcLevel.setText(R.string.aclink_yes);
        } else {
            binding.tvPublicAcLevel.setText(R.string.aclink_no);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GetAclinkMsgCmdRequest cmdRequest = new GetAclinkMsgCmdRequest(requireContext());
        cmdRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ActivingRestResponse activingResponse = (ActivingRestResponse) response;
                DoorMessage apiResponse = activingResponse.getResponse();
                if (apiResponse != null) {
                    AclinkMessage msg = apiResponse.getBody();
                    if (msg != null) {
                        String encrypt = msg.getEncrypted();
                        if(!TextUtils.isEmpty(encrypt)) {
                            AclinkController.instance().getMsg(mBleDevice, encrypt, RelativeQrEnterpriseFragment.this);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(cmdRequest.call());
    }

    @Override
    public void aclinkControl(BleDevice bleDevice, byte type, int p, String data) {
        if(type == 15 && p == 1 && data != null){
            byte[] v = Base64.decode(data,Base64.NO_WRAP);
            AclinkProtos.AclinkMessage msg = null;
            try {
                msg = AclinkProtos.AclinkMessage.parseFrom(v);
                String[] split = mALID.split(StringFog.decrypt(""));

                // skip the first three bytes, join the rest as upper-case hex parts
                byte[] devInfoes = msg.getDeviceInfo().getAlid().toByteArray();
                StringBuilder val = new StringBuilder();
                if(ArrayUtils.isNotEmpty(devInfoes)) {
                    for (int i = 3, len = devInfoes.length; i < len; i++) {
                        String s = Integer.toHexString(devInfoes[i] & 0xFF).toUpperCase();
                        if(i != len -1)
                            s += StringFog.decrypt("");
                        val.append(s);
                    }
                }
                String[] splits = val.toString().split(StringFog.decrypt(""));
                if (binding == null) {
                    return;
                }

                if (!split[0].equals(splits[0])){
                    binding.tvCompany.setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_red));
                }else if (!split[1].equals(splits[1])) {
                    binding.tvOfficeAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_red));
                } else if (!split[2].equals(splits[2])) {
                    binding.tvPublicAcLevel.setTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_red));
                }else {
                    ((AclinkQrRelativeActivity)getActivity()).setButtonEnable();
                }

            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int p) {

    }

    @Override
    public void onDisConnected(boolean b, BleDevice bleDevice, int p) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
