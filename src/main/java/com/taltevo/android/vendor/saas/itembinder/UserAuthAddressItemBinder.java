package com.taltevo.android.vendor.saas.itembinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.taltevo.aggregation.rest.UserAuthAddressDTO;
import com.taltevo.android.databinding.ItemSaasAddressSelectorBinding;

/** An address the person is authenticated for: its name and its community; a tap chooses it. */
public class UserAuthAddressItemBinder extends QuickViewBindingItemBinder<UserAuthAddressDTO, ItemSaasAddressSelectorBinding> {

    public interface OnClickListener {
        void onClick(UserAuthAddressDTO data);
    }

    private final OnClickListener mListener;

    public UserAuthAddressItemBinder(OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemSaasAddressSelectorBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return ItemSaasAddressSelectorBinding.inflate(inflater, parent, false);
    }

    @Override
    public void convert(@NonNull BinderVBHolder<ItemSaasAddressSelectorBinding> holder, UserAuthAddressDTO data) {
        holder.getViewBinding().tvAddressName.setText(TextUtils.isEmpty(data.getDisplayName()) ? data.getName() : data.getDisplayName());
        holder.getViewBinding().tvCommunity.setText(TextUtils.isEmpty(data.getCommunityAliasName()) ? data.getCommunityName() : data.getCommunityAliasName());
    }

    @Override
    public void onClick(@NonNull BinderVBHolder<ItemSaasAddressSelectorBinding> holder, @NonNull View view, UserAuthAddressDTO data, int position) {
        if (mListener != null) {
            mListener.onClick(data);
        }
    }
}
