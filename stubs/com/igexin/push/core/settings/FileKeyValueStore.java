// Stand-in for the Getui push SDK's com.igexin.push.core.settings.FileKeyValueStore (not served by any registry), written from its callers.
package com.igexin.push.core.settings;

public class FileKeyValueStore {
}
