package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.park.adapter.holder.MyRechargeCardHolder;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;

import java.util.List;

/** The user's parking cards; a card's "more" and "recharge" taps go to the listener. */
public class MyRechargeCardAdapter extends RecyclerView.Adapter<MyRechargeCardHolder> {

    public interface OnItemClickListener {
        void onMoreClick(ParkingOwnerCardDTO dto);

        void onChargeClick(ParkingOwnerCardDTO dto);
    }

    private final List<ParkingOwnerCardDTO> mList;
    private OnItemClickListener mListener;

    public MyRechargeCardAdapter(List<ParkingOwnerCardDTO> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public MyRechargeCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRechargeCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_recharge_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRechargeCardHolder holder, int position) {
        holder.bindData(mList.get(position));
        holder.setOnItemClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
