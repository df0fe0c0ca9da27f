/*
 * Receives true or false once initialization finishes or is skipped.
 */
package com.bytedance.pangrowth.dpsdk;

public interface ResultCallback {
    void onResult(boolean success);
}
