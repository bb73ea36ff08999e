// Stand-in for the Getui push SDK's com.igexin.assist.action.MessageManger (not served by any registry), written from its callers.
package com.igexin.assist.action;

public class MessageManger {
}
