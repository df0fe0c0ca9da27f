package com.bytedance.pangrowthsdk.base;

/**
 * Stand-in for the red packet SDK's base module (outside SDK): parameter checks that throw.
 */
public class AssertUtils {

    /**
     * Throws when failed is true.
     */
    public static void assertHelper(boolean failed, String message) {
        if (failed) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws when param is null.
     */
    public static void assertParams(Object param, String message) {
        if (param == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
