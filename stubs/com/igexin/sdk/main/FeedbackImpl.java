// Stand-in for the Getui push SDK's com.igexin.sdk.main.FeedbackImpl (not served by any registry), written from its callers.
package com.igexin.sdk.main;

public class FeedbackImpl {
}
