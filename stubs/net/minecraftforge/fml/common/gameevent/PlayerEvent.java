// Stand-in for Forge's player events: login and logout.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerEvent {

    /**
     * Forge declares this as EntityPlayer, not EntityPlayerMP.
     */
    public final EntityPlayerMP player;

    PlayerEvent(EntityPlayerMP player) { this.player = player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(EntityPlayerMP player) { super(player); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(EntityPlayerMP player) { super(player); }
    }
}
