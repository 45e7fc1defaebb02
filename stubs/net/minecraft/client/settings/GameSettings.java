// Stand-in for Minecraft's client settings: the gamma alone.
package net.minecraft.client.settings;

public class GameSettings {

    public float field_74333_Y;
}
