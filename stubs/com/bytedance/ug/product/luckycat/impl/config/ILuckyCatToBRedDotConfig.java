package com.bytedance.ug.product.luckycat.impl.config;

/**
 * Stand-in for the red packet SDK's red-dot listener (outside SDK): shown while a reward waits
 * unseen.
 */
public interface ILuckyCatToBRedDotConfig {
    void onRedDotChanged(boolean show);
}
