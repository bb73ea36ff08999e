package com.taltevo.android.vendor.module.moment.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.moment.R;

/**
 * The row of the feed that shows its loading state: 1 loading, 3 empty, 4 error, 5 no network
 * (2, loaded, shows no row). A tap on an error or no-network row asks to load again.
 */
public class ProgressHolder extends RecyclerView.ViewHolder {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_EMPTY = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_NETWORK_BLOCKED = 5;

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }

    private final ProgressBar mProgressBar;
    private final TextView mTvMessage;
    private final Callback mCallback;

    public ProgressHolder(@NonNull ViewGroup parent, Callback callback) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_item_progress, parent, false));
        mProgressBar = itemView.findViewById(R.id.progress_bar);
        mTvMessage = itemView.findViewById(R.id.tv_message);
        mCallback = callback;
    }

    public void bind(int status) {
        mProgressBar.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        switch (status) {
            case STATUS_EMPTY:
                mTvMessage.setText(R.string.oa_associates_empty);
                break;
            case STATUS_ERROR:
                mTvMessage.setText(R.string.oa_associates_load_failed);
                break;
            case STATUS_NETWORK_BLOCKED:
                mTvMessage.setText(R.string.no_network_dialog);
                break;
            default:
                mTvMessage.setText("");
                break;
        }
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mCallback == null) {
                    return;
                }
                if (status == STATUS_EMPTY) {
                    mCallback.todoAfterEmpty();
                } else if (status == STATUS_ERROR) {
                    mCallback.todoAfterError();
                } else if (status == STATUS_NETWORK_BLOCKED) {
                    mCallback.todoAfterNetworkBlocked();
                }
            }
        });
    }
}
