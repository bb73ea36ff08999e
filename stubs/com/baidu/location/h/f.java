// Stand-in for the Baidu location SDK's HTTP task: builds its parameters, and with no Baidu server ends unanswered.
package com.baidu.location.h;

import java.util.Map;

public abstract class f {
    /** request parameters */
    public Map<String, Object> k_2;
    /** response text */
    public String j_2;
    /** request kind */
    public int i_3;

    /** Fills the request parameters. */
    public abstract void b();

    /** Called with whether the request succeeded. */
    public abstract void a(boolean success);

    public void e(String url) {
        b();
        j_2 = null;
        a(false);
    }
}
