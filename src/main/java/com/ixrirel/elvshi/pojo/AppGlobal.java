package com.ixrirel.elvshi.pojo;

import java.util.HashMap;

/**
 * Process-wide session state: the logged-in user, the Baidu push ids, and the court options
 * (受理机构 SsJd / 审理单位 SsDw) already fetched for a case type, keyed by the type's cols.
 */
public class AppGlobal {
    /** The logged-in user; null when nobody is logged in. */
    public static User mUser;
    /** Set by the push receiver once Baidu push has bound. */
    public static String mBaiDuChannelId;
    public static String mBaiDuUserId;

    private static final HashMap<String, JdDwCols[]> ssjdCache = new HashMap<>();
    private static final HashMap<String, JdDwCols[]> ssdwCache = new HashMap<>();

    public static void putSSJD(String key, JdDwCols[] cols) {
        ssjdCache.put(key, cols);
    }

    /** Null when the options for key have not been fetched in this process. */
    public static JdDwCols[] getSSJD(String key) {
        return ssjdCache.get(key);
    }

    public static void putSSDW(String key, JdDwCols[] cols) {
        ssdwCache.put(key, cols);
    }

    /** Null when the options for key have not been fetched in this process. */
    public static JdDwCols[] getSSDW(String key) {
        return ssdwCache.get(key);
    }
}
