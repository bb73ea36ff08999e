package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ItemSaasAddressSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvAddressName;
    public final TextView tvCommunity;

    private ItemSaasAddressSelectorBinding(ConstraintLayout rootView, TextView tvAddressName, TextView tvCommunity) {
        this.rootView = rootView;
        this.tvAddressName = tvAddressName;
        this.tvCommunity = tvCommunity;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSaasAddressSelectorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSaasAddressSelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_saas_address_selector, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSaasAddressSelectorBinding bind(View view) {
        int id = R.id.tv_address_name;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tv_community;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                return new ItemSaasAddressSelectorBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
