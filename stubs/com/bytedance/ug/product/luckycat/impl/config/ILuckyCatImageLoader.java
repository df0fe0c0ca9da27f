package com.bytedance.ug.product.luckycat.impl.config;

/**
 * Stand-in for the red packet SDK's image loader hook (outside SDK). The project only passes it on.
 */
public interface ILuckyCatImageLoader {
}
