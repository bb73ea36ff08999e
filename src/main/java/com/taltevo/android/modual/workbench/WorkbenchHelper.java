package com.taltevo.android.modual.workbench;

import com.google.gson.Gson;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.tencent.mmkv.MMKV;

/** The organisation the workbench shows (an address of organisation type), kept across starts. */
public class WorkbenchHelper {

    private static final String KEY_CURRENT = "current_workbench";
    private static final String KEY_WORKBENCH_SHOWED = "workbench_showed";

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
}
