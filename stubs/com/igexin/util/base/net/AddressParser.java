// Stand-in for the Getui push SDK's com.igexin.util.base.net.AddressParser (not served by any registry), written from its callers.
package com.igexin.util.base.net;

public class AddressParser {
}
