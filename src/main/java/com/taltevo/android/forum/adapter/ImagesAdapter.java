package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.sdk.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/** A grid of a post's pictures, each of the given size; a click previews it. */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mUrls;
    private final int mWidth;
    private final int mHeight;

    public ImagesAdapter(Context context, List<String> urls, int width, int height) {
        mContext = context;
        mUrls = new ArrayList<>(urls);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_images_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        final String url = mUrls.get(position);
        Glide.with(holder.image.getContext()).load(url).placeholder(R.drawable.bg_default_grey).into(holder.image);
        holder.image.setOnClickListener(v -> AlbumPreviewActivity.activeActivity(mContext, url));
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundAngleImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.rniv_pic);
        }
    }
}
