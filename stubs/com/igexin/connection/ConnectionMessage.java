// Stand-in for the Getui push SDK's com.igexin.connection.ConnectionMessage (not served by any registry), written from its callers.
package com.igexin.connection;

public class ConnectionMessage {
}
