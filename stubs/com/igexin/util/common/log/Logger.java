// Stand-in for the Getui push SDK's com.igexin.util.common.log.Logger (not served by any registry), written from its callers.
package com.igexin.util.common.log;

public class Logger {
}
