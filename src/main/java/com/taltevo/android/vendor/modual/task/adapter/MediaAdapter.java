package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.glide.GlideApp;
import com.taltevo.rest.issues.IssueImageValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a task or of one of its records as thumbnails; a tap opens them in the preview
 * at the tapped one.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

    private final Context context;
    private final List<IssueImageValue> items = new ArrayList<>();

    public MediaAdapter(Context context) {
        this.context = context;
    }

    public void setImageValueItems(List<IssueImageValue> images) {
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycler_item_task_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GlideApp.with(context).load(items.get(position).getUrl()).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            ArrayList<Image> images = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                Image image = new Image();
                image.index = i;
                image.urlPath = items.get(i).getUrl();
                images.add(image);
            }
            AlbumPreviewActivity.activeActivity(context, images, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
