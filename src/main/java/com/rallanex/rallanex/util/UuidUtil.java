/*
 * Treats the UUID whose two 64-bit halves are both zero as empty; only isNullOrEmpty also counts
 * null.
 */
package com.rallanex.rallanex.util;

import java.util.UUID;

public class UuidUtil {
    public static boolean isEmpty(UUID uuid) {
        return createEmpty().equals(uuid);
    }

    public static boolean isNullOrEmpty(UUID uuid) {
        return uuid == null || isEmpty(uuid);
    }

    public static UUID createEmpty() {
        return new UUID(0L, 0L);
    }
}
