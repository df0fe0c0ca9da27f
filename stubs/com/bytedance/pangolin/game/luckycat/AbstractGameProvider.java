package com.bytedance.pangolin.game.luckycat;

/**
 * Stand-in for the micro game SDK's host game provider (outside SDK, not served by any
 * registry). The project only passes it on, so it has no members.
 */
public abstract class AbstractGameProvider {
}
