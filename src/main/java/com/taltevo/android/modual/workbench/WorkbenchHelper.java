package com.taltevo.android.modual.workbench;

import com.google.gson.Gson;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.tencent.mmkv.MMKV;

/** The organisation the workbench shows (an address of organisation type), kept across starts. */
public class WorkbenchHelper {

    private static final String KEY_CURRENT = "current_workbench";
    private static final String KEY_WORKBENCH_SHOWED = "workbench_showed";
    private static final String KEY_APPEARANCE_STYLE = "appearance_style";
    private static final String KEY_DEFAULT_APPEARANCE_STYLE = "default_appearance_style";

    private static final MMKV mmkv = MMKV.mmkvWithID("workbench");
    private static final Gson gson = new Gson();

    public static AddressModel getCurrent() {
        String json = mmkv.decodeString(KEY_CURRENT);
        return json == null ? null : gson.fromJson(json, AddressModel.class);
    }

    public static void setCurrent(AddressModel address) {
        mmkv.encode(KEY_CURRENT, address == null ? null : gson.toJson(address));
    }

    /** The current organisation's id, 0 when there is none. */
    public static Long getOrgId() {
        AddressModel current = getCurrent();
        return current == null ? 0L : current.getId();
    }

    public static String getCompanyName() {
        AddressModel current = getCurrent();
        return current == null ? null : current.getDisplayName();
    }

    public static void saveWorkbenchShowed(boolean showed) {
        mmkv.encode(KEY_WORKBENCH_SHOWED, showed);
    }

    /** The appearance the user chose for the workbench (1 light, 2 dark), 0 if none. */
    public static int getAppearanceStyle() {
        return mmkv.decodeInt(KEY_APPEARANCE_STYLE, 0);
    }

    /** The current organisation's default appearance (1 light, 2 dark), 0 if it has none. */
    public static int getCurrentDefaultAppearanceStyle() {
        return mmkv.decodeInt(KEY_DEFAULT_APPEARANCE_STYLE + "_" + getOrgId(), 0);
    }
}
