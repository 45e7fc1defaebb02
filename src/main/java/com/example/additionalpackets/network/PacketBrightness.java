/*
 * Sends the forced gamma to the client as one four-byte float. The no-argument constructor builds
 * the received copy that fromBytes then fills, and the handler passes the value to the running
 * side's proxy.
 */
package com.example.additionalpackets.network;

import com.example.additionalpackets.AdditionalPackets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * One float on the wire, the gamma the client is to keep.
 */
public class PacketBrightness implements IMessage {

    private float brightness;

    public PacketBrightness() {}

    public PacketBrightness(float brightness) { this.brightness = brightness; }

    @Override public void toBytes(ByteBuf buf)   { buf.writeFloat(brightness); }
    @Override public void fromBytes(ByteBuf buf) { brightness = buf.readFloat(); }

    public static class Handler implements IMessageHandler<PacketBrightness, IMessage> {
        @Override
        public IMessage onMessage(PacketBrightness message, MessageContext ctx) {
            AdditionalPackets.proxy.handleBrightness(message.brightness);
            // Null means no reply message is sent.
            return null;
        }
    }
}
