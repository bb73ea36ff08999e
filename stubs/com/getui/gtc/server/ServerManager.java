// Stand-in for Getui GTC's server lists per kind: the current server, switching to the next one, keeping a good one.
package com.getui.gtc.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerManager {
    private static final Map<String, List<String>> SERVERS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> CURRENT = new ConcurrentHashMap<>();

    public static void addBuildInServerMap(Map<String, List<String>> servers) {
        for (Map.Entry<String, List<String>> entry : servers.entrySet()) {
            List<String> list = new ArrayList<>();
            for (String server : entry.getValue()) {
                if (server != null && !server.trim().isEmpty()) {
                    list.add(server.trim());
                }
            }
            SERVERS.put(entry.getKey(), list);
            CURRENT.put(entry.getKey(), 0);
        }
    }

    /** Servers given by the fetched config would replace the built-in ones; there is no config server here. */
    public static void updateConfigServerMap() {
    }

    public static String getServer(String type) {
        List<String> list = SERVERS.get(type);
        if (list == null || list.isEmpty()) {
            return "";
        }
        Integer index = CURRENT.get(type);
        return list.get(index == null ? 0 : index % list.size());
    }

    /** Moves on from the failed server; false when every server of the kind has been tried. */
    public static synchronized boolean switchServer(String type, String failed) {
        List<String> list = SERVERS.get(type);
        if (list == null || list.isEmpty()) {
            return false;
        }
        int index = CURRENT.containsKey(type) ? CURRENT.get(type) : 0;
        if (!list.get(index % list.size()).equals(failed)) {
            return true;
        }
        if (index + 1 >= list.size()) {
            CURRENT.put(type, 0);
            return false;
        }
        CURRENT.put(type, index + 1);
        return true;
    }

    /** The server answered: keep using it. */
    public static void confirmServer(String type, String server) {
        List<String> list = SERVERS.get(type);
        if (list != null && list.contains(server)) {
            CURRENT.put(type, list.indexOf(server));
        }
    }
}
