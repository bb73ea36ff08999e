// Stand-in for the Getui push SDK's com.igexin.push.core.h.BiUploadRequest (not served by any registry), written from its callers.
package com.igexin.push.core.h;

public class BiUploadRequest {
}
