// Stand-in for the Getui push SDK's decoded-message marker type.
package com.igexin.b.a.d.a;

public interface e {
}
