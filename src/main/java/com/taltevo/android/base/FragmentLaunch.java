package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class FragmentLaunch extends BaseFragmentActivity {

    public static final String KEY_FRAGMENT_NAME = StringFog.decrypt("");

    private static final String TAG = FragmentLaunch.class.getSimpleName();

    private Fragment mFragment;
    public static void launch(Context context, Class<? extends Fragment> fragment){
        launch(context, fragment.getName());
    }
    public static void launch(Context context, String fragmentName){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        context.startActivity(intent);
    }

    public static void launch(Context context, String fragmentName, Bundle args){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String fragmentName, Bundle args, int flag){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    public static void launchForResult(Fragment fragment, String fragmentName, Bundle args, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), FragmentLaunch.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        if (args != null) {
            intent.putExtras(args);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void launchForResult(Activity activity, String fragmentName, Bundle args, int requestCode){
        Intent intent = new Intent(activity, FragmentLaunch.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        if (args != null) {
            intent.putExtras(args);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent newIntent(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        if (args != null) {
            intent.putExtras(args);
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        String fragmentName = getIntent().getStringExtra(KEY_FRAGMENT_NAME);
        ELog.i(TAG, StringFog.decrypt("")+fragmentName);
        if (!Utils.isNullString(fragmentName)) {
            if (savedInstanceState != null) {
                mFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            }
            if (mFragment == null) {
                mFragment = Fragment.instantiate(FragmentLaunch.this, fragmentName);
                mFragment.setArguments(getIntent().getExtras());

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(android.R.id.content, mFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        boolean isSuper = true;
        if (mFragment != null && mFragment instanceof BaseFragment) {
            boolean result = ((BaseFragment) mFragment).onBackPressed();
            if (result) {
                isSuper = false;
            }
        }

        if (isSuper) {
            super.onBackPressed();
        }
    }
}
