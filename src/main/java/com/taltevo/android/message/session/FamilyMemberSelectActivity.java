package com.taltevo.android.message.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.databinding.FragmentFamilyMemberChooseBinding;
import com.taltevo.android.message.session.adapter.FamilyMemberChooseAdapter;
import com.taltevo.android.message.session.model.FamilyMemberItem;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.view.OAContactsMultiSelectBottom;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FamilyMemberSelectActivity extends BaseFragmentActivity {
    private FragmentFamilyMemberChooseBinding mViewBinding;

    private FamilyMemberChooseAdapter mAdapter;
    private ArrayList<FamilyMemberItem> mMemberItems = new ArrayList<>();
    private ArrayList<FamilyMemberItem> mSelectedMemberItems = new ArrayList<>();

    private AddressModel mAddress;
    private long mFamilyId;
    private OAContactsMultiSelectBottom mOAContactsMultiSelectBottom;
    private UiProgress mProgress;

    public static void actionActivity(Activity activity, int requestCode, AddressModel address) {
        Bundle bundle = new Bundle();
        if(address != null){
            bundle.putSerializable(StringFog.decrypt(""), address);
        }
        Intent intent = new Intent();
        intent.setClass(activity, FamilyMemberSelectActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionActivity(Fragment fragment, int requestCode, AddressModel address) {
        Bundle bundle = new Bundle();
        if(address != null){
            bundle.putSerializable(StringFog.decrypt(""), address);
        }
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), FamilyMemberSelectActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = FragmentFamilyMemberChooseBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        parseArguments();
        initViews();
        initListener();
        listMembers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mSelectedMemberItems.clear();
                if(CollectionUtils.isNotEmpty(FamilyMemberSelectedActivity.getMSelectedMembers())){
                    mSelectedMemberItems.addAll(FamilyMemberSelectedActivity.getMSelectedMembers());
                }

                for(FamilyMemberItem item : mMemberItems){
                    if(item != null){
                        item.setSelectStatus(mSelectedMemberItems.contains(item) ? 1 : 0);
                    }
                }
                mAdapter.notifyDataSetChanged();
                mOAContactsMultiSelectBottom.setListContact(mSelectedMemberItems);
            }
        }
    }

    private void parseArguments() {
        final Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            Serializable serializable = bundle.getSerializable(StringFog.decrypt(""));
            if(serializable != null){
                mAddress = (AddressModel) serializable;
                mFamilyId = mAddress.getId();
            }
        }
    }

    private void initViews() {
        if(mAddress != null){
            AddressUserDTO addressUserDTO = null;
            if (!Utils.isNullString(mAddress.getAddressJson())) {
                addressUserDTO = GsonHelper.fromJson(mAddress.getAddressJson(), AddressUserDTO.class);
            }
            String communityName = "";
            if (addressUserDTO != null && addressUserDTO.getAddressSiteDtos() != null && addressUserDTO.getAddressSiteDtos().size()>0) {
                AddressSiteDTO addressSiteDto = addressUserDTO.getAddressSiteDtos().get(0);
                if (addressSiteDto != null)
                    communityName = addressSiteDto.getCommunityName();
            }
            mViewBinding.tvFamilyName.setText(communityName + mAddress.getName());
        }

        mViewBinding.contactsFamilyMemberList.addFooterView(new View(this));
        mMemberItems = new ArrayList<>();
        mAdapter = new FamilyMemberChooseAdapter(this, mMemberItems);
        mViewBinding.contactsFamilyMemberList.setAdapter(mAdapter);


        mOAContactsMultiSelectBottom = new OAContactsMultiSelectBottom(this, false);
        mViewBinding.linearlayout.addView(mOAContactsMultiSelectBottom.getView(mViewBinding.linearlayout));

        mProgress = new UiProgress(this, mProgressCallback);
        mProgress.attach(mViewBinding.layoutContainer, mViewBinding.linearlayout);
    }

    private void initListener() {
        mAdapter.setOnClickListener(new FamilyMemberChooseAdapter.OnClickListener() {
            @Override
            public void onItemClick(FamilyMemberItem model) {
                onItemClicked(model);
            }
        });

        mOAContactsMultiSelectBottom.setOnMoreClickListener(new OAContactsMultiSelectBottom.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                ArrayList<FamilyMemberItem> selectedList = new ArrayList<>();
                if(mSelectedMemberItems != null){
                    selectedList.addAll(mSelectedMemberItems);
                }
                FamilyMemberSelectedActivity.Companion.setMSelectedMembers(selectedList);
                FamilyMemberSelectedActivity.actionActivity(FamilyMemberSelectActivity.this, 1);
            }

            @Override
            public void onSureClick() {
                if(CollectionUtils.isNotEmpty(mSelectedMemberItems)){
                    List<FamilyMemberDTO> list = new ArrayList<>();
                    for(FamilyMemberItem model : mSelectedMemberItems){
                        list.add(model.getMemberDTO());
                    }

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(StringFog.decrypt(""), GsonHelper.toJson(list));
                    bundle.putLong(StringFog.decrypt(""), mFamilyId);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onDeleteClick(int pos) {
                if(pos>=0 && pos< mSelectedMemberItems.size()){
                    onItemClicked(mSelectedMemberItems.get(pos));
                }
            }
        });
    }

    private void onItemClicked(FamilyMemberItem model) {
        if (model != null) {
            if (model.getSelectStatus() == 0) {
                model.setSelectStatus(1);
                mSelectedMemberItems.add(model);
            } else {
                model.setSelectStatus(0);
                mSelectedMemberItems.remove(model);
            }
            mAdapter.notifyDataSetChanged();
        }
        mOAContactsMultiSelectBottom.setListContact(mSelectedMemberItems);
    }

    private void listMembers() {
        mProgress.loading();
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(mFamilyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(this, cmd);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private UiProgress.Callback mProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterError() {
            listMembers();
        }

        @Override
        public void todoAfterNetworkBlocked() {
            listMembers();
        }

        @Override
        public void todoAfterEmpty() {

        }
    };

    private RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            TaltevoApp.getThreadPool().submit(new ThreadPool.Job<ArrayList<FamilyMemberItem>>() {
                @Override
                public ArrayList<FamilyMemberItem> run(ThreadPool.JobContext jc) {
                    ArrayList<FamilyMemberItem> result = new ArrayList<>();
                    ListOwningFamilyMembersRestResponse result1 = (ListOwningFamilyMembersRestResponse) response;
                    List<FamilyMemberDTO> os = result1.getResponse();
                    if (CollectionUtils.isNotEmpty(os)) {
                        for (FamilyMemberDTO item : os) {
                            result.add(new FamilyMemberItem(item));
                        }
                    }
                    return result;
                }
            }, new FutureListener<ArrayList<FamilyMemberItem>>() {
                @Override
                public void onFutureDone(Future<ArrayList<FamilyMemberItem>> future) {
                    mMemberItems.clear();
                    if (future.get() != null) {
                        mMemberItems.addAll(future.get());
                    }
                    mAdapter.notifyDataSetChanged();

                    if (CollectionUtils.isEmpty(mMemberItems)) {
                        mProgress.loadingSuccessButEmpty();
                    } else {
                        mProgress.loadingSuccess();
                    }
                }
            }, true);
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String s) {
            mProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case QUIT:
                    mProgress.error();
                    break;
            }
        }
    };
}
