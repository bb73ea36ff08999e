package com.taltevo.android.modual.standardlaunchpad.events;

/** The appearance (light or dark) of the launch pad of a layout changed. */
public class UpdateLaunchPadAppearanceStyleEvent {

    private final Long layoutId;
    private final int appearanceStyle;

    public UpdateLaunchPadAppearanceStyleEvent(Long layoutId, int appearanceStyle) {
        this.layoutId = layoutId;
        this.appearanceStyle = appearanceStyle;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public int getAppearanceStyle() {
        return appearanceStyle;
    }
}
