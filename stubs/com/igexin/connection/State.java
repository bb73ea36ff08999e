// Stand-in for the Getui push SDK's com.igexin.connection.State (not served by any registry), written from its callers.
package com.igexin.connection;

public class State {
}
