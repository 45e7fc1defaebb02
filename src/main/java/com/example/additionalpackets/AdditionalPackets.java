/*
 * Entry point of the mod: at pre-initialisation it sets up the message channel, subscribes a
 * PlayerConnectionHandler to Forge's event bus and lets the proxy register its own handlers. Forge
 * fills the static proxy with the class named for the running side, and the message handlers reach
 * that side's code through this field.
 */
package com.example.additionalpackets;

import com.example.additionalpackets.handler.PlayerConnectionHandler;
import com.example.additionalpackets.network.NetworkHandler;
import com.example.additionalpackets.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = AdditionalPackets.MODID)
public class AdditionalPackets {

    public static final String MODID = "additionalpackets";

    public static final Logger LOGGER = LogManager.getLogger(MODID);

    @SidedProxy(clientSide = "com.example.additionalpackets.proxy.ClientProxy",
                serverSide = "com.example.additionalpackets.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        NetworkHandler.register();
        MinecraftForge.EVENT_BUS.register(new PlayerConnectionHandler());
        proxy.registerEventHandlers();
    }
}
