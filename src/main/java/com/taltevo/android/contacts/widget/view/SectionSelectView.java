package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.contacts.widget.module.SectionList;

import java.util.ArrayList;
import java.util.List;

/**
 * A selector of nested sections (e.g. the departments of an organization): one row per level,
 * each a line of entries, the picked one in its own colour. Picking an entry tells the listener
 * the new entry and the one picked before on that level. It is shown while expanded.
 */
public class SectionSelectView<T> {

    public interface RefreshSectionListener<T> {
        void refresh(T data, T previousData);
    }

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final List<SectionList<T>> mSections = new ArrayList<>();
    private final Adapter mAdapter = new Adapter();
    private RefreshSectionListener<T> mRefreshSectionListener;
    private boolean mExpand;

    public SectionSelectView(Context context) {
        mContext = context;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(0xFFFFFFFF);
        mRecyclerView.setVisibility(View.GONE);
        setIsWrapContent(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** As high as its rows (true) or as its parent. */
    public void setIsWrapContent(boolean wrapContent) {
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRefreshSectionListener(RefreshSectionListener<T> listener) {
        mRefreshSectionListener = listener;
    }

    public SectionList<T> getItem(int position) {
        return mSections.get(position);
    }

    public void addSectionList(SectionList<T> sectionList) {
        mSections.add(sectionList);
    }

    public void clear() {
        mSections.clear();
    }

    public void updateUI() {
        mAdapter.notifyDataSetChanged();
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void expand() {
        mExpand = true;
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        mExpand = false;
        mRecyclerView.setVisibility(View.GONE);
    }

    private void pick(SectionList<T> section, int position) {
        T previous = section.currentSelectedPosition >= 0 && section.currentSelectedPosition < section.dtoList.size()
                ? section.dtoList.get(section.currentSelectedPosition) : null;
        section.currentSelectedPosition = position;
        updateUI();
        if (mRefreshSectionListener != null) {
            mRefreshSectionListener.refresh(section.dtoList.get(position), previous);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            HorizontalScrollView scroll = new HorizontalScrollView(mContext);
            scroll.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scroll.setHorizontalScrollBarEnabled(false);
            LinearLayout line = new LinearLayout(mContext);
            line.setOrientation(LinearLayout.HORIZONTAL);
            scroll.addView(line);
            return new RecyclerView.ViewHolder(scroll) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SectionList<T> section = mSections.get(position);
            LinearLayout line = (LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0);
            line.removeAllViews();
            if (section.dtoList == null) {
                return;
            }
            for (int i = 0; i < section.dtoList.size(); i++) {
                final int index = i;
                TextView entry = new TextView(mContext);
                entry.setText(section.getName(section.dtoList.get(i)));
                entry.setTextSize(14);
                entry.setPadding(dp(12), dp(10), dp(12), dp(10));
                entry.setTextColor(i == section.currentSelectedPosition ? section.getSelectedTextColor() : section.getTextColor());
                entry.setOnClickListener(v -> pick(section, index));
                line.addView(entry);
            }
        }

        @Override
        public int getItemCount() {
            return mSections.size();
        }
    }
}
