/*
 * Client side of the mod: it answers the server's challenge, stores the chunk-relatives flag and
 * applies forced brightness, handing each task to func_152344_a. ClientState holds the shared
 * state. The tick handler reads it to reassert brightness, the overlay handler reads it to strip
 * Chunk: lines, and the disconnect handler reads it to restore the saved gamma and reset.
 */
package com.example.additionalpackets.proxy;

import com.example.additionalpackets.ModConfig;
import com.example.additionalpackets.client.ClientState;
import com.example.additionalpackets.network.NetworkHandler;
import com.example.additionalpackets.network.PacketChallengeResponse;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void registerEventHandlers() {
        // Registering the proxy itself subscribes the tick, overlay and disconnect handlers below.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void handleChallenge(byte[] challenge) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            // The reply must equal the server's HmacSHA256 of the challenge, otherwise the server
            // rejects the player.
            byte[] response = ClientState.computeResponse(challenge);
            NetworkHandler.INSTANCE.sendToServer(new PacketChallengeResponse(response));
        });
    }

    @Override
    public void handleHideChunkRelatives(boolean hide) {
        Minecraft.func_71410_x().func_152344_a(() -> ClientState.setServerHideChunkRelatives(hide));
    }

    @Override
    public void handleBrightness(float brightness) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(() -> {
            // The current field_74333_Y is handed to saveGamma before it is overwritten, so it can
            // be put back on disconnect.
            ClientState.saveGamma(mc.field_71474_y.field_74333_Y);
            ClientState.setForcedBrightness(brightness);
            mc.field_71474_y.field_74333_Y = brightness;
        });
    }

    // ── Client tick: reassert brightness if something overwrote it ────────────

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Checked once per client tick at the END phase, and only while a value is forced, so any
        // other change to field_74333_Y is undone within one tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!ClientState.isBrightnessForced()) return;
        Minecraft mc = Minecraft.func_71410_x();
        float forced = ClientState.getForcedBrightness();
        if (mc.field_71474_y.field_74333_Y != forced) {
            mc.field_71474_y.field_74333_Y = forced;
        }
    }

    @SubscribeEvent
    public void onDebugText(RenderGameOverlayEvent.Text event) {
        if (ClientState.isServerHideChunkRelatives() || ModConfig.clientDisableChunkRelatives) {
            // Either the server flag or the local clientDisableChunkRelatives option removes every
            // left-side line that starts with Chunk:; null lines are kept.
            event.getLeft().removeIf(s -> s != null && s.startsWith("Chunk:"));
        }
    }

    @SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // The value to restore is read, with the current gamma as popSavedGamma's input, before
        // clear() resets ClientState.
        final float restore = ClientState.popSavedGamma(mc.field_71474_y.field_74333_Y);
        ClientState.clear();
        mc.func_152343_a(() -> {
            mc.field_71474_y.field_74333_Y = restore;
            // The lambda returns restore only to fit the value-returning task that func_152343_a
            // takes; the result is not used here.
            return restore;
        });
    }
}
