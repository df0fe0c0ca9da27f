package com.bytedance.sdk.dp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the content SDK's update hook (outside SDK, not served by any registry): only the
 * members this project calls. Keeps the extra last handed over; draw widgets show it.
 */
public final class DPUpdate {

    private static volatile Map<String, String> extra;

    private DPUpdate() {
    }

    /**
     * Keeps a copy of the given map, or null when null is given.
     */
    public static void setExtraFromLuckycat(Map<String, String> extra) {
        DPUpdate.extra = extra != null ? new HashMap<>(extra) : null;
    }

    static Map<String, String> getExtra() {
        return extra;
    }
}
