package com.example.additionalpackets.proxy;

/**
 * Base proxy — all methods are no-ops.
 * ClientProxy overrides the client-only methods.
 */
public class CommonProxy {

    /** Registers side-specific event handlers. */
    public void registerEventHandlers() {}

    /** Handles a server challenge on the client — must schedule onto main thread. */
    public void handleChallenge(byte[] challenge) {}

    /** Handles a forced brightness value on the client — must schedule onto main thread. */
    public void handleBrightness(float brightness) {}

    /** Called by PacketHideChunkRelatives.Handler on the client — must schedule onto main thread. */
    public void handleHideChunkRelatives(boolean hide) {}
}
