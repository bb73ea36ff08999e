package com.taltevo.android.vendor.main.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The standard main pager: one page per entry of the server's index whose type the app knows and
 * whose combo is in the build and visible (at most five). The first page (and those of preloaded kinds) is built
 * at once; the others when first shown.
 */
public class MainFragmentPagerAdapter extends BaseMainPageAdapter implements IServerConfigMainPageAdapter {

    private static final int MAX_INDEX_COUNT = 5;

    private final List<IndexDTO> mShowIndexDtos = new ArrayList<>();
    private final List<BaseCombo> mShowCombos = new ArrayList<>();

    public MainFragmentPagerAdapter(Context context, FragmentManager fragmentManager, List<IndexDTO> indexDTOs) {
        super(context, fragmentManager);
        init(indexDTOs);
    }

    private void init(List<IndexDTO> indexDTOs) {
        if (indexDTOs == null) {
            return;
        }
        int position = 0;
        for (IndexDTO indexDTO : indexDTOs) {
            if (position >= MAX_INDEX_COUNT) {
                break;
            }
            StandardComboType comboType = indexDTO == null ? null : StandardComboType.get(indexDTO.getType());
            if (comboType == null) {
                continue;
            }
            BaseCombo combo = comboType.getCombo();
            if (combo == null) {
                continue;
            }
            combo.setIndexDTO(indexDTO);
            combo.setName(indexDTO.getName());
            if (!combo.isVisible()) {
                continue;
            }

            mShowIndexDtos.add(indexDTO);
            mShowCombos.add(combo);
            int iconRes = combo.getDefaultSelectorResId();
            tabItems.append(position, new StandardMainPagerHelper.TabItem(indexDTO.getName(), iconRes, iconRes,
                    indexDTO.getIconUrl(), indexDTO.getSelectIconUrl()));
            actionBarArray.append(position, comboType.isShowActionBar());

            Fragment fragment;
            if (position == 0 || comboType.isPreload()) {
                fragment = combo.getFragment();
            } else {
                fragment = FragmentDelayer.newInstance(combo.getFragmentClassName(), combo.getArguments());
            }
            fragments.append(position, fragment);
            position++;
        }
        mOffScreenPageLimit = position;
    }

    /** The known kinds of tab that the saved system info's index names, in its order. */
    public static List<StandardComboType> getComboTypes() {
        List<StandardComboType> types = new ArrayList<>();
        SystemInfoResponse info = UserSystemInfoMMKV.getUserSystemInfo();
        if (info == null || info.getIndexDtos() == null) {
            return types;
        }
        for (IndexDTO indexDTO : info.getIndexDtos()) {
            StandardComboType type = indexDTO == null ? null : StandardComboType.get(indexDTO.getType());
            if (type != null) {
                types.add(type);
            }
        }
        return types;
    }

    @Override
    public IndexDTO getIndexDtoByPosition(int position) {
        return position >= 0 && position < mShowIndexDtos.size() ? mShowIndexDtos.get(position) : null;
    }

    @Override
    public boolean isInterstitialEnable(int position) {
        if (position >= 0 && position < mShowCombos.size()) {
            return mShowCombos.get(position).isInterstitialEnable();
        }
        return super.isInterstitialEnable(position);
    }
}
