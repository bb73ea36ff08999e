package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An action sheet of list items at the bottom of the screen with a cancel row; tapping an item
 * closes the sheet and hands the item to the listener.
 */
public class ActionPanelDialog {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_WARNING = 1;

    public static class Item {
        private final long id;
        private final String title;
        private final String subTitle;
        private final String iconUrl;
        private final int style;

        Item(long id, String title, String subTitle, String iconUrl, int style) {
            this.id = id;
            this.title = title;
            this.subTitle = subTitle;
            this.iconUrl = iconUrl;
            this.style = style;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getStyle() {
            return style;
        }
    }

    public static Item createListTypeItem(long id, String title, String subTitle, String iconUrl, int style) {
        return new Item(id, title, subTitle, iconUrl, style);
    }

    public static class Builder {
        private final Context mContext;
        private final List<Item> mItems = new ArrayList<>();
        private OnActionPanelItemClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setListTypeItems(List<Item> items) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
            return this;
        }

        public Builder setItemClickListener(OnActionPanelItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog show() {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFF2F2F2);
            for (Item item : mItems) {
                LinearLayout row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setGravity(Gravity.CENTER);
                row.setBackgroundColor(Color.WHITE);
                TextView title = new TextView(mContext);
                title.setText(item.getTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setTextColor(item.getStyle() == STYLE_WARNING ? 0xFFF25A4B : Color.BLACK);
                row.addView(title);
                if (!TextUtils.isEmpty(item.getSubTitle())) {
                    TextView sub = new TextView(mContext);
                    sub.setText(item.getSubTitle());
                    sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    sub.setTextColor(Color.GRAY);
                    row.addView(sub);
                }
                row.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(item);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56));
                params.bottomMargin = 1;
                root.addView(row, params);
            }
            TextView cancel = new TextView(mContext);
            cancel.setText(R.string.cancel);
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancel.setBackgroundColor(Color.WHITE);
            cancel.setOnClickListener(v -> dialog.dismiss());
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56));
            cancelParams.topMargin = dp(8);
            root.addView(cancel, cancelParams);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }

        private int dp(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        }
    }
}
