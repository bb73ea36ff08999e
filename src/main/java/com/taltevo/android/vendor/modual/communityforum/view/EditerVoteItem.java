package com.taltevo.android.vendor.modual.communityforum.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.customsp.rest.forum.dto.VoteItemDTO;

import java.util.ArrayList;

/** One option row of a vote being written: its text, an optional picture and a delete icon. */
public class EditerVoteItem implements OnRequest.OnRequestListener {

    public interface OnDeleteItemListener {
        void onDeleteItem(EditerVoteItem editVoteItem);
    }

    private static final int REQUEST_PICTURE = 3001;

    private final OnRequest mOnRequest;
    private final ViewGroup mParent;
    private final OnDeleteItemListener mListener;
    private final VoteItemDTO mVoteItem;
    private final View mView;
    private final EditText mEtContent;
    private final ImageView mIvPicture;
    private final ImageView mIvDelete;
    private boolean mNeedCompress = true;

    public EditerVoteItem(OnRequest onRequest, ViewGroup parent, OnDeleteItemListener listener, VoteItemDTO item) {
        mOnRequest = onRequest;
        mParent = parent;
        mListener = listener;
        mVoteItem = item;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_editer_vote_item, parent, false);
        mEtContent = mView.findViewById(R.id.et_vote_item_content);
        mIvPicture = mView.findViewById(R.id.iv_vote_item_picture);
        mIvDelete = mView.findViewById(R.id.iv_vote_item_delete);
        mEtContent.setText(item.getContent());
        mIvDelete.setOnClickListener(mClickListener);
        mIvPicture.setOnClickListener(mClickListener);
        showPicture();
        parent.addView(mView);
    }

    public void showDeleteIcon(boolean show) {
        mIvDelete.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void removeView() {
        mParent.removeView(mView);
    }

    /** The option as entered. */
    public VoteItemDTO getVoteItem() {
        mVoteItem.setContent(mEtContent.getText().toString().trim());
        return mVoteItem;
    }

    public boolean checkValid() {
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mEtContent.setError(mEtContent.getContext().getString(R.string.forum_vote_item_empty));
            mEtContent.requestFocus();
            return false;
        }
        return true;
    }

    public boolean isNeedCompress() {
        return mNeedCompress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICTURE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Image> images = data.getParcelableArrayListExtra(ImageChooserActivity.KEY_HIDDEN);
        if (images != null && !images.isEmpty()) {
            mVoteItem.setUrl(images.get(0).urlPath);
            mVoteItem.setUri(null);
            mNeedCompress = images.get(0).needCompress;
            showPicture();
        }
    }

    private void showPicture() {
        if (TextUtils.isEmpty(mVoteItem.getUrl())) {
            mIvPicture.setImageResource(R.drawable.forum_vote_item_add_picture);
        } else {
            Glide.with(mIvPicture.getContext()).load(mVoteItem.getUrl()).into(mIvPicture);
        }
    }

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.iv_vote_item_delete) {
                if (mListener != null) {
                    mListener.onDeleteItem(EditerVoteItem.this);
                }
            } else if (view.getId() == R.id.iv_vote_item_picture && mOnRequest != null) {
                Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                intent.putExtra(ImageChooserActivity.KEY_HIDDEN, 1);
                mOnRequest.onRequest(EditerVoteItem.this, intent, REQUEST_PICTURE);
            }
        }
    };
}
