package com.apm.insight.nativecrash;

/**
 * Stand-in for the crash SDK's native part (outside SDK, not served by any registry). The
 * project only looks it up by name to see that the crash SDK is present.
 */
public class NativeImpl {
}
