/*
 * Gives AbstractDb the database name, decoded on each call, and schema version 1.
 */
package com.getui.gtc.store;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.db.AbstractDb;

public class StoreDb extends AbstractDb {

    @Override
    public String getDbName() {
        return StringFog.decrypt("PQEMf0cKOA==");
    }

    @Override
    public int getVersion() {
        return 1;
    }

}
