package com.taltevo.android.vendor.modual.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;

import java.util.List;

/**
 * The smart card's settings list: an optional header (the switches), then the cards, which a
 * long press lets the user drag into another order.
 */
public class SmartCardSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLongClickListener {
        boolean onLongClick(RecyclerView.ViewHolder holder);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CARD = 1;

    private final RecyclerView mRecyclerView;
    private final List<CardModel> mCardModels;
    private View mHeaderView;
    private OnLongClickListener mOnLongClickListener;

    public SmartCardSettingsAdapter(RecyclerView recyclerView, List<CardModel> cardModels) {
        mRecyclerView = recyclerView;
        mCardModels = cardModels;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public boolean haveHeaderView() {
        return mHeaderView != null;
    }

    /** The position of the first card. */
    public int getRealStartPosition() {
        return haveHeaderView() ? 1 : 0;
    }

    /** The position after the last card. */
    public int getRealEndIPosition() {
        return getRealStartPosition() + cardCount();
    }

    private int cardCount() {
        return mCardModels == null ? 0 : mCardModels.size();
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return haveHeaderView() && position == 0 ? TYPE_HEADER : TYPE_CARD;
    }

    @Override
    public int getItemCount() {
        return getRealStartPosition() + cardCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (mHeaderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            }
            return new SimpleRcvViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_card_setting, parent, false);
        return new SimpleRcvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        CardModel card = mCardModels.get(position - getRealStartPosition());
        SimpleRcvViewHolder viewHolder = (SimpleRcvViewHolder) holder;
        ((TextView) viewHolder.getView(R.id.tv_name)).setText(card.getCardType() == 0
                ? SmartCardUtils.getSmartCardName() : card.getStandaloneHandler().getTitle());
        viewHolder.getView(R.id.ic_drag).setOnLongClickListener(v ->
                mOnLongClickListener != null && mOnLongClickListener.onLongClick(holder));
    }
}
