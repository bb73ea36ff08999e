package com.taltevo.android.vendor.modual.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The labels of a task: chosen from the user's label history or typed, and the history cleared. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskLabelActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The task screen opens the label screen with the task's labels so far. */
    private static AddTaskLabelActivity open(List<String> labels) {
        Intent intent = AddTaskLabelActivity.getIntent(RuntimeEnvironment.getApplication(), labels);
        AddTaskLabelActivity activity = Robolectric.buildActivity(AddTaskLabelActivity.class, intent).setup().get();
        // the label history has come: the screen shows its content in place of the loading view
        LogonTestHelper.waitUntil(() -> activity.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static List<String> texts(ViewGroup labels, boolean withEditField) {
        List<String> texts = new ArrayList<>();
        int count = labels.getChildCount() - (withEditField ? 1 : 0);
        for (int i = 0; i < count; i++) {
            texts.add(((EditText) labels.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return texts;
    }

    private static void type(AddTaskLabelActivity activity, String label) {
        ViewGroup edit = activity.findViewById(R.id.qmui_fl_edit_label);
        EditText field = edit.getChildAt(edit.getChildCount() - 1).findViewById(R.id.tv_label);
        field.setText(label);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static List<String> done(AddTaskLabelActivity activity) {
        activity.findViewById(R.id.btn_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return GsonHelper.fromJson(shadowOf(activity).getResultIntent().getStringExtra(AddTaskLabelActivity.KEY_LIST_LABEL),
                new TypeToken<List<String>>() {}.getType());
    }

    @Test
    public void labelsAreChosenFromTheHistoryOrTyped() {
        LogonTestHelper.logonSeededUser();
        TaskTestHelper.createTask("Quarterly report", "finance", "urgent");
        AddTaskLabelActivity activity = open(Collections.singletonList("urgent"));

        ViewGroup history = activity.findViewById(R.id.qmui_fl_history_label);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_history).getVisibility());
        assertEquals(Arrays.asList("finance", "urgent"), texts(history, false));

        history.getChildAt(0).performClick();      // "finance"
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, "Q3");

        assertEquals(Arrays.asList("urgent", "finance", "Q3"), done(activity));
    }

    @Test
    public void theClearedHistoryIsGoneNextTime() {
        LogonTestHelper.logonSeededUser();
        TaskTestHelper.createTask("Quarterly report", "finance");
        AddTaskLabelActivity activity = open(null);

        activity.findViewById(R.id.ll_history).findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(() -> activity.findViewById(R.id.ll_history).getVisibility() == View.GONE);

        AddTaskLabelActivity again = open(null);
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void aLabelIsKeptOnceAndAtMostTenAreTaken() {
        LogonTestHelper.logonSeededUser();
        AddTaskLabelActivity activity = open(Arrays.asList("a", "b"));
        type(activity, "a");       // typed again: moves to the end
        type(activity, "  ");      // blank: nothing
        ViewGroup edit = activity.findViewById(R.id.qmui_fl_edit_label);
        assertEquals(Arrays.asList("b", "a"), texts(edit, true));

        for (int i = 0; i < 8; i++) {
            type(activity, "l" + i);
        }
        View editField = edit.getChildAt(edit.getChildCount() - 1);
        assertEquals(View.GONE, editField.getVisibility());   // ten labels: no more input
        assertEquals(10, done(activity).size());
    }
}
