package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.customsp.rest.forum.AttachmentDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures for a form: a grid of the picked pictures (tap one to remove it) and an add
 * button that opens the system picture picker through the Callback. uploadImage() uploads the
 * pictures that are not uploaded yet, one after the other, and reports the attachments with
 * their server uri and url.
 */
public class ImageViewPicker extends FrameLayout {

    public static final int REQUEST_CODE_ALBUM = 100;
    public static final int REQUEST_CODE_CAMERA = 101;
    public static final int REQUEST_CODE_PREVIEW = 102;

    public interface Callback {
        void requestPermissions(int requestCode, String[] permissions);

        void startActivityForResult(Intent intent, int requestCode);

        void showProgress(String message);

        void hideProgress();

        void onUploading();

        void onUploadCompleted(ArrayList<AttachmentDTO> attachments);

        void onUploadFailed();
    }

    private static final int COLUMNS = 4;

    private final GridLayout mGrid;
    private final ArrayList<AttachmentDTO> mAttachments = new ArrayList<>();
    private Callback mCallback;
    private int mLimit = 9;
    private int mUploadIndex;
    private boolean mUploading;

    public ImageViewPicker(Context context) {
        this(context, null);
    }

    public ImageViewPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGrid = new GridLayout(context);
        mGrid.setColumnCount(COLUMNS);
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setAttachmentNumLimit(int limit) {
        mLimit = limit;
        refresh();
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        return mAttachments;
    }

    /** Shows these pictures (already uploaded ones keep their url). */
    public void initImageList(List<Image> images) {
        mAttachments.clear();
        if (images != null) {
            for (Image image : images) {
                AttachmentDTO attachment = new AttachmentDTO();
                boolean remote = image.urlPath != null && image.urlPath.startsWith("http");
                attachment.setContentUrl(remote ? image.urlPath : null);
                attachment.setContentUri(remote ? image.uri : image.urlPath);
                mAttachments.add(attachment);
            }
        }
        refresh();
    }

    private void refresh() {
        mGrid.removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76, getResources().getDisplayMetrics());
        for (final AttachmentDTO attachment : mAttachments) {
            ImageView imageView = newCell(size);
            String source = attachment.getContentUrl() != null ? attachment.getContentUrl() : attachment.getContentUri();
            Glide.with(getContext()).load(source).into(imageView);
            imageView.setOnClickListener(v -> confirmRemove(attachment));
        }
        if (mAttachments.size() < mLimit) {
            ImageView add = newCell(size);
            add.setImageResource(R.drawable.imagepicker_add_pic_btn_normal);
            add.setOnClickListener(v -> pickPicture());
        }
    }

    private ImageView newCell(int size) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(4, 4, 4, 4);
        mGrid.addView(imageView, params);
        return imageView;
    }

    private void confirmRemove(final AttachmentDTO attachment) {
        List<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(0, R.string.button_delete, BottomDialogItem.STYLE_WARNING));
        new BottomDialog(getContext(), items, item -> {
            if (item.id == 0) {
                mAttachments.remove(attachment);
                refresh();
            }
        }).show();
    }

    private void pickPicture() {
        if (mCallback == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mCallback.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_ALBUM);
    }

    /** Hand the results of the picker requests (100, 101, 102) to this. */
    public void onActivityResult_2(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != REQUEST_CODE_ALBUM) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null || mAttachments.size() >= mLimit) {
            return;
        }
        File file = copyToCache(uri);
        if (file == null) {
            return;
        }
        AttachmentDTO attachment = new AttachmentDTO();
        attachment.setContentUri(file.getAbsolutePath());
        mAttachments.add(attachment);
        refresh();
    }

    /** A granted permission request of this picker opens the picker again. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ALBUM && grantResults != null && grantResults.length > 0
                && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            pickPicture();
        }
    }

    private File copyToCache(Uri uri) {
        File file = new File(getContext().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uploads the pictures that have no url yet. Returns false when there is nothing to upload
     * (the completion is then reported at once) or an upload is already running.
     */
    public boolean uploadImage() {
        if (mUploading) {
            return false;
        }
        mUploadIndex = 0;
        if (nextToUpload() < 0) {
            if (mCallback != null) {
                mCallback.onUploadCompleted(mAttachments);
            }
            return false;
        }
        mUploading = true;
        if (mCallback != null) {
            mCallback.onUploading();
        }
        uploadNext();
        return true;
    }

    private int nextToUpload() {
        for (int i = mUploadIndex; i < mAttachments.size(); i++) {
            if (mAttachments.get(i).getContentUrl() == null) {
                return i;
            }
        }
        return -1;
    }

    private void uploadNext() {
        final int index = nextToUpload();
        if (index < 0) {
            mUploading = false;
            if (mCallback != null) {
                mCallback.onUploadCompleted(mAttachments);
            }
            return;
        }
        mUploadIndex = index;
        final AttachmentDTO attachment = mAttachments.get(index);
        new UploadRequest(getContext(), attachment.getContentUri(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                if (response != null && response.getResponse() != null) {
                    attachment.setContentUri(response.getResponse().getUri());
                    attachment.setContentUrl(response.getResponse().getUrl());
                    mUploadIndex = index + 1;
                    uploadNext();
                } else {
                    onUploadFailed(request, "");
                }
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errorDescription) {
                mUploading = false;
                if (mCallback != null) {
                    mCallback.onUploadFailed();
                }
            }
        }).call();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The picture viewer deleted pictures: keep the remaining ones. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteImageEvent(DeleteImageEvent event) {
        if (event == null || event.getImages() == null) {
            return;
        }
        List<String> remaining = new ArrayList<>();
        for (Image image : event.getImages()) {
            if (image.urlPath != null) {
                remaining.add(image.urlPath);
            }
            if (image.uri != null) {
                remaining.add(image.uri);
            }
        }
        List<AttachmentDTO> removed = new ArrayList<>();
        for (AttachmentDTO attachment : mAttachments) {
            if (!remaining.contains(attachment.getContentUrl()) && !remaining.contains(attachment.getContentUri())) {
                removed.add(attachment);
            }
        }
        mAttachments.removeAll(removed);
        refresh();
    }
}
