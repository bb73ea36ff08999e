package com.taltevo.android.oa.contacts.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

/**
 * The bar under a people picker: how many are picked (a tap shows them) and the button that
 * confirms them.
 */
public class OAContactsMultiSelectBottom {

    public interface OnMoreClickListener {
        void onMoreClick();

        void onSureClick();

        void onDeleteClick(int pos);
    }

    private final Activity mActivity;
    private View mView;
    private TextView mTvCount;
    private TextView mBtnSure;
    private OnMoreClickListener mListener;
    private int mCount;

    public OAContactsMultiSelectBottom(Activity activity, boolean showMore) {
        mActivity = activity;
    }

    public View getView(ViewGroup parent) {
        if (mView == null) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_oa_contacts_multi_select_bottom, parent, false);
            mTvCount = mView.findViewById(R.id.tv_selected_count);
            mBtnSure = mView.findViewById(R.id.btn_sure);
            mTvCount.setOnClickListener(v -> {
                if (mListener != null && mCount > 0) {
                    mListener.onMoreClick();
                }
            });
            mBtnSure.setOnClickListener(v -> {
                if (mListener != null && mCount > 0) {
                    mListener.onSureClick();
                }
            });
            update();
        }
        return mView;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mListener = listener;
    }

    public void setListContact(List<?> contacts) {
        mCount = contacts == null ? 0 : contacts.size();
        update();
    }

    private void update() {
        if (mTvCount != null) {
            mTvCount.setText(mActivity.getString(R.string.msg_selected_count, mCount));
            mBtnSure.setEnabled(mCount > 0);
        }
    }
}
