// Stand-in for the Getui push SDK's com.igexin.push.core.settings.SettingsFacade (not served by any registry), written from its callers.
package com.igexin.push.core.settings;

public class SettingsFacade {
}
