// Stand-in for Huawei HMS framework's error codes of network exceptions (this stand-in's own numbering).
package com.huawei.hms.framework.common;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ExceptionCode {
    public static final int UNKNOWN = 10000000;
    public static final int UNKNOWN_HOST = 10000001;
    public static final int CONNECT_FAILED = 10000002;
    public static final int TIMEOUT = 10000003;
    public static final int SSL_FAILED = 10000004;
    public static final int INTERRUPTED = 10000005;
    public static final int IO_FAILED = 10000006;

    public static int getErrorCodeFromException(Exception e) {
        if (e instanceof UnknownHostException) {
            return UNKNOWN_HOST;
        }
        if (e instanceof ConnectException) {
            return CONNECT_FAILED;
        }
        if (e instanceof SocketTimeoutException) {
            return TIMEOUT;
        }
        if (e instanceof SSLException) {
            return SSL_FAILED;
        }
        if (e instanceof InterruptedIOException) {
            return INTERRUPTED;
        }
        if (e instanceof IOException) {
            return IO_FAILED;
        }
        return UNKNOWN;
    }
}
