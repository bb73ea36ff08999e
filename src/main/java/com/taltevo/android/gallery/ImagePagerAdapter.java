package com.taltevo.android.gallery;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.gallery.module.Image;

import java.util.List;

/**
 * The pages of the picture screens: one picture each, whole, on black; a tap on it calls back.
 */
class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.Holder> {

    private final List<Image> mImages;
    private final Runnable mOnTap;

    ImagePagerAdapter(List<Image> images, Runnable onTap) {
        mImages = images;
        mOnTap = onTap;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        Holder(ImageView view) {
            super(view);
            imageView = view;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Image image = mImages.get(position);
        String source = image == null ? null : (image.urlPath != null && !image.urlPath.isEmpty() ? image.urlPath : image.uri);
        Glide.with(holder.imageView).load(source).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> mOnTap.run());
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }
}
