// Stand-in for the Getui push SDK's address parser: {scheme, host, port, path, file, query}.
package com.igexin.base.util.task;

import com.igexin.base.common.io.ByteUtils;

public final class AddressUtils {
    public static String[] parse(String address) {
        return ByteUtils.parseUrl(address);
    }

    private AddressUtils() {
    }
}
