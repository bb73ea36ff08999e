// Stand-in for the Getui push SDK's com.igexin.push.core.db.DbPersistable (not served by any registry), written from its callers.
package com.igexin.push.core.db;

public interface DbPersistable {
}
