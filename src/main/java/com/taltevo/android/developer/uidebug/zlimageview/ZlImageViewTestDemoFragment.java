/*
 * Demo screen for ZlImageView that reads the cached user's avatar URL once in initView and feeds
 * it to click, scale and load-state test images. A two-item navigation menu (ids 0 and 1) lets the
 * tester switch the root background between two colors. The root view and avatar URL are fields
 * shared by setup, the click listeners and onMenuClick, and initView, run from onViewCreated, is
 * the only place that assigns root.
 */
package com.taltevo.android.developer.uidebug.zlimageview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.user.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ZlImageView 组件测试 Demo
 */
public class ZlImageViewTestDemoFragment extends BaseFragment {

    /**
     * Root layout view, assigned in initView and recolored by onMenuClick.
     */
    private View root;
    /**
     * Stays null when no user info is cached, and every image and click handler below reads it.
     */
    private String userAvatar = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached here; the returned view is placed by the
        // fragment machinery.
        return inflater.inflate(R.layout.fragment_zl_image_view_test_demo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires every demo view once the inflated layout exists.
        initView(view);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        // Clearing first keeps repeated initialisation from stacking duplicate menu groups.
        navigationBar.clearMenu();
        // Ids 0 and 1 must match the cases in onMenuClick; changing one needs the other changed
        // too.
        List<ZlMenuItem> rightMenus = new ArrayList<>();
        rightMenus.add(new ZlMenuItem(0, StringFog.decrypt("vMDqpODc")));
        rightMenus.add(new ZlMenuItem(1, StringFog.decrypt("vMLepODc")));
        navigationBar.addTextMenuGroupView(StringFog.decrypt("v/3oquTMvs3Upcv2svzd"), rightMenus);
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                // Id 0 applies sdk_color_155 to root, and returning true marks the click as
                // handled.
                root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_155));
                return true;
            case 1:
                // Id 1 restores sdk_color_003, the same color initView starts with.
                root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_003));
                return true;
        }
        // Any other id falls through to the base fragment.
        return super.onMenuClick(id);
    }

    private void initView(View view) {
        root = findViewById(R.id.root);
        // Starting background, the same as menu id 1.
        root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_003));

        // 获取用户头像
        UserInfo userInfo = UserInfoCache.getUserInfo();
        // With no cached user, userAvatar stays null, so the images below get a null URL and the
        // preview click does nothing.
        if (userInfo != null) {
            userAvatar = userInfo.getAvatarUrl();
        }

        // showClickImage
        ZlImageView clickImage0 = view.findViewById(R.id.click_image0);
        // Uses a bundled drawable rather than a URL, so this image shows even without a user.
        clickImage0.setImageResource(R.drawable.uikit_blankpage_empty_icon);
        ZlImageView clickImage1 = view.findViewById(R.id.click_image1);
        clickImage1.setImageUrl(userAvatar);
        clickImage1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the preview only for a non-empty URL as judged by Utils.isNullString,
                // using the fragment's host activity.
                if (!Utils.isNullString(userAvatar)) {
                    // 显示图片
                    AlbumPreviewActivity.activeActivity(ZlImageViewTestDemoFragment.this.getActivity(), userAvatar);
                }
            }
        });
        ZlImageView clickImage2 = view.findViewById(R.id.click_image2);
        clickImage2.setImageUrl(userAvatar);
        clickImage2.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Shows a toast only, as a click check without navigation.
                ToastManager.show(getContext(), StringFog.decrypt("vs31qePPv9v1qNDn"));
            }
        });

        // showScaleImage
        ZlImageView scaleImage0 = view.findViewById(R.id.scale_image0);
        // The three scale images all load the same avatar so their layout settings can be compared
        // side by side.
        scaleImage0.setImageUrl(userAvatar);
        ZlImageView scaleImage1 = view.findViewById(R.id.scale_image1);
        scaleImage1.setImageUrl(userAvatar);
        ZlImageView scaleImage2 = view.findViewById(R.id.scale_image2);
        scaleImage2.setImageUrl(userAvatar);

        // ZlImageView 加载状态调试
        ZlImageView testImage0 = view.findViewById(R.id.test_image0);
        testImage0.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ToastManager.show(getContext(), StringFog.decrypt("vffWqe7Vv+7Rq+Dp"));
            }
        });
        Button testStart0 = view.findViewById(R.id.test_start0);
        testStart0.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The load starts only when the button is pressed, passing true as the second
                // argument.
                testImage0.setImageUrl(userAvatar, true);
            }
        });
        Button testRest0 = view.findViewById(R.id.test_rest0);
        testRest0.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Forces the IDLE progress state so the load can be tried again.
                testImage0.testUpdateProgress(ZlImageView.Progress.IDLE);
            }
        });

        ZlImageView testImage1 = view.findViewById(R.id.test_image1);
        testImage1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ToastManager.show(getContext(), StringFog.decrypt("vffWqe7Vv+7Rq+Dp"));
            }
        });
        // Same start pattern as testStart0, on the second test image.
        Button testSuccess1 = view.findViewById(R.id.test_success1);
        testSuccess1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                testImage1.setImageUrl(userAvatar, true);
            }
        });
        Button testError1 = view.findViewById(R.id.test_error1);
        testError1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Forces FAILED without a real load error, so the failure display can be checked
                // on demand.
                testImage1.testUpdateProgress(ZlImageView.Progress.FAILED);
            }
        });
        Button testRest1 = view.findViewById(R.id.test_rest1);
        testRest1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Returns the second test image to IDLE, as testRest0 does for the first.
                testImage1.testUpdateProgress(ZlImageView.Progress.IDLE);
            }
        });
    }
}
