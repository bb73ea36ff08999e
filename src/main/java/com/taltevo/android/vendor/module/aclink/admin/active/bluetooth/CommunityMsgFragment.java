package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentCommunityMsgBinding;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class CommunityMsgFragment extends BaseFragment {

    private DoorAccessDTO mDoorAccessDTO;
    private AclinkFragmentCommunityMsgBinding binding;

    public static CommunityMsgFragment newInstance(String json) {
        CommunityMsgFragment fragment = new CommunityMsgFragment();
        Bundle args = new Bundle();
        args.putString(StringFog.decrypt(""), json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getArguments().getString(StringFog.decrypt(""));
        if (!Utils.isNullString(json)) {
            mDoorAccessDTO = GsonHelper.fromJson(json, DoorAccessDTO.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AclinkFragmentCommunityMsgBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String communityName = mDoorAccessDTO.getCommunityName();
        if (!TextUtils.isEmpty(communityName)) {
            binding.tvRelationship.setText(communityName);
        } else {
            binding.tvRelationship.setText(R.string.aclink_null);
        }

        String organizationName = mDoorAccessDTO.getOrganizationName();
        if (!TextUtils.isEmpty(organizationName)) {
            binding.tvManageCompany.setText(organizationName);
        } else {
            binding.tvManageCompany.setText(R.string.aclink_null);
        }

        String buildingName = mDoorAccessDTO.getBuildingName();
        if (!TextUtils.isEmpty(buildingName)) {
            binding.tvBuilding.setText(buildingName);
        } else {
            binding.tvBuilding.setText(R.string.aclink_null);
        }

        String floorName = mDoorAccessDTO.getFloorName();
        if (!TextUtils.isEmpty(floorName)) {
            binding.tvFloor.setText(getString(R.string.aclink_floor_no,floorName));
        } else {
            binding.tvFloor.setText(R.string.aclink_null);
        }

        Byte communalLevel = mDoorAccessDTO.getCommunalLevel();
        if (communalLevel != null) {
            AclinkAlidType aclinkAlidType = AclinkAlidType.fromCode(communalLevel);
            switch (aclinkAlidType) {
                case COMMUNITY:
                    binding.tvPublicAcLevel.setText(R.string.aclink_project);
                    break;
                case BUILDING:
                    binding.tvPublicAcLevel.setText(R.string.aclink_building);
                    break;
                case FLOOR:
                    binding.tvPublicAcLevel.setText(R.string.aclink_floor);
                    break;
                case ENTERPRISE:
                    binding.tvPublicAcLevel.setText(R.string.aclink_company);
                    break;
                default:
                    binding.tvPublicAcLevel.setText(R.string.aclink_null);
            }

        } else {
            binding.tvPublicAcLevel.setText(R.string.aclink_null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
