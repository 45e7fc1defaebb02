// Example host: plays the game's part, a client whose own server runs in this process.
package example;

import com.example.additionalpackets.AdditionalPackets;
import com.example.additionalpackets.proxy.ClientProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public final class ExampleHost {

    private static final MinecraftServer SERVER = new MinecraftServer();

    public static void load() {
        // Forge injects the @SidedProxy field and calls preInit itself; here both are done by
        // hand, always with the client proxy, so client and server code share one process.
        AdditionalPackets.proxy = new ClientProxy();
        new AdditionalPackets().preInit(new FMLPreInitializationEvent());
        FMLCommonHandler.instance().server = SERVER;
    }

    public static EntityPlayerMP join(String name) {
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ServerConnectionFromClientEvent(new NetworkManager()));
        EntityPlayerMP player = new EntityPlayerMP(name, UUID.randomUUID());
        SERVER.func_184103_al().field_72404_b.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static List<String> debugScreen() {
        RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text(new ArrayList<>(Arrays.asList("XYZ: 0 64 0", "Chunk: 0 0 0")));
        MinecraftForge.EVENT_BUS.post(text);
        return text.getLeft();
    }

    public static void disconnect() {
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent(new NetworkManager()));
    }

    public static void main(String[] args) {
        load();
        Minecraft mc = Minecraft.func_71410_x();
        join("Steve");
        System.out.println("gamma while connected: " + mc.field_71474_y.field_74333_Y);
        System.out.println("debug lines: " + debugScreen());
        disconnect();
        System.out.println("gamma after disconnect: " + mc.field_71474_y.field_74333_Y);
    }
}
