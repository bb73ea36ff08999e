package com.taltevo.android.message.contacts;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.user.MessageSessionInfoDTO;

import java.util.List;

/** Helpers of the contact search. */
public class ContactUtils {

    /**
     * Marks the keyword in the names of the found rows (as HTML the rows show). The rows are
     * replaced by marked copies, so the cached objects keep their names.
     */
    public static void highLightContactName(String keyword, List<Object> data) {
        if (keyword == null || keyword.isEmpty() || data == null) {
            return;
        }
        String marked = TaltevoApp.getString(R.string.msg_highlight_keyword).replace("%1$s", keyword);
        for (int i = 0; i < data.size(); i++) {
            Object row = data.get(i);
            if (row instanceof GroupDTO) {
                GroupDTO copy = GsonHelper.fromJson(GsonHelper.toJson(row), GroupDTO.class);
                copy.setName(mark(copy.getName(), keyword, marked));
                copy.setAlias(mark(copy.getAlias(), keyword, marked));
                data.set(i, copy);
            } else if (row instanceof AddressModel) {
                AddressModel copy = GsonHelper.fromJson(GsonHelper.toJson(row), AddressModel.class);
                copy.setName(mark(copy.getName(), keyword, marked));
                copy.setAliasName(mark(copy.getAliasName(), keyword, marked));
                data.set(i, copy);
            } else if (row instanceof MessageSessionInfoDTO) {
                MessageSessionInfoDTO copy = GsonHelper.fromJson(GsonHelper.toJson(row), MessageSessionInfoDTO.class);
                copy.setName(mark(copy.getName(), keyword, marked));
                data.set(i, copy);
            }
        }
    }

    private static String mark(String text, String keyword, String marked) {
        return text == null ? null : text.replace(keyword, marked);
    }
}
