// Stand-in for Getui GTC's permission to read device values through system calls.
package com.getui.gtc.dim;

public enum AllowSysCall {
    ALL_ALLOW
}
