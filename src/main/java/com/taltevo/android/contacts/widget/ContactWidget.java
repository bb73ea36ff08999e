package com.taltevo.android.contacts.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A contact list: rows of contacts, grouped under their index letter with a letter bar to jump
 * (setData of a map) or flat (setData of a list, e.g. search results); in the choosing types a
 * row carries a check box and the chosen contacts are kept (in the caller's list when it hands
 * one over with setChooseList; in the single-choice types a newly checked contact replaces
 * them). A tap on a row tells the listener first (onItemCheck), then checks or unchecks the row,
 * unless it refuses: people already in (setAttachList), the user himself unless self-checkable,
 * and people not signed up unless setCanChooseUnsignup(true).
 */
public class ContactWidget implements AbsListView.OnScrollListener {

    public interface OnItemListener {
        void onItemClick(int position, long id, Contact contact);

        void onItemLongClick(int position, long id, Contact contact);

        void onItemCheck(int position, Contact contact, boolean isChecked);
    }

    public interface OnScrollViewListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private final Activity mActivity;
    private final View mView;
    private final ListView mListView;
    private final LinearLayout mIndexBar;
    private final Adapter mAdapter = new Adapter();
    private final List<Object> mRows = new ArrayList<>();
    private List<Contact> mChooseList = new ArrayList<>();
    private final List<String> mAttachUserIds = new ArrayList<>();
    private ContactViewType mType;
    private boolean mSectionHeaderEnable = true;
    private boolean mCanChooseUnsignup = true;
    private final boolean mSelfCheckable;
    private int mCount;
    private OnItemListener mOnItemListener;
    private OnScrollViewListener mOnScrollViewListener;

    public ContactWidget(Activity activity, ContactViewType type) {
        this(activity, type, true);
    }

    public ContactWidget(Activity activity, ContactViewType type, boolean selfCheckable) {
        mActivity = activity;
        mType = type;
        mSelfCheckable = selfCheckable;
        mView = LayoutInflater.from(activity).inflate(R.layout.view_contact_widget, null);
        mListView = mView.findViewById(R.id.contact_list);
        mIndexBar = mView.findViewById(R.id.layout_index_bar);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Object row = parent.getItemAtPosition(position);
            if (!(row instanceof Contact)) {
                return;
            }
            Contact contact = (Contact) row;
            if (mType.isCheckable()) {
                if (isAttached(contact)) {
                    return;
                }
                if (!mSelfCheckable && contact.getUserId() != null && contact.getUserId() == UserInfoCache.getUid()) {
                    return;
                }
                boolean check = !mChooseList.contains(contact);
                if (mOnItemListener != null) {
                    mOnItemListener.onItemCheck(position, contact, check);
                }
                if (!mCanChooseUnsignup && (contact.getUserId() == null || contact.getUserId() <= 0)) {
                    return;
                }
                if (check) {
                    checkContact(contact);
                } else {
                    unCheckContact(contact);
                }
            } else if (mOnItemListener != null) {
                mOnItemListener.onItemClick(position, id, contact);
            }
        });
        mListView.setOnItemLongClickListener((parent, view, position, id) -> {
            Object row = parent.getItemAtPosition(position);
            if (row instanceof Contact && mOnItemListener != null) {
                mOnItemListener.onItemLongClick(position, id, (Contact) row);
            }
            return true;
        });
        mListView.setAdapter(mAdapter);
    }

    public View getView() {
        return mView;
    }

    public void addHeader(View view) {
        mListView.addHeaderView(view, null, false);
    }

    public void addFooter(View view) {
        mListView.addFooterView(view, null, false);
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mOnScrollViewListener = listener;
    }

    public void setContactType(ContactViewType type) {
        mType = type;
        mAdapter.notifyDataSetChanged();
    }

    public void setSectionHeaderEnable(boolean enable) {
        mSectionHeaderEnable = enable;
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCanChooseUnsignup(boolean canChooseUnsignup) {
        mCanChooseUnsignup = canChooseUnsignup;
    }

    /** The list of the chosen contacts (shown checked), kept and changed by the widget from now on. */
    public void setChooseList(List<Contact> contacts) {
        mChooseList = contacts == null ? new ArrayList<>() : contacts;
        mAdapter.notifyDataSetChanged();
    }

    /** The people already in (checked and not to be unchecked), by their user ids. */
    public void setAttachList(Collection<String> userIds) {
        mAttachUserIds.clear();
        if (userIds != null) {
            mAttachUserIds.addAll(userIds);
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean isAttached(Contact contact) {
        return contact.getUserId() != null && mAttachUserIds.contains(String.valueOf(contact.getUserId()));
    }

    public void checkContact(Contact contact) {
        if (!mChooseList.contains(contact)) {
            if (mType.isSingleChoice()) {
                mChooseList.clear();
            }
            mChooseList.add(contact);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void unCheckContact(Contact contact) {
        mChooseList.remove(contact);
        mAdapter.notifyDataSetChanged();
    }

    /** The chosen contacts by their keys. */
    public Map<String, Contact> getChooseMap() {
        HashMap<String, Contact> map = new HashMap<>();
        for (Contact contact : mChooseList) {
            map.put(contact.getKey(), contact);
        }
        return map;
    }

    /** The number of contacts shown. */
    public int getCount() {
        return mCount;
    }

    /** Contacts grouped by index letter. */
    public void setData(Map<String, List<Contact>> data) {
        mRows.clear();
        mCount = 0;
        mIndexBar.removeAllViews();
        for (Map.Entry<String, List<Contact>> entry : new TreeMap<>(data).entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            final int sectionRow = mRows.size();
            mRows.add(entry.getKey());
            mRows.addAll(entry.getValue());
            mCount += entry.getValue().size();
            TextView letter = new TextView(mActivity);
            letter.setText(entry.getKey());
            letter.setGravity(Gravity.CENTER);
            letter.setTextSize(11);
            letter.setOnClickListener(v -> mListView.setSelection(sectionRow + mListView.getHeaderViewsCount()));
            mIndexBar.addView(letter);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Contacts in one flat list. */
    public void setData(List<Contact> data) {
        mRows.clear();
        mRows.addAll(data);
        mCount = data.size();
        mIndexBar.removeAllViews();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollViewListener != null) {
            mOnScrollViewListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof Contact ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return mRows.get(position) instanceof Contact;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            if (!(row instanceof Contact)) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_contact_section, parent, false);
                }
                ((TextView) convertView).setText((String) row);
                convertView.setVisibility(mSectionHeaderEnable || mIndexBar.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_contact, parent, false);
            }
            final Contact contact = (Contact) row;
            RequestManager.applyPortrait((CircleImageView) convertView.findViewById(R.id.iv_avatar), R.drawable.user_avatar_icon, contact.getAvatar());
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(contact.getName());
            TextView tvPhone = convertView.findViewById(R.id.tv_phone);
            tvPhone.setText(contact.getPhone());
            tvPhone.setVisibility(mType == ContactViewType.NEIGHBOR || mType == ContactViewType.NEIGHBOR_SINGLECHOOSE
                    || mType == ContactViewType.NEIGHBOR_MULTICHOOSE ? View.GONE : View.VISIBLE);
            CheckBox checkBox = convertView.findViewById(R.id.cb_check);
            checkBox.setVisibility(mType.isCheckable() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(mChooseList.contains(contact) || isAttached(contact));
            View call = convertView.findViewById(R.id.iv_call);
            call.setVisibility(mType.isCallable() && contact.getPhone() != null ? View.VISIBLE : View.GONE);
            call.setOnClickListener(v -> mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhone()))));
            return convertView;
        }
    }
}
