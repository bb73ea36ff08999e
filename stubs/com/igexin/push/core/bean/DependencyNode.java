// Stand-in for the Getui push SDK's dependency graph node (name, what it depends on, how many depend on it).
package com.igexin.push.core.bean;

import java.util.ArrayList;
import java.util.List;

public class DependencyNode {
    public String name;
    public List<String> dependencies = new ArrayList<>();
    public int refCount;
}
