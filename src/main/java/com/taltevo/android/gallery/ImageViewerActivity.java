package com.taltevo.android.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, full screen. In {@link #MODE_EDIT} the shown picture can be
 * deleted; each deletion posts a {@link DeleteImageEvent} with the pictures that remain, and the
 * screen closes when none is left.
 */
public class ImageViewerActivity extends AlbumPreviewActivity {

    public static final int MODE_VIEW = 1;
    public static final int MODE_EDIT = 2;

    private static final String KEY_MODE = "gallery_mode";

    public static void activeActivity(Context context, List<Image> images, int position, int mode) {
        context.startActivity(buildIntent(context, ImageViewerActivity.class, images, position).putExtra(KEY_MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra(KEY_MODE, MODE_VIEW) == MODE_EDIT) {
            View delete = findViewById(R.id.gallery_btn_delete);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> deleteCurrent());
        }
    }

    private void deleteCurrent() {
        int position = mPager.getCurrentItem();
        if (position < 0 || position >= mImages.size()) {
            return;
        }
        mImages.remove(position);
        EventBus.getDefault().post(new DeleteImageEvent(new ArrayList<>(mImages)));
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        mPager.getAdapter().notifyItemRemoved(position);
        updateIndicator();
    }
}
