package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.park.adapter.holder.ParkOrderRecordHolder;
import com.taltevo.android.vendor.modual.park.bean.ParkOrderRecordDto;

import java.util.List;

/** The parking order records, one row each; a row tap goes to the listener. */
public class ParkOrderRecordAdapter extends RecyclerView.Adapter<ParkOrderRecordHolder> {

    public interface OnItemClickListener {
        void onItemClick(ParkOrderRecordDto dto);
    }

    private final List<ParkOrderRecordDto> mList;
    private OnItemClickListener mListener;

    public ParkOrderRecordAdapter(List<ParkOrderRecordDto> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ParkOrderRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParkOrderRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_park_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ParkOrderRecordHolder holder, int position) {
        holder.bindData(mList.get(position));
        holder.setOnItemClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
