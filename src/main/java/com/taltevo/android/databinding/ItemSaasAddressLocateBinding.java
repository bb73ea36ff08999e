package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ItemSaasAddressLocateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvAddressName;
    public final TextView tvRelocate;

    private ItemSaasAddressLocateBinding(ConstraintLayout rootView, TextView tvAddressName, TextView tvRelocate) {
        this.rootView = rootView;
        this.tvAddressName = tvAddressName;
        this.tvRelocate = tvRelocate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSaasAddressLocateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSaasAddressLocateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_saas_address_locate, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSaasAddressLocateBinding bind(View view) {
        int id = R.id.tv_address_name;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tv_relocate;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                return new ItemSaasAddressLocateBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
