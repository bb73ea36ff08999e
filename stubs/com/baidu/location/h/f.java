// Stand-in for the Baidu location SDK's HTTP task: builds its parameters, and with no Baidu server ends unanswered.
package com.baidu.location.h;

import java.util.Map;

public abstract class f {
    /** request parameters */
    public Map<String, Object> requestParams;
    /** response text */
    public String responseText;
    /** request kind */
    public int requestKind;

    /** Fills the request parameters. */
    public abstract void b();

    /** Called with whether the request succeeded. */
    public abstract void a(boolean success);

    public void e(String url) {
        b();
        responseText = null;
        a(false);
    }
}
