// Stand-in for the Getui push SDK's com.igexin.framework.util.io.socket.connection.listener.PacketListener (not served by any registry), written from its callers.
package com.igexin.framework.util.io.socket.connection.listener;

public class PacketListener {
}
