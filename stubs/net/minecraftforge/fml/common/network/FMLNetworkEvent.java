// Stand-in for Forge's connection events.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.NetworkManager;

public class FMLNetworkEvent {

    private final NetworkManager manager;

    /**
     * Forge's network events also carry the connection's net handler.
     */
    FMLNetworkEvent(NetworkManager manager) { this.manager = manager; }

    public NetworkManager getManager() { return manager; }

    public static class ServerConnectionFromClientEvent extends FMLNetworkEvent {
        public ServerConnectionFromClientEvent(NetworkManager manager) { super(manager); }
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
        public ClientDisconnectionFromServerEvent(NetworkManager manager) { super(manager); }
    }
}
