/*
 * Turns a list of LaunchPadApp items into grid cells for SpanVariableGridView, each showing an
 * icon, a name, an optional delete icon and a badge dot. setData decides whether the list is
 * editable and setInEditMode turns delete icons on. Each of these calls notifyDataSetChanged, so
 * getView rebinds the visible cells. getView sets the cell's span, then reuses or creates an
 * ItemViewHolder kept in the view's tag and binds the item to it. Clicks on a cell or its delete
 * icon go to the OnNavigatorItemListener set from outside.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.message.rest.messaging.ModuleBadge;

import java.util.List;

public class DefaultNavigatorViewAdapter extends BaseAdapter implements SpanVariableGridView.CalculateChildrenPosition{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LaunchPadApp> mLaunchPadApps;
    /**
     * True when the list holds an app whose module id is -10000 (set by setData), or when
     * setEditable says so. Delete icons need both this flag and mInEditMode.
     */
    private boolean mEditable = false;

    private boolean mInEditMode = false;
    private OnNavigatorItemListener mOnNavigatorItemListener;

    public DefaultNavigatorViewAdapter(Context context, LayoutInflater inflater) {
        mContext = context;
        mInflater = inflater;
    }

    /**
     * Any app with module id -10000 makes the list editable, while a null list or one without such
     * an app resets the flag to false. The list is stored by reference.
     */
    public void setData(List<LaunchPadApp> launchPadApps) {
        mEditable = false;
        if (launchPadApps != null) {
            for (LaunchPadApp app : launchPadApps) {
                // getModuleId is checked for null first, because comparing a null boxed value with
                // -10000 would throw on unboxing.
                if (app != null && app.getModuleId() != null && app.getModuleId() == -10000) {
                    mEditable = true;
                    break;
                }
            }
        }
        mLaunchPadApps = launchPadApps;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setInEditMode(boolean inEditMode) {
        mInEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLaunchPadApps == null ? 0 : mLaunchPadApps.size();
    }

    @Override
    public LaunchPadApp getItem(int position) {
        // A null list gives null, but a position out of range still throws from List.get.
        return mLaunchPadApps == null ? null : mLaunchPadApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public void onCalculatePosition(View view, int position, int colIndex, int rowIndex) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.navigator_item_default, parent, false);
        }

        final LaunchPadApp item = getItem(position);

        //for SpanVariableGridView
        int span = 1;
        // itemWidth sets how many columns the cell spans. For example, 2 makes the cell two
        // columns wide, and missing data keeps the span at 1.
        if (item != null && item.getAppDTO() != null && item.getAppDTO().getItemWidth() != null) {
            span = item.getAppDTO().getItemWidth().intValue();
        }
        // New params are built from the current ones on each bind, so a recycled view gets the
        // span of the item now in it.
        SpanVariableGridView.LayoutParams lp = new SpanVariableGridView.LayoutParams(convertView.getLayoutParams());
        lp.span = span;
        convertView.setLayoutParams(lp);

        //init viewholder
        ItemViewHolder itemViewHolder = null;
        // The tag holds the holder, so the findViewById calls and listener setup run once per
        // inflated view.
        if (convertView.getTag() == null) {
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        //bind data here
        itemViewHolder.bindView(item);
        return convertView;
    }

    public void setOnNavigatorItemListener(OnNavigatorItemListener onNavigatorItemListener) {
        this.mOnNavigatorItemListener = onNavigatorItemListener;
    }

    private final class ItemViewHolder {
        public View itemView;
        public TextView itemDescription;
        public NetworkImageView itemIcon;
        public RelativeLayout layoutContainer;
        public ImageView ivDelete;
        public LaunchPadApp launchPadApp;
        private BadgeDotView dotView;
        /**
         * One listener serves both the container and the delete icon and tells them apart by view
         * id. It reads launchPadApp at click time, so it reports the item bound last.
         */
        public MildClickListener onClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.layout_container) {
                    if (mOnNavigatorItemListener != null) {
                        mOnNavigatorItemListener.onItemClicked(itemView, launchPadApp);
                    }
                } else if (v.getId() == R.id.img_deletable) {
                    if (mOnNavigatorItemListener != null) {
                        mOnNavigatorItemListener.onItemDelete(itemView, launchPadApp);
                    }
                }
            }
        };

        public ItemViewHolder(View view) {
            this.itemView = view;
            this.itemDescription = (TextView) view.findViewById(R.id.tv_desc);
            this.itemIcon = (NetworkImageView) view.findViewById(R.id.img);
            this.layoutContainer = (RelativeLayout) view.findViewById(R.id.layout_container);
            this.ivDelete = (ImageView) view.findViewById(R.id.img_deletable);

            if (this.itemDescription != null) {
                this.itemDescription.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            this.layoutContainer.setOnClickListener(onClickListener);
            this.ivDelete.setOnClickListener(onClickListener);

            // The icon's tag keeps its BadgeDotView, so a reused icon that already has a dot does
            // not get a second one.
            dotView = (BadgeDotView) this.itemIcon.getTag();
            if (dotView == null) {
                dotView = new BadgeDotView(this.itemIcon.getContext());
                dotView.setOffset(5, 7, 5, 0);
                dotView.setTargetView(this.itemIcon);
                this.itemIcon.setTag(dotView);
            }
        }

        public void bindView(LaunchPadApp launchPadApp) {
            this.launchPadApp = launchPadApp;
            itemView.setBackgroundColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.bg_white));
            RequestManager.applyPortrait(this.itemIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
            itemDescription.setText(launchPadApp.getName());
            // The delete icon shows only when the list is editable, edit mode is on and this app
            // is not the one with module id -10000.
            this.ivDelete.setVisibility(mEditable && mInEditMode && (launchPadApp.getModuleId() == null || launchPadApp.getModuleId() != -10000) ? View.VISIBLE : View.GONE);

            // While the delete icon is visible the badge dot is hidden. Otherwise the app's
            // ModuleBadge decides what the dot shows.
            if(this.ivDelete.getVisibility() != View.GONE && (launchPadApp.getModuleId() == null || launchPadApp.getModuleId() != -10000)){
                dotView.hide();
            } else {
                ModuleBadge badge = launchPadApp.getModuleBadge();
                int count = 0;
                int type = 0;
                // A missing count is treated as 0.
                if(badge != null && badge.getCountNum() != null){
                    count = badge.getCountNum();
                }

                if(badge != null){
                    // A null badge type counts as 0.
                    type = badge.getBadgeType() == null ? 0 : badge.getBadgeType().intValue();
                    dotView.setCount(count);

                    // Type 0 uses ellipsis mode, with a wider offset once the count passes 9: a
                    // count of 12 gives offset 12, and a count of 3 gives 7. Other types use
                    // default mode at offset 5, the value set when the dot was created.
                    if(type == 0){
                        if(count > 9){
                            dotView.setOffset(12, 7, 12, 0);
                        } else {
                            dotView.setOffset(7, 7, 7, 0);
                        }
                        dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                    } else {
                        dotView.setOffset(5, 7, 5, 0);
                        dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                    }
                } else {
                    // Without a badge the dot is hidden.
                    dotView.hide();
                }
            }

        }

    }

}
