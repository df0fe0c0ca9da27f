package com.bytedance.ug.sdk.luckycat.api.redpacket;

/**
 * Stand-in for the reward SDK's new-user red packet config (outside SDK).
 */
public interface IRedPacketConfig {
    boolean autoShowRedPacket();
}
