// Stand-in for the Getui push SDK's com.igexin.push.probe.model.ProbeEntry (not served by any registry), written from its callers.
package com.igexin.push.probe.model;

public class ProbeEntry {
}
