package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;

/**
 * 容器Fragment
 * 根据容器类型内嵌LucencyNavigatorLaunchpadFragment或AssociationIndexFragment
 */
public class ContainerFragment extends BaseFragment {
    private final int CONTAINER_TYPE_LAUNCHPAD = 0;
    private final int CONTAINER_TYPE_ASSOCIATION_TAB = 1;

    private int mContainerType;
    private String mDisplayName;
    private String mLayoutName;
    private Long mLayoutId;
    private boolean mToolbarEnable = true;
    private Fragment mFragment;

    public ContainerFragment() {
        // Required empty public constructor
    }

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ContainerFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();

        initViews();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mContainerType = bundle.getInt(StringFog.decrypt(""), 0);
            mLayoutName = bundle.getString(StringFog.decrypt(""));
            if(bundle.containsKey(StringFog.decrypt(""))) {
                mLayoutId =  bundle.getLong(StringFog.decrypt(""), -1);
            }
            mDisplayName = bundle.getString(StringFog.decrypt(""));
            mToolbarEnable = bundle.getBoolean(StringFog.decrypt(""), true);
        }
    }

    private void initViews() {
        if (mToolbarEnable) {
            setTitle(mDisplayName);
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), mLayoutName);
        if (mLayoutId != null && mLayoutId > 0) {
            bundle.putLong(StringFog.decrypt(""), mLayoutId);
        }
        if (mContainerType == CONTAINER_TYPE_ASSOCIATION_TAB) {
            bundle.putBoolean(StringFog.decrypt(""), false);
            bundle.putBoolean(StringFog.decrypt(""), false);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

            mFragment = Fragment.instantiate(getContext(),  AssociationIndexFragment.class.getName(), bundle);
            fragmentTransaction.replace(R.id.layout_content, mFragment, AssociationIndexFragment.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            bundle.putBoolean(StringFog.decrypt(""), false);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            mFragment = Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), bundle);
            fragmentTransaction.replace(R.id.layout_content, mFragment, LucencyNavigatorLaunchpadFragment.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
