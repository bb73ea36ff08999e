// Stand-in for the Getui push SDK's com.igexin.base.common.task.network.connection.callback.PacketListener (not served by any registry), written from its callers.
package com.igexin.base.common.task.network.connection.callback;

public class PacketListener {
}
