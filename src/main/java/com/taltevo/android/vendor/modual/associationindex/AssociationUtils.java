package com.taltevo.android.vendor.modual.associationindex;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

/** The association index's tabs: one per app, named by it, the app kept as the tab's extras. */
public class AssociationUtils {

    public static List<TabItem> wrap(List<LaunchPadApp> apps) {
        List<TabItem> items = new ArrayList<>();
        if (apps != null) {
            for (LaunchPadApp app : apps) {
                if (app == null) {
                    continue;
                }
                TabItem item = new TabItem(app.getName());
                item.setExtras(app);
                items.add(item);
            }
        }
        return items;
    }

    private AssociationUtils() {
    }
}
