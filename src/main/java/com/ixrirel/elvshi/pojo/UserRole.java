package com.ixrirel.elvshi.pojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * What the logged-in user may open on the office grid: the set of grid pids the user's role
 * allows, and for each pid the server icons that replace the built-in one (the first is the icon,
 * an optional second is drawn as a flag).
 */
public class UserRole {

    /** One row of the role reply (Login/GetUserRole). */
    public static class Item {
        public int Pid;
        /** Icon URLs joined by ","; empty or null when the built-in icon is used. */
        public String Icons;
    }

    private final HashSet<Integer> pids = new HashSet<>();
    private final HashMap<String, List<String>> icons = new HashMap<>();

    public UserRole(Item[] items) {
        if (items == null) {
            return;
        }
        for (Item item : items) {
            pids.add(item.Pid);
            if (item.Icons != null && item.Icons.trim().length() > 0) {
                List<String> urls = new ArrayList<>();
                for (String url : Arrays.asList(item.Icons.split(","))) {
                    if (url.trim().length() > 0) {
                        urls.add(url.trim());
                    }
                }
                icons.put(String.valueOf(item.Pid), urls);
            }
        }
    }

    /** True when the role allows the grid items under pid. */
    public boolean checkRole(int pid) {
        return pids.contains(pid);
    }

    /** The server icons for a pid given as a string; null when there are none. */
    public List<String> getIcons(String pid) {
        return icons.get(pid);
    }
}
