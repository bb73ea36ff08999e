package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceDTO;

import java.util.List;

/**
 * The enterprises of a service category with their posters; a row (or its button, when shown)
 * opens the enterprise's page. One footer row follows, as in {@link ServiceAllianceListAdapter}.
 */
public class ServiceAllianceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Activity mActivity;
    private final List<ServiceAllianceDTO> mDtos;
    private final long mType;
    private boolean mIsShowButton;
    private boolean mStopLoadingMore;

    public ServiceAllianceImageAdapter(Activity activity, List<ServiceAllianceDTO> dtos, long type) {
        mActivity = activity;
        mDtos = dtos;
        mType = type;
    }

    public void setIsShowButton(boolean isShowButton) {
        mIsShowButton = isShowButton;
    }

    public boolean isStopLoadingMore() {
        return mStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mDtos.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new ServiceAllianceListAdapter.FooterHolder(inflater.inflate(R.layout.list_footer_service_alliance, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.list_item_service_alliance_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceAllianceListAdapter.FooterHolder) {
            ((ServiceAllianceListAdapter.FooterHolder) holder).bind(mDtos.isEmpty(), mStopLoadingMore);
            return;
        }
        ServiceAllianceDTO dto = mDtos.get(position);
        ItemHolder item = (ItemHolder) holder;
        item.tvName.setText(dto.getName());
        item.tvDescription.setText(dto.getDescription());
        Glide.with(mActivity).load(dto.getPosterUrl()).into(item.ivPoster);
        item.btnApply.setVisibility(mIsShowButton ? View.VISIBLE : View.GONE);
        MildClickListener open = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                ServiceAllianceDetailFragment.actionActivity(mActivity, GsonHelper.toJson(dto), mType);
            }
        };
        item.itemView.setOnClickListener(open);
        item.btnApply.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return mDtos.size() + 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView ivPoster;
        final TextView tvName;
        final TextView tvDescription;
        final Button btnApply;

        ItemHolder(View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.iv_poster);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            btnApply = itemView.findViewById(R.id.btn_apply);
        }
    }
}
