// Stand-in for the Getui push SDK's com.igexin.push.net.NetManager (not served by any registry), written from its callers.
package com.igexin.push.net;

public class NetManager {
}
