package com.taltevo.android.vendor.modual.communityforum.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment input bar below a post: a text field, a send button and a preview of the picture
 * chosen for the comment. What sending does is the subclass's (sendText, sendRecord).
 */
public abstract class ForumInputView {

    protected final FragmentActivity mActivity;
    protected final View mView;
    protected final EditText mEtContent;
    private final TextView mTvSend;
    private final ImageView mIvPreview;
    private final List<Image> mImages = new ArrayList<>();
    private boolean mExpandBottom;

    public ForumInputView(FragmentActivity activity) {
        mActivity = activity;
        mView = LayoutInflater.from(activity).inflate(R.layout.view_forum_input, null, false);
        mEtContent = mView.findViewById(R.id.et_comment_content);
        mTvSend = mView.findViewById(R.id.tv_comment_send);
        mIvPreview = mView.findViewById(R.id.iv_comment_preview);
        mTvSend.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                sendText();
            }
        });
    }

    public abstract void sendText();

    public abstract void sendRecord(String audioPath, int recordTime);

    public View getView() {
        return mView;
    }

    public EditText getEditText() {
        return mEtContent;
    }

    public String getTextContent() {
        return mEtContent.getText().toString();
    }

    /** Empties the field and shows the hint. */
    public void clearTextContent(String hint) {
        mEtContent.setText("");
        mEtContent.setHint(hint);
    }

    /** The pictures chosen for the next comment. */
    public List<Image> getImages() {
        return new ArrayList<>(mImages);
    }

    public void setImages(List<Image> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        showPreviewImg();
    }

    public void showPreviewImg() {
        if (mImages.isEmpty()) {
            mIvPreview.setVisibility(View.GONE);
            return;
        }
        mIvPreview.setVisibility(View.VISIBLE);
        Glide.with(mIvPreview.getContext()).load(mImages.get(0).urlPath).into(mIvPreview);
    }

    public void hidePreviewImg() {
        mIvPreview.setVisibility(View.GONE);
    }

    public void clearPreviewImg() {
        mImages.clear();
        mIvPreview.setVisibility(View.GONE);
    }

    /** Whether a panel below the field (pictures, emoticons) is open. */
    public boolean isExpandBottom() {
        return mExpandBottom;
    }

    public void setExpandBottom(boolean expandBottom) {
        mExpandBottom = expandBottom;
    }

    /** Puts the hint into the field and focuses it (reply mode). */
    public void focus(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mEtContent.setHint(hint);
        }
        mEtContent.requestFocus();
    }

    /** After sending: empties the field and the pictures. */
    public void reset() {
        mEtContent.setText("");
        clearPreviewImg();
    }
}
