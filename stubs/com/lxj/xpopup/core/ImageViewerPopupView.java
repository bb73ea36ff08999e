// Stand-in for XPopup (com.lxj.xpopup): shows one image full screen on black; with the save button on,
// the loader's file of the image is copied into the app's pictures folder.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageViewerPopupView extends BasePopupView {

    private final Object uri;
    private final XPopupImageLoader imageLoader;
    private boolean showSaveButton;

    public ImageViewerPopupView(@NonNull Context context, Object uri, XPopupImageLoader imageLoader) {
        super(context);
        this.uri = uri;
        this.imageLoader = imageLoader;
        setBackgroundColor(Color.BLACK);
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        showSaveButton = show;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    public BasePopupView show() {
        if (getChildCount() == 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismiss());
            addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.loadImage(0, uri, imageView);
            }
            if (showSaveButton) {
                TextView save = new TextView(getContext());
                save.setText(android.R.string.copy);
                save.setTextColor(Color.WHITE);
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                save.setPadding(padding, padding, padding, padding);
                save.setOnClickListener(v -> save());
                addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            }
        }
        return showInDialog();
    }

    private BasePopupView showInDialog() {
        if (dialog == null) {
            dialog = new FullScreenDialog(getContext(), this);
        }
        dialog.show();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    private void save() {
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            try {
                File source = imageLoader.getImageFile(context, uri);
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (source != null && dir != null && (dir.exists() || dir.mkdirs())) {
                    File target = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = true;
                }
            } catch (Exception e) {
                ok = false;
            }
            final boolean saved = ok;
            main.post(() -> Toast.makeText(context, saved ? "OK" : "Failed", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
