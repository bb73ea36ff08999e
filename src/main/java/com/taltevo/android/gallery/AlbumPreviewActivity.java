package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the one tapped; "3/5" tells where
 * the user is; a tap closes.
 */
public class AlbumPreviewActivity extends AppCompatActivity {

    static final String KEY_IMAGES = "gallery_images";
    static final String KEY_POSITION = "gallery_position";

    protected ArrayList<Image> mImages;
    protected ViewPager2 mPager;
    private TextView mIndicator;

    public static void activeActivity(Context context, String url) {
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(url));
        activeActivity(context, images, 0);
    }

    public static void activeActivity(Context context, List<Image> images, int position) {
        context.startActivity(buildIntent(context, AlbumPreviewActivity.class, images, position));
    }

    static Intent buildIntent(Context context, Class<? extends Activity> screen, List<Image> images, int position) {
        Intent intent = new Intent(context, screen);
        intent.putParcelableArrayListExtra(KEY_IMAGES, images == null ? new ArrayList<>() : new ArrayList<>(images));
        intent.putExtra(KEY_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_image_pager);
        mImages = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mPager = findViewById(R.id.gallery_pager);
        mIndicator = findViewById(R.id.gallery_tv_indicator);
        mPager.setAdapter(new ImagePagerAdapter(mImages, this::finish));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        if (position > 0 && position < mImages.size()) {
            mPager.setCurrentItem(position, false);
        }
        updateIndicator();
    }

    protected void updateIndicator() {
        mIndicator.setText(mImages.size() > 1 ? (mPager.getCurrentItem() + 1) + "/" + mImages.size() : "");
    }
}
