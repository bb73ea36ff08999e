// Stand-in for the Getui push SDK's com.igexin.base.common.io.network.connection.ConnectionManager (not served by any registry), written from its callers.
package com.igexin.base.common.io.network.connection;

public class ConnectionManager {
}
