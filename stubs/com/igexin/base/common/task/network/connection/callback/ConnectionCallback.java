// Stand-in for the Getui push SDK's com.igexin.base.common.task.network.connection.callback.ConnectionCallback (not served by any registry), written from its callers.
package com.igexin.base.common.task.network.connection.callback;

public class ConnectionCallback {
}
