// Stand-in for Minecraft's position packet to the client: its x and z.
package net.minecraft.network.play.server;

public class SPacketPlayerPosLook {

    public double field_148940_a;
    public double field_148939_c;
}
