/*
 * Drives the mod end to end in one process through the example host, where the client's own server
 * sends the challenge and the client proxy answers and applies the replies, all before join()
 * returns. Each test starts from a disconnected client with the client proxy and a gamma of 0.25.
 * Tests that swap in a CommonProxy get a client that sends no answer of its own, so the server's
 * kicks can be watched.
 */
package com.example.additionalpackets;

import static example.ExampleHost.*;
import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.*;
import static org.junit.Assert.*;

import com.example.additionalpackets.network.NetworkHandler;
import com.example.additionalpackets.network.PacketChallengeResponse;
import com.example.additionalpackets.proxy.CommonProxy;

import io.netty.channel.embedded.EmbeddedChannel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AdditionalPacketsTest {

    /**
     * Shared settings object; the host's stub keeps only the gamma, which every test reads and
     * sets.
     */
    private static final GameSettings settings = Minecraft.func_71410_x().field_71474_y;
    private static CommonProxy client;

    @BeforeClass
    public static void loadMod() {
        load();
        // Saved so that tests which replace the proxy can be undone in freshClient.
        client = AdditionalPackets.proxy;
    }

    @Before
    public void freshClient() {
        // Disconnect runs before the gamma is set, so any gamma it restores from the previous test
        // is overwritten by 0.25 and not the other way round.
        disconnect();
        AdditionalPackets.proxy = client;
        settings.field_74333_Y = 0.25F;
    }

    private static void post(Object event) { MinecraftForge.EVENT_BUS.post(event); }

    @Test
    public void positionsAreShiftedByWholeChunksAndBack() {
        NetworkManager manager = new NetworkManager();
        // The test counts on this event to add the coordinate shifting to this manager's channel.
        post(new FMLNetworkEvent.ServerConnectionFromClientEvent(manager));
        EmbeddedChannel channel = manager.channel();
        SPacketPlayerPosLook out = new SPacketPlayerPosLook();
        channel.writeOutbound(out);
        // A fresh packet starts at 0, so after writeOutbound each coordinate equals its offset,
        // which must be a non-zero multiple of 16.
        assertTrue(out.field_148940_a != 0 && out.field_148940_a % 16 == 0 && out.field_148939_c != 0 && out.field_148939_c % 16 == 0);
        CPacketPlayer in = new CPacketPlayer();
        // Example: an x offset of -320 sends out.x as -320, the client reports -311.5, and moving
        // it home gives 8.5.
        in.field_149479_a = out.field_148940_a + 8.5;
        in.field_149478_c = out.field_148939_c;
        channel.writeInbound(in);
        assertEquals(8.5, in.field_149479_a, 0);
        assertEquals(0, in.field_149478_c, 0);
    }

    @Test
    public void rightAnswerIsKeptAndGetsBrightnessWhenEnabled() {
        // With brightness disabled the gamma stays at the 0.25 set in freshClient.
        ModConfig.enableBrightness = false;
        join("Alex");
        assertEquals(0.25F, settings.field_74333_Y, 0);
        ModConfig.enableBrightness = true;
        // A null kick reason means the right answer was accepted.
        assertNull(join("Steve").field_71135_a.kickReason);
        assertEquals(1F, settings.field_74333_Y, 0);
    }

    @Test
    public void clientKeepsForcedGammaHidesChunkLinesAndRestoresOnDisconnect() {
        join("Alex");
        settings.field_74333_Y = 0.6F;
        // At START the player's 0.6 stands; only the END tick puts the forced 1.0 back.
        post(new TickEvent.ClientTickEvent(START));
        assertEquals(0.6F, settings.field_74333_Y, 0);
        post(new TickEvent.ClientTickEvent(END));
        assertEquals(1F, settings.field_74333_Y, 0);
        // Of the host's two lines, the Chunk line is dropped because hideF3ChunkRelatives defaults
        // to true.
        assertEquals("[XYZ: 0 64 0]", debugScreen().toString());
        join("Steve"); // a second brightness must not replace the saved gamma
        disconnect();
        // 0.25, not 1.0: the save kept the gamma from before Alex's join, although Steve's
        // brightness arrived while gamma was 1.0.
        assertEquals(0.25F, settings.field_74333_Y, 0);
        // After disconnect the server's hide request is gone, so both lines show.
        assertEquals(2, debugScreen().size());
        ModConfig.clientDisableChunkRelatives = true;
        // The client's own switch hides the Chunk line without any request from a server.
        assertEquals(1, debugScreen().size());
        ModConfig.clientDisableChunkRelatives = false;
        settings.field_74333_Y = 0.6F;
        post(new TickEvent.ClientTickEvent(END));
        // No longer forced, so a client tick leaves the player's gamma alone.
        assertEquals(0.6F, settings.field_74333_Y, 0);
    }

    @Test
    public void wrongAnswerIsKickedAndASecondIgnored() {
        // With CommonProxy on the client side no answer is sent automatically, so only the
        // hand-made answers below reach the server.
        AdditionalPackets.proxy = new CommonProxy();
        EntityPlayerMP player = join("Alex");
        // The host's channel treats the last player sent to as the sender, so this answer counts
        // as Alex's; five zero bytes are the wrong answer.
        NetworkHandler.INSTANCE.sendToServer(new PacketChallengeResponse(new byte[5]));
        assertEquals("[AdditionalPackets] Mod authentication failed.", player.field_71135_a.kickReason);
        player.field_71135_a.kickReason = null;
        // Once a player has answered, even wrongly, later answers are ignored, so no new kick
        // reason appears.
        NetworkHandler.INSTANCE.sendToServer(new PacketChallengeResponse(new byte[32]));
        assertNull(player.field_71135_a.kickReason);
    }

    @Test
    public void silentPlayerTimesOutAtTickEndAfterTenSecondsUnlessLoggedOut() throws InterruptedException {
        AdditionalPackets.proxy = new CommonProxy();
        EntityPlayerMP silent = join("Alex");
        EntityPlayerMP gone = join("Steve");
        // Logging out before the deadline drops Steve's pending challenge, so he is never timed
        // out.
        post(new PlayerEvent.PlayerLoggedOutEvent(gone));
        // An END tick well within the ten seconds kicks no one.
        post(new TickEvent.ServerTickEvent(END));
        assertNull(silent.field_71135_a.kickReason);
        // 10,050 ms is just past the ten-second limit.
        Thread.sleep(10_050);
        post(new TickEvent.ServerTickEvent(START));
        // START ticks do not check deadlines; only END ticks do.
        assertNull(silent.field_71135_a.kickReason);
        post(new TickEvent.ServerTickEvent(END));
        assertEquals("[AdditionalPackets] Mod authentication timed out.", silent.field_71135_a.kickReason);
        assertNull(gone.field_71135_a.kickReason);
    }
}
