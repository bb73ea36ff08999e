package com.taltevo.android.vendor.main;

import com.taltevo.android.vendor.main.combo.BaseCombo;

/**
 * The kinds of main-screen tab the server's index names (IndexDTO.type), each with the combo that
 * turns an index entry into its page. Combos are named by class: a kind whose combo is not in the
 * build yet (the launch pads' ContainerCombo comes with the home part) has no combo, and its
 * entries are left out of the main screen until it is.
 */
public enum StandardComboType {
    CONTAINER("container", "com.taltevo.android.vendor.main.combo.ContainerCombo", false, true),
    APPLICATION("application", "com.taltevo.android.vendor.main.combo.ApplicationCombo", false, false),
    MESSAGE("message", "com.taltevo.android.vendor.main.combo.SessionCombo", true, false),
    ME("me", "com.taltevo.android.vendor.main.combo.AccountCombo", false, false),
    INNOPLUS_ME("innoplusMe", "com.taltevo.android.vendor.custom.innoplus.AccountForInnoPlusCombo", false, false);

    private final String code;
    private final String comboClass;
    private final boolean showActionBar;
    private final boolean preload;

    StandardComboType(String code, String comboClass, boolean showActionBar, boolean preload) {
        this.code = code;
        this.comboClass = comboClass;
        this.showActionBar = showActionBar;
        this.preload = preload;
    }

    public String getCode() {
        return code;
    }

    /** A new combo of this kind, or null while its class is not in the build. */
    public BaseCombo getCombo() {
        try {
            return (BaseCombo) Class.forName(comboClass).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the page is shown under the activity's action bar. */
    public boolean isShowActionBar() {
        return showActionBar;
    }

    /** Whether the page is built with the pager rather than when first shown. */
    public boolean isPreload() {
        return preload;
    }

    /** The kind of an index entry's type, or null for a type this app does not know. */
    public static StandardComboType get(String code) {
        if (code == null) {
            return null;
        }
        for (StandardComboType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
