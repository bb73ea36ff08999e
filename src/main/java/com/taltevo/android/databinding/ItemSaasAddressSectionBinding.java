package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ItemSaasAddressSectionBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvSection;

    private ItemSaasAddressSectionBinding(TextView rootView, TextView tvSection) {
        this.rootView = rootView;
        this.tvSection = tvSection;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemSaasAddressSectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSaasAddressSectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_saas_address_section, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSaasAddressSectionBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemSaasAddressSectionBinding(textView, textView);
        }
        throw new NullPointerException(StringFog.decrypt(""));
    }
}
