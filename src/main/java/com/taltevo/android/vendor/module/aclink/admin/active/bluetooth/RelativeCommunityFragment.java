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
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentRelativeCommunityBinding;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RelativeCommunityFragment extends BaseFragment {

    private long ownerId;
    private byte ownerType;

    public static RelativeCommunityFragment newInstance(long communityId, byte ownerType) {
        RelativeCommunityFragment fragment = new RelativeCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(StringFog.decrypt(""), communityId);
        bundle.putByte(StringFog.decrypt(""), ownerType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AclinkFragmentRelativeCommunityBinding binding;
    private BottomDialog mBottomDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        ownerId = bundle.getLong(StringFog.decrypt(""));
        ownerType = bundle.getByte(StringFog.decrypt(""));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AclinkFragmentRelativeCommunityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.spaceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = new Intent(getContext(), SearchSpaceActivity.class);
                intent.putExtra(StringFog.decrypt(""), ownerId);
                startActivityForResult(intent, 22);
                getActivity().overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);
            }
        });
        binding.publicAcLevelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                if (null == mBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>(4);
                    items.add(new BottomDialogItem(0, R.string.aclink_null, 0));
                    items.add(new BottomDialogItem(AclinkAlidType.COMMUNITY.getCode(), R.string.aclink_project, 0));
                    items.add(new BottomDialogItem(AclinkAlidType.BUILDING.getCode(), R.string.aclink_building, 0));
                    items.add(new BottomDialogItem(AclinkAlidType.FLOOR.getCode(), R.string.aclink_floor, 0));

                    mBottomDialog = new BottomDialog(getContext(), items, bottomDialogItem -> {
                        // 65536 is the dialog's cancel button
                        if (bottomDialogItem.id == 65536)
                            return;
                        binding.tvPublicAcLevel.setText(bottomDialogItem.title);
                        EventBus.getDefault().post(new ChooseAlidTypeEvent((byte) bottomDialogItem.id));
                    });

                    mBottomDialog.setMessage(R.string.aclink_public_access_level);
                }

                mBottomDialog.show();
            }
        });

        List<AddressModel> addresses = AddressCache.getAddressesByCommunity(ownerId);
        if (CollectionUtils.isNotEmpty(addresses)) {
            for (AddressModel addressModel : addresses) {
                if (null != addressModel) {

                    if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()
                            && addressModel.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                        binding.tvManageCompany.setText(addressModel.getDisplayName());
                        break;
                    } else {
                        binding.tvManageCompany.setText(R.string.aclink_null);
                    }
                }
            }
        } else {
            binding.tvManageCompany.setText(R.string.aclink_null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            if (data == null) return;

            String communityName = data.getStringExtra(StringFog.decrypt(""));
            String floorName = data.getStringExtra(StringFog.decrypt(""));
            binding.tvSpace.setText(communityName + " " + floorName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
