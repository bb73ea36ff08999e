package com.taltevo.android.contacts.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

/**
 * The bar above a contact list: its title (the organization or department, with an arrow when
 * the departments can be opened) and, in search mode, the search box in its place.
 */
public class ContactsActionBar {

    public interface OnKeywordChangeListener {
        void beforeKeywordChanged(CharSequence s, int start, int count, int after);

        void onKeywordChanged(CharSequence s, int start, int before, int count);

        void afterKeywordChanged(Editable s);
    }

    public interface OnTitleClickListener {
        boolean onTitleClick();
    }

    private final View mView;
    private final TextView mTvTitle;
    private final EditText mEtKeyword;
    private OnKeywordChangeListener mOnKeywordChangeListener;
    private OnTitleClickListener mOnTitleClickListener;

    public ContactsActionBar(Activity activity) {
        mView = LayoutInflater.from(activity).inflate(R.layout.view_contacts_action_bar, null);
        mTvTitle = mView.findViewById(R.id.title);
        mEtKeyword = mView.findViewById(R.id.et_keyword);
        mTvTitle.setOnClickListener(v -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onTitleClick();
            }
        });
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mOnKeywordChangeListener != null) {
                    mOnKeywordChangeListener.beforeKeywordChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnKeywordChangeListener != null) {
                    mOnKeywordChangeListener.onKeywordChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnKeywordChangeListener != null) {
                    mOnKeywordChangeListener.afterKeywordChanged(s);
                }
            }
        });
    }

    /** The bar, put in the navigation bar's place of the title when asCustomView is true. */
    public ContactsActionBar(Activity activity, ZlNavigationBar navigationBar, boolean asCustomView) {
        this(activity);
        if (asCustomView && navigationBar != null) {
            navigationBar.setCustomView(mView);
        }
    }

    public View getView() {
        return mView;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setKeyword(String keyword) {
        mEtKeyword.setText(keyword);
    }

    public void setOnKeywordChangeLisetener(OnKeywordChangeListener listener) {
        mOnKeywordChangeListener = listener;
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }

    public void openSearch() {
        mTvTitle.setVisibility(View.GONE);
        mEtKeyword.setVisibility(View.VISIBLE);
        mEtKeyword.requestFocus();
    }

    public void closeSearch() {
        mEtKeyword.setText("");
        mEtKeyword.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    /** Shows that the departments can be opened below the title. */
    public void downwardArrow() {
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
    }

    /** Shows that the departments are open. */
    public void upwardArrow() {
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
    }
}
