// Stand-in for Minecraft's server play connection: it keeps the kick reason.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

public class NetHandlerPlayServer {

    public final EntityPlayerMP field_147369_b;
    public String kickReason;

    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }

    public void func_194028_b(TextComponentString reason) { kickReason = reason.func_150260_c(); }
}
