package com.taltevo.android.gallery;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's gallery, newest first, up to a maximum, optionally as
 * "original" (uploaded uncompressed). The result is an ArrayList of {@link Image} whose urlPath
 * is the picture's file (or content uri).
 */
public class ImageChooserActivity extends AppCompatActivity {

    /**
     * The key the callers pass the maximum under and read the result from. It is hidden in the
     * callers (StringFog), which makes it the empty string; see GUIDE.md.
     */
    public static final String KEY_HIDDEN = "";
    public static final int DEFAULT_MAX = 9;

    private static final int REQUEST_STORAGE = PermissionUtils.TYPE_STORAGE;

    private final List<Image> mAll = new ArrayList<>();
    private final ArrayList<Image> mSelected = new ArrayList<>();
    private int mMax = DEFAULT_MAX;
    private Button mDone;
    private CheckBox mOriginal;
    private Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_image_chooser);
        Object max = getIntent().getExtras() == null ? null : getIntent().getExtras().get(KEY_HIDDEN);
        if (max instanceof Integer && (Integer) max > 0) {
            mMax = (Integer) max;
        }
        mDone = findViewById(R.id.gallery_btn_done);
        mOriginal = findViewById(R.id.gallery_cb_original);
        RecyclerView list = findViewById(R.id.gallery_rv_images);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new Adapter();
        list.setAdapter(mAdapter);
        mDone.setOnClickListener(v -> done());
        updateDone();
        if (PermissionUtils.hasPermissionForStorage(this)) {
            load();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted(int code) {
                load();
            }

            @Override
            public void onPermissionDenied(int code) {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, ImageChooserActivity.this, code);
                showEmpty();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void load() {
        mAll.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        try {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                Image image = new Image(uri.toString(), Utils.isNullString(path) ? uri.toString() : path);
                image.fileName = cursor.getString(2);
                image.index = mAll.size();
                mAll.add(image);
            }
        } finally {
            Utils.close(cursor);
        }
        mAdapter.notifyDataSetChanged();
        if (mAll.isEmpty()) {
            showEmpty();
        }
    }

    private void showEmpty() {
        findViewById(R.id.gallery_rv_images).setVisibility(View.GONE);
        findViewById(R.id.gallery_tv_empty).setVisibility(View.VISIBLE);
    }

    private void toggle(Image image) {
        if (mSelected.contains(image)) {
            mSelected.remove(image);
        } else if (mSelected.size() >= mMax) {
            ToastManager.showToastShort(this, getString(R.string.utils_gallery_at_most, mMax));
            return;
        } else {
            mSelected.add(image);
        }
        mAdapter.notifyItemChanged(image.index);
        updateDone();
    }

    private void updateDone() {
        mDone.setEnabled(!mSelected.isEmpty());
        mDone.setText(mSelected.isEmpty() ? getString(R.string.utils_gallery_done)
                : getString(R.string.utils_gallery_done_count, mSelected.size(), mMax));
    }

    private void done() {
        boolean original = mOriginal.isChecked();
        for (Image image : mSelected) {
            image.needCompress = !original;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(KEY_HIDDEN, mSelected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final CheckBox check;

            Holder(View view) {
                super(view);
                thumb = view.findViewById(R.id.gallery_iv_thumb);
                check = view.findViewById(R.id.gallery_cb_check);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_image_choose, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Image image = mAll.get(position);
            Glide.with(holder.thumb).load(image.urlPath).centerCrop().into(holder.thumb);
            holder.check.setChecked(mSelected.contains(image));
            holder.itemView.setOnClickListener(v -> toggle(image));
        }

        @Override
        public int getItemCount() {
            return mAll.size();
        }
    }
}
