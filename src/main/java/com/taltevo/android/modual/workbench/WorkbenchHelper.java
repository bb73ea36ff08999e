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

    private static AddressModel sCurrent;
    private static boolean sLoaded;

    public static synchronized AddressModel getCurrent() {
        if (!sLoaded) {
            String json = mmkv.decodeString(KEY_CURRENT);
            sCurrent = json == null ? null : gson.fromJson(json, AddressModel.class);
            sLoaded = true;
        }
        return sCurrent;
    }

    public static synchronized void setCurrent(AddressModel address) {
        sCurrent = address;
        sLoaded = true;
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
