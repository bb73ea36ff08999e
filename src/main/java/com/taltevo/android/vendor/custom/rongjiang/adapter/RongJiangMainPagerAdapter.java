package com.taltevo.android.vendor.custom.rongjiang.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadRongjiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadZhuanXiangFragment;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.MainTabHelper;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.IServerConfigMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RongJiangMainPagerAdapter extends BaseMainPageAdapter implements IServerConfigMainPageAdapter {

    private static final String TAG = "RongJiangMainPagerAdapter";

    private List<IndexDTO> mIndexDTOs;
    private List<IndexDTO> mShowIndexDtos = new ArrayList<>();
    private List<BaseCombo> mShowCombos = new ArrayList<>();
    private static final int MAX_INDEX_COUNT = 5;

    private String mSelectIndexName;// 用户选中的index name（详情看RongJiangUserInfoModel中的getAuthTypeName）
    private String mLayoutName;//专享空间部分layout样式


    public RongJiangMainPagerAdapter(Context applicationContext, FragmentManager fragmentManager, List<IndexDTO> indexDTOs) {
        super(applicationContext, fragmentManager);
        mFragmentManager = fragmentManager;
        mWorkbenchComboEnable = false;

        init(indexDTOs);
    }

    private void init(List<IndexDTO> indexDTOs) {
        mShowIndexDtos.clear();
        mShowCombos.clear();
        if (!CollectionUtils.isNotEmpty(indexDTOs)) {
            return;
        }
        this.mIndexDTOs = indexDTOs;
        List<IndexDTO> dealIndex = getIndexDTOs(indexDTOs);
        int finalPosition = 0;
        for (IndexDTO indexDTO : dealIndex) {
            if (indexDTO==null||indexDTO.getType()==null) {
                continue;
            }
            StandardComboType comboType = StandardComboType.get(indexDTO.getType());
            BaseCombo baseCombo = comboType.getCombo();
            baseCombo.setIndexDTO(indexDTO);
            baseCombo.setName(indexDTO.getName());
            // 判断下是否是工作版
            if (baseCombo instanceof ContainerCombo) {
                Container config = ((ContainerCombo) baseCombo).getConfig();
                if (config != null && config.getLayoutType() != null && config.getLayoutType() == LayoutType.WORKPLATFORM.getCode()) {
                    mWorkbenchComboEnable = true;
                }
            }
            if (!baseCombo.isVisible()) {
                continue;
            }

            mShowIndexDtos.add(indexDTO);
            mShowCombos.add(baseCombo);

            tabItems.append(finalPosition, new StandardMainPagerHelper.TabItem(indexDTO.getName(), MainTabHelper.getDefaultNormalIconRes(mContext, finalPosition), MainTabHelper.getDefaultPressedIconRes(mContext, finalPosition), indexDTO.getIconUrl(), indexDTO.getSelectIconUrl()));
            actionBarArray.append(finalPosition, comboType.isShowActionBar());

            if (finalPosition != 0 && !comboType.isPreload()) {
                String fragmentClassName = baseCombo.getFragmentClassName();
                if (finalPosition == 1) {
                    fragmentClassName = LaunchpadRongjiangFragment.class.getName();
                }
                if (finalPosition == 2 && dealIndex.size() > 4) {
                    fragmentClassName = LaunchpadZhuanXiangFragment.class.getName();
                }
                Bundle bundle = baseCombo.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                addBundleIndex(bundle, finalPosition);
                FragmentDelayer delayer = FragmentDelayer.newInstance(fragmentClassName, bundle);
                fragments.append(finalPosition, delayer);
            } else {
                Fragment fragment = baseCombo.getFragment();
                if (finalPosition == 0) {
                    fragment = new LaunchpadRongjiangFragment();
                    Bundle bundle = baseCombo.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putInt(StringFog.decrypt(""), finalPosition);
                    bundle.putBoolean(StringFog.decrypt(""), true);
                    fragment.setArguments(bundle);
                }
                fragments.append(finalPosition, fragment);
            }
            if (finalPosition < dealIndex.size() - 1) {
                finalPosition += 1;
            }
            if (finalPosition >= MAX_INDEX_COUNT) {
                break;
            }
        }
        mOffScreenPageLimit = finalPosition;

    }

    private void addBundleIndex(Bundle bundle, int position) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(StringFog.decrypt(""), position);
    }

    private List<IndexDTO> getIndexDTOs(List<IndexDTO> indexDTOS) {
        // 超过4个时依次取：第一位，第二位，用户选择的空间，倒数第二位，倒数第一位
        RongJiangUserInfoModel currentModel = RongJiangUserInfoHelper.getCurrent();
        if (currentModel != null) {
            mSelectIndexName = currentModel.getAuthTypeName();
        }
        List<IndexDTO> result = new ArrayList<>();
        if (indexDTOS.size() > 4) {
            result.add(indexDTOS.get(0));
            result.add(indexDTOS.get(1));
            if (!Utils.isEmpty(mSelectIndexName)) {
                for (int i = 2; i < indexDTOS.size(); i++) {
                    IndexDTO temp = indexDTOS.get(i);
                    if (!Utils.isEmpty(temp.getName())) {
                        if (temp.getName().contains(mSelectIndexName)) {
                            temp.setName(mSelectIndexName);
                            result.add(temp);
                            break;
                        }
                    }
                }
            }
            result.add(indexDTOS.get(indexDTOS.size() - 2));
            result.add(indexDTOS.get(indexDTOS.size() - 1));
        } else {
            result.addAll(indexDTOS);
        }
        return result;
    }

    public void refreshIndexCustom() {
        // 只刷新tab标题及layout名称
        if (CollectionUtils.isEmpty(mIndexDTOs)) {
            return;
        }
        int finalPosition = 0;
        List<IndexDTO> dealIndex = getIndexDTOs(mIndexDTOs);
        for (IndexDTO indexDTO : dealIndex) {
            if (indexDTO==null||indexDTO.getType()==null) {
                continue;
            }
            StandardComboType comboType = StandardComboType.get(indexDTO.getType());
            BaseCombo comb = comboType.getCombo();
            comb.setIndexDTO(indexDTO);
            comb.setName(indexDTO.getName());
            if (!comb.isVisible()) {
                continue;
            }
            tabItems.append(finalPosition, new StandardMainPagerHelper.TabItem(indexDTO.getName(), MainTabHelper.getDefaultNormalIconRes(mContext, finalPosition), MainTabHelper.getDefaultPressedIconRes(mContext, finalPosition), indexDTO.getIconUrl(), indexDTO.getSelectIconUrl()));
            Bundle bundle = comb.getArguments();
            if (finalPosition == 2 && bundle != null) {
                mLayoutName = bundle.getString(StringFog.decrypt(""));
            }
            if (finalPosition < dealIndex.size() - 1) {
                finalPosition += 1;
            }
            if (finalPosition >= MAX_INDEX_COUNT) {
                break;
            }
        }

    }

    public String getLayoutName() {
        return mLayoutName;
    }

    @Override
    public IndexDTO getIndexDtoByPosition(int position) {
        if (CollectionUtils.isNotEmpty(mShowIndexDtos) && position >= 0 && position < mShowIndexDtos.size()) {
            return mShowIndexDtos.get(position);
        }
        return null;
    }

    @Override
    public boolean isInterstitialEnable(int position) {
        if (mShowCombos != null && position >= 0 && position < mShowCombos.size()) {
            return mShowCombos.get(position).isInterstitialEnable();
        } else {
            return super.isInterstitialEnable(position);
        }
    }
}
