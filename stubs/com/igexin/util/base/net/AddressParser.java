// Stand-in for the Getui push SDK's address parser: {scheme, host, port, path, file, query}.
package com.igexin.util.base.net;

import com.igexin.base.common.io.ByteUtils;

public final class AddressParser {
    public static String[] parse(String address) {
        return ByteUtils.parseUrl(address);
    }

    private AddressParser() {
    }
}
