/*
 * Nothing here calls the remote id, config, AB config or vids callbacks.
 */
package com.bytedance.applog;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's id and config observer (outside SDK, not served by any
 * registry): the methods this project implements. The stand-in AppLog calls onIdLoaded.
 */
public interface IDataObserver {

    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String did, String iid, String ssid,
                       String olderDid, String olderIid, String olderSsid);

    void onRemoteConfigGet(boolean configChanged, JSONObject config);

    void onRemoteAbConfigGet(boolean configChanged, JSONObject abConfig);

    void onAbVidsChange(String vids, String extra);
}
