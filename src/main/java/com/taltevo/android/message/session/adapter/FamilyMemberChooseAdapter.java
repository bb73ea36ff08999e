package com.taltevo.android.message.session.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.databinding.ItemSessionFamilyMemberSelectBinding;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.session.model.FamilyMemberItem;

import java.util.List;

/** The family members to pick, each with his mark (picked or not); a tap toggles him. */
public class FamilyMemberChooseAdapter extends BaseAdapter {

    public interface OnClickListener {
        void onItemClick(FamilyMemberItem model);
    }

    private final Context mContext;
    private final List<FamilyMemberItem> mItems;
    private OnClickListener mOnClickListener;

    public FamilyMemberChooseAdapter(Context context, List<FamilyMemberItem> items) {
        mContext = context;
        mItems = items;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public FamilyMemberItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSessionFamilyMemberSelectBinding binding;
        if (convertView == null) {
            binding = ItemSessionFamilyMemberSelectBinding.inflate(LayoutInflater.from(mContext), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemSessionFamilyMemberSelectBinding) convertView.getTag();
        }
        final FamilyMemberItem item = getItem(position);
        binding.tvName.setText(item.getMemberDTO().getMemberName());
        RequestManager.applyPortrait(binding.civAvatar, R.drawable.user_avatar_icon, item.getMemberDTO().getMemberAvatarUrl());
        binding.statusView.setSelected(item.getSelectStatus() == 1);
        binding.statusView.setBackgroundResource(item.getSelectStatus() == 1
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        binding.content.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(item);
            }
        });
        return binding.getRoot();
    }
}
