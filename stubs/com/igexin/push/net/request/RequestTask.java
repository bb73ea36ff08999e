// Stand-in for the Getui push SDK's com.igexin.push.net.request.RequestTask (not served by any registry), written from its callers.
package com.igexin.push.net.request;

public class RequestTask {
}
