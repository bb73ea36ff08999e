package com.taltevo.android.vendor.module.rental.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.customsp.rest.rentalv2.RentalSitePicDTO;

import java.util.ArrayList;
import java.util.List;

/** The resource's pictures at the top of its detail page, swiped one by one. */
public class ResourceDetailBannerView {

    private final Context mContext;
    private final List<RentalSitePicDTO> mPics = new ArrayList<>();
    private ViewPager2 mPager;

    public ResourceDetailBannerView(Context context) {
        mContext = context;
    }

    /** Puts the banner into the container and returns it. */
    public ViewPager2 getView(ViewGroup container) {
        mPager = new ViewPager2(mContext);
        mPager.setAdapter(mAdapter);
        container.addView(mPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.resource_detail_banner_height)));
        return mPager;
    }

    public void bindData(List<RentalSitePicDTO> pics) {
        mPics.clear();
        if (pics != null) {
            mPics.addAll(pics);
        }
        mAdapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(mPics.get(position).getUrl())
                    .placeholder(R.drawable.ph_icon)
                    .into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return mPics.size();
        }
    };
}
