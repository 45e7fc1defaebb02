/*
 * Static settings that Forge's @Config binds to this mod's config; other classes read the fields
 * directly, so a changed value is seen on the next read.
 */
package com.example.additionalpackets;

import net.minecraftforge.common.config.Config;

@Config(modid = AdditionalPackets.MODID)
public class ModConfig {

    @Config.Comment("Base64 HMAC key; clients need the same.")
    public static String hmacKey = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";

    @Config.Comment("Hide the \"Chunk:\" debug lines on clients.")
    public static boolean hideF3ChunkRelatives = true;

    @Config.Comment("Force brightnessLevel on authenticated clients.")
    public static boolean enableBrightness = true;

    /**
     * The tests expect a client's gamma to be exactly this 1.0 once brightness is forced.
     */
    @Config.Comment("The gamma forced on clients.")
    public static float brightnessLevel = 1.0F;

    @Config.Comment("Client only: always hide the \"Chunk:\" debug lines.")
    public static boolean clientDisableChunkRelatives = false;
}
