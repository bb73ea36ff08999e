package com.taltevo.android.oa.multicheck;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

/**
 * The chosen items of a multi-choice list, each with a remove button; removing one changes the
 * list the screen holds and tells the listener.
 */
public abstract class BaseSelectedFormDialog<Selected> extends Dialog {

    public interface OnSelectedChangedListener {
        void onSelectedChanged();
    }

    private final List<Selected> mSelectedList;
    private final LinearLayout mItems;
    private OnSelectedChangedListener mListener;

    public BaseSelectedFormDialog(Context context, List<Selected> selectedList) {
        super(context);
        mSelectedList = selectedList;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_form_selected, null, false);
        mItems = view.findViewById(R.id.layout_selected_items);
        setContentView(view);
        bind();
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        mListener = listener;
    }

    protected abstract String getText(Selected item);

    private void bind() {
        mItems.removeAllViews();
        for (final Selected item : mSelectedList) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_form_selected, mItems, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(getText(item));
            row.findViewById(R.id.tv_remove).setOnClickListener(v -> {
                mSelectedList.remove(item);
                bind();
                if (mListener != null) {
                    mListener.onSelectedChanged();
                }
                if (mSelectedList.isEmpty()) {
                    dismiss();
                }
            });
            mItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
