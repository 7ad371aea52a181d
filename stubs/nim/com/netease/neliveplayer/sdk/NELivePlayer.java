/*
 * Stand-in for the NetEase live player SDK, which is not served: a player, a renderer. The
 * stand-in decodes and shows nothing.
 */
package com.netease.neliveplayer.sdk;

public class NELivePlayer {

    /** The stand-in never plays. */
    public boolean isPlaying() {
        return false;
    }

    public void stop() {
    }

    public void release() {
    }
}
