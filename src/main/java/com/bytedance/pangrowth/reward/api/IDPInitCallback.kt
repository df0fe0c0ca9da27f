/*
 * Declares a callback that reports whether initialization succeeded, plus an optional message.
 */
package com.bytedance.pangrowth.reward.api

interface IDPInitCallback {
    fun onInitComplete(isSuccess: Boolean, message: String?)
}
