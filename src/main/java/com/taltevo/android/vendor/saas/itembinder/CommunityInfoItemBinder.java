package com.taltevo.android.vendor.saas.itembinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.taltevo.android.databinding.ItemSaasAddressLocateBinding;
import com.taltevo.rest.community.CommunityInfoDTO;

/** The community nearest to the located place; a tap chooses it. */
public class CommunityInfoItemBinder extends QuickViewBindingItemBinder<CommunityInfoDTO, ItemSaasAddressLocateBinding> {

    public interface OnClickListener {
        void onClick(CommunityInfoDTO data);
    }

    private final OnClickListener mListener;

    public CommunityInfoItemBinder(OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemSaasAddressLocateBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return ItemSaasAddressLocateBinding.inflate(inflater, parent, false);
    }

    @Override
    public void convert(@NonNull BinderVBHolder<ItemSaasAddressLocateBinding> holder, CommunityInfoDTO data) {
        holder.getViewBinding().tvAddressName.setText(TextUtils.isEmpty(data.getAliasName()) ? data.getName() : data.getAliasName());
        holder.getViewBinding().tvRelocate.setVisibility(View.GONE);
    }

    @Override
    public void onClick(@NonNull BinderVBHolder<ItemSaasAddressLocateBinding> holder, @NonNull View view, CommunityInfoDTO data, int position) {
        if (mListener != null) {
            mListener.onClick(data);
        }
    }
}
