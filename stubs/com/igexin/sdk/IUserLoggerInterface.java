// Stand-in for the Getui push SDK's app-provided log receiver.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
