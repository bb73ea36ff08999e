package com.taltevo.android.support.json;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSONObjectTest {

    @Test
    public void bridgeArgumentsReadWithAndWithoutDefaults() {
        JSONObject arg = new JSONObject("{\"msg\":\"hi\",\"count\":3,\"pattern\":[100,50],\"items\":[{\"text\":\"A\"}]}");
        assertEquals("hi", arg.getString("msg", null));
        assertNull(arg.getString("missing", null));
        assertEquals("", arg.optString("missing"));
        assertEquals(3, arg.getInt("count"));
        assertEquals(50L, arg.getJSONArraySecurity("pattern").getLong(1));
        assertEquals("A", arg.getJSONArraySecurity("items").getJSONObject(0).getString("text", ""));
        assertNull(arg.getJSONArraySecurity("msg"));
        try {
            arg.getString("missing");
            fail();
        } catch (JSONException expected) {
            // a plain getter needs the value
        }
    }

    @Test
    public void repliesNestObjectsAndArrays() {
        JSONObject body = new JSONObject().put("ok", true).put("list", new JSONArray().put("baidu").put(new JSONObject().put("n", 1)));
        JSONObject reply = new JSONObject().put("body", body);
        assertEquals("{\"body\":{\"ok\":true,\"list\":[\"baidu\",{\"n\":1}]}}", reply.toString());
        assertTrue(reply.has("body"));
        assertFalse(new JSONObject("{}").has("body"));
        try {
            new JSONObject("not json");
            fail();
        } catch (JSONException expected) {
            // not an object
        }
    }
}
