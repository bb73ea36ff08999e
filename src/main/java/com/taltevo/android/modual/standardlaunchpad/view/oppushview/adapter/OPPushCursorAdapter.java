package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.cache.OPPushCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest.OPPushItemDTO;

/**
 * The OPPush rows' adapters: one item a row of the cursor over the OPPush cache, drawn in the
 * subclass's item layout (picture, title, and a subtitle where the layout has one); a tap opens the
 * item's route.
 */
public abstract class OPPushCursorAdapter extends RecyclerView.Adapter<OPPushCursorAdapter.Holder> {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected Cursor mCursor;
    protected Long mModuleId;

    public OPPushCursorAdapter(Context context, LayoutInflater inflater, Cursor cursor) {
        mContext = context;
        mInflater = inflater;
        mCursor = cursor;
    }

    protected abstract int getItemLayout();

    /** Replaces the cursor (closing the old one) and shows its rows. */
    public void changeCursor(Cursor cursor) {
        if (mCursor != null && mCursor != cursor) {
            mCursor.close();
        }
        mCursor = cursor;
        notifyDataSetChanged();
    }

    public void setmModuleId(Long moduleId) {
        mModuleId = moduleId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return;
        }
        final OPPushItemDTO item = OPPushCache.build(mCursor);
        holder.tvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
        if (holder.tvSubTitle != null) {
            holder.tvSubTitle.setText(item.getSubTitle() == null ? "" : item.getSubTitle());
        }
        Glide.with(mContext).load(item.getImageUrl()).into(holder.ivImage);
        holder.itemView.setOnClickListener(v -> ModuleDispatchingController.forward(mContext, item.getAccessControlType(), item.getRouter()));
    }

    @Override
    public int getItemCount() {
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvSubTitle;

        Holder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
