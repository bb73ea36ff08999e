// Stand-in for the Getui push SDK's current connection address index (-1: none).
package com.igexin.push.c.a;

public class c {
    public static int b = -1;
}
