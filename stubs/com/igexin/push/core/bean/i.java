// Stand-in for the Getui push SDK's stored pending task (id, content, kind, time, tries).
package com.igexin.push.core.bean;

public class i {
    public long a;
    public String b;
    public byte c;
    public long d;
    public int e;

    public i(long id, String content, byte type, long timestamp) {
        this.a = id;
        this.b = content;
        this.c = type;
        this.d = timestamp;
    }
}
