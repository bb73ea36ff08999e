// Stand-in for the Getui push SDK's com.igexin.base.common.io.network.connection.ConnectionEvent (not served by any registry), written from its callers.
package com.igexin.base.common.io.network.connection;

public class ConnectionEvent {
}
