package com.igexin.push.core.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.push.conn.packet.ResponsePacket;
import com.igexin.push.core.CallbackManager;
import com.taltevo.android.push.ZlPushManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A command from the push server is parsed and handed to the handler its action names, which reports the result to
 * the app. The action names are hidden (all ""), so the one registered last, alias removal, takes every command.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandDispatcherTest {

    @Test
    public void aReceivedCommandIsParsedAndDispatched() {
        Application app = RuntimeEnvironment.getApplication();
        ZlPushManager.init();
        CommandDispatcher dispatcher = new CommandDispatcher();

        ResponsePacket packet = new ResponsePacket();
        packet.content = "{\"\":\"\"}";
        assertTrue(dispatcher.dispatch(packet));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName() + ".getui.callback", result.getAction());
        assertEquals("removeAlias", result.getStringExtra(CallbackManager.EXTRA_ACTION));

        ResponsePacket broken = new ResponsePacket();
        broken.content = "not a command";
        assertFalse(dispatcher.dispatch(broken));
        assertFalse(dispatcher.dispatch("not a packet"));
    }
}
