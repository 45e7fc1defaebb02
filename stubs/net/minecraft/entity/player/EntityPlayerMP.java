// Stand-in for Minecraft's server-side player: name, id and connection.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.NetHandlerPlayServer;

public class EntityPlayerMP {

    private final String name;
    private final UUID id;
    /**
     * Created here, while in Minecraft the server's login code sets it.
     */
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(String name, UUID id) { this.name = name; this.id = id; }

    public UUID func_110124_au() { return id; }

    public String func_70005_c_() { return name; }
}
