package com.taltevo.android.vendor.modual.card;

/** Whether one function of the smart card shows on it: the user switches it in the settings. */
public class SmartCardDisplayConfigModel {

    private Long moduleId;
    private String title;
    private boolean display = true;

    public SmartCardDisplayConfigModel() {
    }

    public SmartCardDisplayConfigModel(Long moduleId, String title, boolean display) {
        this.moduleId = moduleId;
        this.title = title;
        this.display = display;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisplay() {
        return display;
    }

    /** Switches the function on or off on the card; kept at once. */
    public void setDisplay(boolean display) {
        this.display = display;
        CardPreferences.saveFunctionDisplay(moduleId, display);
    }
}
