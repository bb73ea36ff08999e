// Stand-in for the Getui push SDK's message action handler interface (parse, prepare, execute).
package com.igexin.push.extension.mod;

import com.igexin.push.core.action.handler2.ActionPrepareState;

import org.json.JSONObject;

public interface PushMessageInterface {
    BaseActionBean parseAction(JSONObject json);

    ActionPrepareState prepareExecuteAction(PushTaskBean task, BaseActionBean action);

    boolean executeAction(PushTaskBean task, BaseActionBean action);
}
