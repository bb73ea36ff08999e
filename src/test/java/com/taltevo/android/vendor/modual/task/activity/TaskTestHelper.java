package com.taltevo.android.vendor.modual.task.activity;

import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.task.rest.CreateIssueRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;
import com.taltevo.rest.issues.CreateIssueCommand;
import com.taltevo.rest.issues.CreateIssueRestResponse;
import com.taltevo.rest.issues.IssueDTO;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Tasks the logged-in user created earlier, through the app's own request. */
public final class TaskTestHelper {

    private TaskTestHelper() {
    }

    public static IssueDTO createTask(String title, String... tags) {
        CreateIssueCommand cmd = new CreateIssueCommand();
        cmd.setTitle(title);
        GeneralTaskUserDTO processUser = new GeneralTaskUserDTO();
        processUser.setUserId(1L);
        processUser.setUserName("Han Meimei");
        cmd.setProcessUser(processUser);
        cmd.setTags(Arrays.asList(tags));
        return createTask(cmd);
    }

    public static IssueDTO createTask(CreateIssueCommand cmd) {
        AtomicReference<IssueDTO> created = new AtomicReference<>();
        CreateIssueRequest request = new CreateIssueRequest(RuntimeEnvironment.getApplication(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                created.set(((CreateIssueRestResponse) response).getResponse());
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                throw new AssertionError(errDesc);
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), TaskTestHelper.class);
        LogonTestHelper.waitUntil(() -> created.get() != null);
        return created.get();
    }
}
