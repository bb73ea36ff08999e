package com.taltevo.android.vendor.module.rental.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.activity.OrderDetailActivity;
import com.taltevo.android.vendor.module.rental.event.OrderListRefreshEvent;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.customsp.rest.customsp.rentalv2.ListRentalBillsRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalListRentalBillsRestResponse;
import com.taltevo.customsp.rest.rentalv2.ListRentalBillsCommand;
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO;
import com.taltevo.customsp.rest.rentalv2.SiteBillStatus;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** One page of "my reservations": the user's orders of one status; a tap opens the order. */
public class ReservationRecordFragment extends Fragment {

    private static final String KEY_RESOURCE_TYPE_ID = "resource_type_id";
    private static final String KEY_BILL_STATUS = "bill_status";

    private final List<RentalOrderDTO> mOrders = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;

    public static ReservationRecordFragment newInstance(long resourceTypeId, Byte billStatus) {
        ReservationRecordFragment fragment = new ReservationRecordFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_RESOURCE_TYPE_ID, resourceTypeId);
        if (billStatus != null) {
            args.putByte(KEY_BILL_STATUS, billStatus);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reservation_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        RestRequestManager.cancelAll(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        onRefresh();
    }

    /** Loads the page's orders again. */
    public void onRefresh() {
        if (getContext() == null || getArguments() == null) {
            return;
        }
        ListRentalBillsCommand cmd = new ListRentalBillsCommand();
        cmd.setResourceTypeId(getArguments().getLong(KEY_RESOURCE_TYPE_ID));
        if (getArguments().containsKey(KEY_BILL_STATUS)) {
            cmd.setBillStatus(getArguments().getByte(KEY_BILL_STATUS));
        }
        ListRentalBillsRequest request = new ListRentalBillsRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                mOrders.clear();
                RentalListRentalBillsRestResponse res = (RentalListRentalBillsRestResponse) response;
                if (res.getResponse() != null && res.getResponse().getOrders() != null) {
                    mOrders.addAll(res.getResponse().getOrders());
                }
                mAdapter.notifyDataSetChanged();
                mTvEmpty.setVisibility(mOrders.isEmpty() ? View.VISIBLE : View.GONE);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                mTvEmpty.setText(errorDescription);
                mTvEmpty.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == RestRequestBase.RestState.QUIT) {
                    mTvEmpty.setText(R.string.net_error_wait_retry);
                    mTvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    public List<RentalOrderDTO> getOrders() {
        return mOrders;
    }

    private static int statusText(Byte status) {
        SiteBillStatus billStatus = SiteBillStatus.fromCode(status);
        if (billStatus == null) {
            return R.string.rental_orders_all;
        }
        switch (billStatus) {
            case APPROVING:
            case ON_ACCOUNT_APPROVING:
                return R.string.rental_orders_approving;
            case PAYINGFINAL:
                return R.string.reservation_to_be_pay;
            case SUCCESS:
                return R.string.reservation_to_be_used;
            case IN_USING:
                return R.string.reservation_in_the_use;
            case COMPLETE:
                return R.string.order_completed;
            case REFUNDING:
                return R.string.reservation_in_the_refund;
            case REFUNDED:
                return R.string.order_refunded;
            default:
                return R.string.order_canceled;
        }
    }

    private final RecyclerView.Adapter<OrderHolder> mAdapter = new RecyclerView.Adapter<OrderHolder>() {
        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_reservation_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            RentalOrderDTO order = mOrders.get(position);
            holder.siteName.setText(order.getSiteName());
            holder.status.setText(statusText(order.getStatus()));
            if (order.getStartTime() != null && order.getEndTime() != null) {
                holder.time.setText(DateUtils.getYearMonthDay(order.getStartTime()) + " "
                        + DateUtils.getHourAndMinTime(order.getStartTime()) + "-"
                        + DateUtils.getHourAndMinTime(order.getEndTime()));
            }
            holder.price.setText(order.getTotalAmount() == null ? "" : order.getTotalAmount().toPlainString());
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    OrderDetailActivity.actionActivity(v.getContext(), order.getRentalBillId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mOrders.size();
        }
    };

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView siteName;
        final TextView time;
        final TextView status;
        final TextView price;

        OrderHolder(View itemView) {
            super(itemView);
            siteName = itemView.findViewById(R.id.tv_site_name);
            time = itemView.findViewById(R.id.tv_time);
            status = itemView.findViewById(R.id.tv_status);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}
