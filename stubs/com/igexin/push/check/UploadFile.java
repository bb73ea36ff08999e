// Stand-in for the Getui push SDK's com.igexin.push.check.UploadFile (not served by any registry), written from its callers.
package com.igexin.push.check;

public class UploadFile {
}
