package com.taltevo.android.vendor.saas.itembinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.taltevo.android.databinding.ItemSaasAddressSectionBinding;
import com.taltevo.android.vendor.saas.model.Section;

/** Shows a {@link Section} heading. */
public class SectionItemBinder extends QuickViewBindingItemBinder<Section, ItemSaasAddressSectionBinding> {

    @NonNull
    @Override
    public ItemSaasAddressSectionBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return ItemSaasAddressSectionBinding.inflate(inflater, parent, false);
    }

    @Override
    public void convert(@NonNull BinderVBHolder<ItemSaasAddressSectionBinding> holder, Section section) {
        holder.getViewBinding().tvSection.setText(section.getTitle());
    }
}
