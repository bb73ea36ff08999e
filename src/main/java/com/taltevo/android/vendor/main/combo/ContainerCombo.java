package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment;
import com.taltevo.android.vendor.main.fragment.container.CustomCommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueToolbarAnimationLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;

public class ContainerCombo extends BaseCombo {

    // 按命名空间覆盖的自定义布局
    private static HashMap<Integer, Class> navOpaqueCustom = new HashMap<>();
    static {
        navOpaqueCustom.put(999922, LaunchPadForGangWanOneFragment.class);
    }

    private Container mConfig;

    @Type(value = LayoutType.WORKPLATFORM, launchpadType = CUSTOM_TYPE)
    private ComboConfig workbench = new ComboConfig(WorkbenchFragment.class, R.drawable.selector_combo_workbench);
    @Type(value = LayoutType.COMMUNITY, launchpadType = LAUNCHPAD_TYPE)
    private ComboConfig communityLaunchPad = new ComboConfig(CustomCommunityLaunchpadFragment.class, R.drawable.selector_combo_community_launchpad);
    @Type(value = LayoutType.COMMUNITY_TRANSFER, launchpadType = LAUNCHPAD_TYPE)
    private ComboConfig customCommunityLaunchPad = new ComboConfig(CustomCommunityLaunchpadFragment.class, R.drawable.selector_combo_community_launchpad);
    @Type(value = LayoutType.NAV_LUCENCY)
    private ComboConfig navLucency = new ComboConfig(LucencyNavigatorLaunchpadFragment.class, R.drawable.selector_combo_custom_launchpad);
    @Type(LayoutType.NAV_STATIC)
    private ComboConfig navOpaque = new ComboConfig(OpaqueNavigatorLaunchpadFragment.class, navOpaqueCustom, R.drawable.selector_combo_custom_launchpad);
    @Type(LayoutType.TAB)
    private ComboConfig tab = new ComboConfig(AssociationIndexFragment.class, R.drawable.selector_combo_custom_launchpad);
    @Type(LayoutType.NAV_OPAQUE)
    private ComboConfig opaqueToolbarAnimationLaunchpad = new ComboConfig(OpaqueToolbarAnimationLaunchpadFragment.class, R.drawable.selector_combo_custom_launchpad);

    private static final int CUSTOM_TYPE = 0;
    private static final int LAUNCHPAD_TYPE = 1;

    @Override
    public void setIndexDTO(IndexDTO indexDTO) {
        super.setIndexDTO(indexDTO);

        mConfig = null;
        if (indexDTO != null && !Utils.isNullString(indexDTO.getConfigJson())) {
            try {
                mConfig = GsonHelper.fromJson(indexDTO.getConfigJson(), Container.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean isVisible() {
        if (mConfig != null && mConfig.getLayoutType()!=null&&mConfig.getLayoutType()==LayoutType.WORKPLATFORM.getCode()){
            if (!LogonHelper.isLoggedIn()) {
                return false;
            }
            if (AddressCache.getSupportWorkBenchValidAddressCount(TaltevoApp.getContext()) == 0 && null == WorkbenchHelper.getCurrent()) {
                return false;
            }
            WorkbenchHelper.saveWorkbenchShowed(true);
        }
        if (StringFog.decrypt("").equals(TaltevoApp.getBaseConfig().getApplicationId())
                &&(mConfig == null || mConfig.getLayoutType()==null||mConfig.getLayoutType()!=LayoutType.WORKPLATFORM.getCode())
        ){
            return false;
        }
        return super.isVisible();
    }

    @Override
    public Fragment getFragment() {
        if (mConfig != null) {
            Byte layoutType = mConfig.getLayoutType();
            if (layoutType != null) {
                Class<?> clazz = getFragmentClass(LayoutType.fromCode(layoutType));
                try {
                    Fragment fragment = (Fragment) clazz.newInstance();
                    fragment.setArguments(getArguments());
                    return fragment;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return new RouterErrorFragment();
    }

    private Type mType;

    @Override
    public String getFragmentClassName() {
        if (mConfig != null) {
            Byte layoutType = mConfig.getLayoutType();
            if (layoutType != null) {
                return getFragmentClass(LayoutType.fromCode(layoutType)).getName();
            }
        }
        return RouterErrorFragment.class.getName();
    }

    public Class<?> getFragmentClass(LayoutType type) {
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            Type annotation = field.getAnnotation(Type.class);
            if (annotation!=null) {
                if (annotation.value() == type) {
                    mType = annotation;
                    try {
                        ComboConfig comboConfig =(ComboConfig) field.get(this);
                        if (comboConfig.customClass!=null&&comboConfig.customClass.containsKey(TaltevoApp.getBaseConfig().getNamespace())){
                            Class clazz = comboConfig.customClass.get(TaltevoApp.getBaseConfig().getNamespace());
                            if (clazz!=null){
                                return  clazz;
                            }
                        }
                        return comboConfig.clazz;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return RouterErrorFragment.class;
    }


    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (mConfig!=null){
            bundle.putLong(StringFog.decrypt(""), mConfig.getLayoutId() == null ? 0L : mConfig.getLayoutId());
            bundle.putString(StringFog.decrypt(""), mConfig.getLayoutName());
            bundle.putBoolean(StringFog.decrypt(""), true);
            bundle.putString(StringFog.decrypt(""), name);
            if (mType!=null){
                bundle.putInt(StringFog.decrypt(""), mType.launchpadType());
            }
        }
        if (indexDTO!=null){
            bundle.putByte(StringFog.decrypt(""), TrueOrFalseFlag.fromCode(indexDTO.getSetTopBarSettingFlag())==TrueOrFalseFlag.TRUE ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());
            bundle.putString(StringFog.decrypt(""), GsonHelper.toJson(indexDTO.getTopBarSettings()));
        }
        return bundle;
    }

    public Container getConfig() {
        return mConfig;
    }

    @Override
    public int getDefaultSelectorResId() {
        if (mConfig != null) {
            Byte layoutType = mConfig.getLayoutType();
            if (layoutType != null) {
                Field[] fields = this.getClass().getDeclaredFields();
                for (Field field : fields) {
                    Type annotation = field.getAnnotation(Type.class);
                    if (annotation != null && annotation.value() == LayoutType.fromCode(layoutType)) {
                        try {
                            return ((ComboConfig)field.get(this)).defaultSelectorResId;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return super.getDefaultSelectorResId();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Type {
        LayoutType value();

        int launchpadType() default 2;
    }

    private class ComboConfig {
        public Class clazz;
        public int defaultSelectorResId;

        public HashMap<Integer, Class> customClass = new HashMap<>();

        public ComboConfig(Class clazz, int defaultSelectorResId) {
            this.clazz = clazz;
            this.defaultSelectorResId = defaultSelectorResId;
        }
        public ComboConfig(Class clazz,HashMap<Integer, Class> customClass, int defaultSelectorResId) {
            this.clazz = clazz;
            this.customClass = customClass;
            this.defaultSelectorResId = defaultSelectorResId;
        }
    }

    /**
     * 底部tab是否显示间隙广告
     *
     * @return true是显示，否则不显示
     */
    @Override
    public boolean isInterstitialEnable() {
        return isVisible() && mConfig != null && (mConfig.getLayoutType() != null && mConfig.getLayoutType() != LayoutType.WORKPLATFORM.getCode() && mConfig.getLayoutType()!=LayoutType.TAB.getCode());
    }
}
