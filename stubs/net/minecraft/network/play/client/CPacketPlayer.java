// Stand-in for Minecraft's position packet from the client: its x and z.
package net.minecraft.network.play.client;

public class CPacketPlayer {

    public double field_149479_a;
    public double field_149478_c;
}
