// Stand-in for the Getui push SDK's com.igexin.sdk.message.FeedbackCmdMessage (not served by any registry), written from its callers.
package com.igexin.sdk.message;

public class FeedbackCmdMessage {
}
