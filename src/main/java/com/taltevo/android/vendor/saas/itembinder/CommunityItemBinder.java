package com.taltevo.android.vendor.saas.itembinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.taltevo.android.databinding.ItemSaasAddressSelectorBinding;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.user.AggregationUserVisitDTO;

/** A community the person visited lately: its name and full name; a tap chooses it. */
public class CommunityItemBinder extends QuickViewBindingItemBinder<AggregationUserVisitDTO, ItemSaasAddressSelectorBinding> {

    public interface OnClickListener {
        void onClick(AggregationUserVisitDTO data);
    }

    private final OnClickListener mListener;

    public CommunityItemBinder(OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemSaasAddressSelectorBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return ItemSaasAddressSelectorBinding.inflate(inflater, parent, false);
    }

    @Override
    public void convert(@NonNull BinderVBHolder<ItemSaasAddressSelectorBinding> holder, AggregationUserVisitDTO data) {
        CommunityInfoDTO community = data.getCommunityDTO();
        String name = community == null ? "" : community.getName();
        String aliasName = community == null ? null : community.getAliasName();
        holder.getViewBinding().tvAddressName.setText(TextUtils.isEmpty(aliasName) ? name : aliasName);
        holder.getViewBinding().tvCommunity.setText(name);
    }

    @Override
    public void onClick(@NonNull BinderVBHolder<ItemSaasAddressSelectorBinding> holder, @NonNull View view, AggregationUserVisitDTO data, int position) {
        if (mListener != null) {
            mListener.onClick(data);
        }
    }
}
