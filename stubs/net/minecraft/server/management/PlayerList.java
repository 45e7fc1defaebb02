// Stand-in for Minecraft's list of online players.
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {

    /**
     * Copy-on-write, where Minecraft's is a plain ArrayList.
     */
    public final List<EntityPlayerMP> field_72404_b = new CopyOnWriteArrayList<>();

    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP player : field_72404_b) {
            if (player.func_110124_au().equals(id)) return player;
        }
        return null;
    }
}
