package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.rest.launchpadbase.IndexDTO;

public abstract class BaseCombo {
    protected int defaultSelectorResId = -1;
    protected String name;

    protected long id, originId;
    protected IndexDTO indexDTO;
    protected boolean visible = true;//是否显示在底部tab上

    public long getId() {
        return id;
    }

    public void setId(Long id) {
        if (id != null) {
            this.id = id;
        }
    }

    public long getOriginId() {
        return originId;
    }

    public void setOriginId(Long originId) {
        if (originId != null) {
            this.originId = originId;
        }
    }

    public int getDefaultSelectorResId() {
        return defaultSelectorResId;
    }

    public void setDefaultSelectorResId(int defaultSelectorResId) {
        this.defaultSelectorResId = defaultSelectorResId;
    }

    public IndexDTO getIndexDTO() {
        return indexDTO;
    }

    public void setIndexDTO(IndexDTO indexDTO) {
        this.indexDTO = indexDTO;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 底部tab是否显示间隙广告
     *
     * @return true是显示，否则不显示
     */
    public boolean isInterstitialEnable() {
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Fragment getFragment();

    public abstract String getFragmentClassName();

    public abstract Bundle getArguments();
}
