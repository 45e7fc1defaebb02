/*
 * Static state, never instantiated, holding the server's requests for the message and event
 * handlers to read until clear() wipes them. The player's own gamma is kept through saveGamma
 * while a forced one applies, and popSavedGamma hands it back once.
 */
package com.example.additionalpackets.client;

import com.example.additionalpackets.handler.PlayerConnectionHandler;

/**
 * What the server told this client, until disconnect.
 */
public final class ClientState {

    private static boolean serverHideChunkRelatives;
    private static boolean brightnessForced;
    private static float forcedBrightness;
    private static Float savedGamma; // null while none is saved

    private ClientState() {}

    /**
     * Answers with the same hmac routine the server side uses to check answers.
     */
    public static byte[] computeResponse(byte[] challenge) { return PlayerConnectionHandler.hmac(challenge); }

    public static void setServerHideChunkRelatives(boolean hide) { serverHideChunkRelatives = hide; }
    public static boolean isServerHideChunkRelatives() { return serverHideChunkRelatives; }

    /**
     * Storing a value also raises the flag; only clear() lowers it again.
     */
    public static void setForcedBrightness(float brightness) { forcedBrightness = brightness; brightnessForced = true; }
    public static boolean isBrightnessForced() { return brightnessForced; }
    public static float getForcedBrightness() { return forcedBrightness; }

    // Keeps the first value only, so a second forced brightness cannot replace the player's own.
    public static void saveGamma(float gamma) {
        if (savedGamma == null) savedGamma = gamma;
    }

    public static float popSavedGamma(float current) {
        // Example: saved 0.25 with current 1.0 returns 0.25; nothing saved with current 0.6
        // returns 0.6, which leaves gamma as it is.
        float gamma = savedGamma != null ? savedGamma : current;
        savedGamma = null;
        return gamma;
    }

    /**
     * Drops any saved gamma without returning it, so a caller wanting it back must pop before
     * clearing.
     */
    public static void clear() {
        serverHideChunkRelatives = false;
        brightnessForced = false;
        forcedBrightness = 0F;
        savedGamma = null;
    }
}
