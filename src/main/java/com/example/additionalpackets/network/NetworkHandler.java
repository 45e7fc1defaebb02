/*
 * Owns the mod's one SimpleNetworkWrapper channel and the typed helpers the server uses to send
 * challenge, chunk-relatives and brightness packets to a single player.
 */
package com.example.additionalpackets.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class NetworkHandler {

    /**
     * This stays null until register() runs, and every send helper dereferences it, so register
     * must be called before any packet is sent.
     */
    public static SimpleNetworkWrapper INSTANCE;

    private NetworkHandler() {}

    public static void register() {
        // Discriminators 0 to 3 bind each message class to its wire id and must match on client
        // and server. Side names where the handler runs, so PacketChallengeResponse is the only
        // one handled on the server.
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("additionalpackets");
        INSTANCE.registerMessage(PacketChallenge.Handler.class,                PacketChallenge.class,                0, Side.CLIENT);
        INSTANCE.registerMessage(PacketChallengeResponse.Handler.class,        PacketChallengeResponse.class,        1, Side.SERVER);
        INSTANCE.registerMessage(PacketHideChunkRelatives.Handler.class,       PacketHideChunkRelatives.class,       2, Side.CLIENT);
        INSTANCE.registerMessage(PacketBrightness.Handler.class,               PacketBrightness.class,               3, Side.CLIENT);
    }

    public static void sendChallengeTo(EntityPlayerMP player, byte[] challenge) {
        INSTANCE.sendTo(new PacketChallenge(challenge), player);
    }

    public static void sendHideChunkRelativesTo(EntityPlayerMP player, boolean hide) {
        INSTANCE.sendTo(new PacketHideChunkRelatives(hide), player);
    }

    public static void sendBrightnessTo(EntityPlayerMP player, float brightness) {
        INSTANCE.sendTo(new PacketBrightness(brightness), player);
    }

}
