package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.android.modual.standardlaunchpad.ModuleBadgeCache;
import com.taltevo.message.rest.messaging.ModuleBadge;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One app (item) of the launch pad: the server's AppDTO, with the category it was listed under
 * (tab-style navigators) and the badge the server counted for its module.
 */
public class LaunchPadApp {

    private AppDTO appDTO;
    private Integer categoryId;
    private String categoryName;
    private String categoryIconUrl;
    private ModuleBadge moduleBadge;

    public static LaunchPadApp wrap(AppDTO appDTO) {
        LaunchPadApp app = new LaunchPadApp();
        app.appDTO = appDTO;
        return app;
    }

    /** The apps of the DTOs, in their order; an empty list for null. */
    public static List<LaunchPadApp> wrap(List<AppDTO> appDTOs) {
        List<LaunchPadApp> apps = new ArrayList<>();
        if (appDTOs != null) {
            for (AppDTO appDTO : appDTOs) {
                if (appDTO != null) {
                    apps.add(wrap(appDTO));
                }
            }
        }
        return apps;
    }

    public AppDTO getAppDTO() {
        return appDTO;
    }

    public Long getAppId() {
        return appDTO == null ? null : appDTO.getAppId();
    }

    public Long getModuleId() {
        return appDTO == null ? null : appDTO.getModuleId();
    }

    public String getName() {
        return appDTO == null ? null : appDTO.getName();
    }

    public String getIconUrl() {
        return appDTO == null ? null : appDTO.getIconUrl();
    }

    public String getRouter() {
        return appDTO == null ? null : appDTO.getRouter();
    }

    public Byte getAccessControlType() {
        return appDTO == null ? null : appDTO.getAccessControlType();
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    /** The badge set on this app, else the last one the server counted for its module. */
    public ModuleBadge getModuleBadge() {
        if (moduleBadge != null) {
            return moduleBadge;
        }
        return ModuleBadgeCache.get(getModuleId());
    }

    public void setModuleBadge(ModuleBadge moduleBadge) {
        this.moduleBadge = moduleBadge;
    }
}
