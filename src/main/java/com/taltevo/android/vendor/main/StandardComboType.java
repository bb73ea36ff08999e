package com.taltevo.android.vendor.main;

import com.taltevo.android.vendor.main.combo.AccountCombo;
import com.taltevo.android.vendor.main.combo.ApplicationCombo;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.android.vendor.main.combo.SessionCombo;

/**
 * The kinds of main-screen tab the server's index names (IndexDTO.type), each with the combo that
 * turns an index entry into its page.
 */
public enum StandardComboType {
    CONTAINER("container", ContainerCombo.class, false, true),
    APPLICATION("application", ApplicationCombo.class, false, false),
    MESSAGE("message", SessionCombo.class, false, false),
    ME("me", AccountCombo.class, false, false);

    private final String code;
    private final Class<? extends BaseCombo> comboClass;
    private final boolean showActionBar;
    private final boolean preload;

    StandardComboType(String code, Class<? extends BaseCombo> comboClass, boolean showActionBar, boolean preload) {
        this.code = code;
        this.comboClass = comboClass;
        this.showActionBar = showActionBar;
        this.preload = preload;
    }

    public String getCode() {
        return code;
    }

    /** A new combo of this kind. */
    public BaseCombo getCombo() {
        try {
            return comboClass.newInstance();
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
