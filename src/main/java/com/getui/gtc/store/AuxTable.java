/*
 * Supplies AbstractTable with this table's creation SQL and table name, both decoded from stored
 * strings each time they are requested.
 */
package com.getui.gtc.store;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.db.AbstractTable;

public class AuxTable extends AbstractTable {

    @Override
    public String createSql() {
        return StringFog.decrypt("OQcKLR0LegEOLgULehwJbAcBLlUKNAAdLgZPOEExMxFPJQcaPxIKPkkeKBwCLRsXeh4KNUkPLwEAJQcNKBACKQcadlUcbAsHPRwBOEVOKFUNJQ4HNAFG");
    }

    @Override
    public String getTableName() {
        return StringFog.decrypt("Lg==");
    }

}
