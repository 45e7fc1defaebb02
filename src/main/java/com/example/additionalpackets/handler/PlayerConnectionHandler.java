package com.example.additionalpackets.handler;

import com.example.additionalpackets.AdditionalPackets;
import com.example.additionalpackets.ModConfig;
import com.example.additionalpackets.network.NetworkHandler;

import io.netty.channel.Channel;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class PlayerConnectionHandler {

    /**
     * A single generator is shared by all logins and used only to fill challenge bytes.
     */
    private static final SecureRandom RNG = new SecureRandom();

    // pending challenges: player UUID → (challenge, creation timestamp)
    private static final Map<UUID, PendingChallenge> PENDING =
        new ConcurrentHashMap<>();

    /**
     * The timestamp is taken at construction, so the timeout counts from when onPlayerLogin
     * creates the challenge.
     */
    private static final class PendingChallenge {
        final byte[] challenge;
        final long timestamp;
        PendingChallenge(byte[] challenge) { this.challenge = challenge; this.timestamp = System.currentTimeMillis(); }
    }

    /**
     * Expiry is strict: a challenge made at t=0 survives a sweep at 10,000 ms and is dropped by
     * any sweep at 10,001 ms or later.
     */
    private static final long TIMEOUT_MS = 10_000L;

    // ── Server: inject packet handler on connect ──────────────────────────────

    @SubscribeEvent
    public void onClientConnect(FMLNetworkEvent.ServerConnectionFromClientEvent event) {
        // Adding the handler before the stage named packet_handler means it sees packets ahead of
        // that stage; Netty's addBefore throws if no stage has that name.
        Channel ch = event.getManager().channel();
        // obfuscation handler only; brightness is sent after auth in handleChallengeResponse
        ch.pipeline().addBefore("packet_handler", "coord_obfuscation", new CoordObfuscationHandler());
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only EntityPlayerMP players take part; any other player gets no challenge and no
        // timeout.
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.player;

        byte[] challenge = new byte[32];
        RNG.nextBytes(challenge);
        // put replaces any earlier pending challenge for the same UUID, so only the newest
        // challenge can be answered.
        PENDING.put(player.func_110124_au(), new PendingChallenge(challenge));

        NetworkHandler.sendChallengeTo(player, challenge);
        // The chunk-relatives flag goes out straight away, before the client has answered, unlike
        // brightness.
        NetworkHandler.sendHideChunkRelativesTo(player, ModConfig.hideF3ChunkRelatives);
        AdditionalPackets.LOGGER.debug("Sent challenge to {}", player.func_70005_c_());
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping the entry on logout stops the tick sweep from later acting on a player who has
        // left.
        PENDING.remove(event.player.func_110124_au());
    }

    // ── Called when a client answers its challenge ────────────────────────────

    public static void handleChallengeResponse(EntityPlayerMP player, byte[] response) {
        // Removing before checking makes every challenge single-use: a second reply, or one that
        // arrives after the sweep or logout, finds nothing and is ignored with no message.
        PendingChallenge pending = PENDING.remove(player.func_110124_au());
        if (pending == null) return; // already timed out or disconnected

        // The expected reply is the server's own hmac of the stored challenge, so the client must
        // produce the same bytes with the same key.
        byte[] expected = hmac(pending.challenge);
        // MessageDigest.isEqual returns false for a null reply or one of the wrong length, and it
        // does not stop at the first differing byte.
        if (!MessageDigest.isEqual(expected, response)) {
            player.field_71135_a.func_194028_b(new TextComponentString("[AdditionalPackets] Mod authentication failed."));
            AdditionalPackets.LOGGER.warn("Player {} failed challenge-response (wrong key)", player.func_70005_c_());
            return;
        }

        AdditionalPackets.LOGGER.debug("Player {} authenticated", player.func_70005_c_());
        // Brightness is pushed only to players who passed the check, and only when
        // enableBrightness is set.
        if (ModConfig.enableBrightness) {
            NetworkHandler.sendBrightnessTo(player, ModConfig.brightnessLevel);
        }
    }

    // ── Server tick: expire timed-out challenges ──────────────────────────────

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per server tick at the END phase, and skips the walk entirely while nothing is
        // pending.
        if (event.phase != TickEvent.Phase.END || PENDING.isEmpty()) return;
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<UUID, PendingChallenge>> it = PENDING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, PendingChallenge> entry = it.next();
            if (now - entry.getValue().timestamp > TIMEOUT_MS) {
                // Removing through a ConcurrentHashMap iterator does not throw, even while login,
                // logout or response handling changes the map at the same time.
                it.remove();
                MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
                // If there is no server, or the UUID is no longer in the player list, the entry is
                // simply dropped and no message is sent.
                EntityPlayerMP player = server != null ? server.func_184103_al().func_177451_a(entry.getKey()) : null;
                if (player != null) {
                    player.field_71135_a.func_194028_b(new TextComponentString("[AdditionalPackets] Mod authentication timed out."));
                    AdditionalPackets.LOGGER.warn("Player {} timed out on challenge-response", player.func_70005_c_());
                }
            }
        }
    }

    // ── Helper ───────────────────────────────────────────────────────────────

    public static byte[] hmac(byte[] data) {
        // A new HmacSHA256 Mac is built on every call from the Base64-decoded ModConfig.hmacKey,
        // so a changed key takes effect on the next call; any failure, including bad Base64, is
        // rethrown as a RuntimeException.
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(ModConfig.hmacKey), "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException("HmacSHA256 unavailable", e);
        }
    }
}
