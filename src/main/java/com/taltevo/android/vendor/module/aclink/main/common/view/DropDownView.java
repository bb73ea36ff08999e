package com.taltevo.android.vendor.module.aclink.main.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter bar of the door screens: shows the chosen item (or a placeholder) and, on a tap, the
 * list to choose from; each choice is reported with its text and position.
 */
public class DropDownView extends AppCompatTextView {

    public interface OnSelectionListener {
        void onSelection(String item, int position);
    }

    private final List<String> mItems = new ArrayList<>();
    private OnSelectionListener mListener;
    private int mSelecting = -1;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showList());
    }

    public void setDropDownListItem(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    public void setPlaceholderText(String text) {
        if (mSelecting < 0) {
            setText(text);
        }
    }

    public void setSelectingPosition(int position) {
        mSelecting = position;
        if (position >= 0 && position < mItems.size()) {
            setText(mItems.get(position));
        }
    }

    public int getSelectingPosition() {
        return mSelecting;
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        mListener = listener;
    }

    /** Chooses an item as a tap in the list does. */
    public void select(int position) {
        setSelectingPosition(position);
        if (mListener != null) {
            mListener.onSelection(mItems.get(position), position);
        }
    }

    private void showList() {
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            select(position);
        });
        popup.show();
    }
}
