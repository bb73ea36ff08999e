package com.taltevo.android.vendor.modual.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.user.SmartCardHandlerItem;

/** The buttons under the smart card (its base items): icon and name, a tap opens the item's page. */
public class SmartCardConfigBtnAdapter extends BaseQuickAdapter<SmartCardHandlerItem, BaseViewHolder> {

    public SmartCardConfigBtnAdapter() {
        super(R.layout.item_smart_card_config_btn);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartCardHandlerItem item) {
        holder.setText(R.id.tv_name, item.getTitle());
        RequestManager.applyPortrait((NetworkImageView) holder.getView(R.id.icon), R.drawable.uikit_default_icon, item.getIconUrl());
    }
}
