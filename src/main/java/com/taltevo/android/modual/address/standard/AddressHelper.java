package com.taltevo.android.modual.address.standard;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** The user's current address (family or organisation): kept across starts, listeners told on change. */
public class AddressHelper {

    private static final String KEY_CURRENT = "current_address";

    private static final MMKV mmkv = MMKV.mmkvWithID("address");
    private static final Gson gson = new Gson();
    private static final List<OnAddressChangedListener> sListeners = new ArrayList<>();

    public interface OnAddressChangedListener {
        void onAddressChanged();
    }

    public static AddressModel getCurrent() {
        String json = mmkv.decodeString(KEY_CURRENT);
        return json == null ? null : gson.fromJson(json, AddressModel.class);
    }

    public static void setCurrent(AddressModel address) {
        mmkv.encode(KEY_CURRENT, address == null ? null : gson.toJson(address));
        for (OnAddressChangedListener listener : new ArrayList<>(sListeners)) {
            listener.onAddressChanged();
        }
    }

    public static void addAddressListener(OnAddressChangedListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeAddressListener(OnAddressChangedListener listener) {
        sListeners.remove(listener);
    }
}
