package com.bytedance.sdk.dp;

/**
 * Stand-in for the content SDK's widget factory (outside SDK, not served by any registry): only
 * the members this project calls.
 */
public interface IDPWidgetFactory {

    IDPWidget createDraw(DPWidgetDrawParams params);
}
