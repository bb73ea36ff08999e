// Stand-in for the Getui push SDK's com.igexin.push.core.db.ConfigStore$22 (not served by any registry), written from its callers.
package com.igexin.push.core.db;

public class ConfigStore$22 {
}
