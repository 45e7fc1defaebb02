/*
 * Carries one boolean from server to client that says whether the client should hide the
 * chunk-relative lines of its debug overlay.
 */
package com.example.additionalpackets.network;

import com.example.additionalpackets.AdditionalPackets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketHideChunkRelatives implements IMessage {

    private boolean hide;

    /**
     * The network layer needs this no-argument constructor to create an instance before fromBytes
     * fills it in.
     */
    public PacketHideChunkRelatives() {}

    public PacketHideChunkRelatives(boolean hide) { this.hide = hide; }

    /**
     * The payload is a single boolean, so toBytes and fromBytes must keep exactly this layout.
     */
    @Override public void toBytes(ByteBuf buf)   { buf.writeBoolean(hide); }
    @Override public void fromBytes(ByteBuf buf) { hide = buf.readBoolean(); }

    public static class Handler implements IMessageHandler<PacketHideChunkRelatives, IMessage> {
        @Override
        public IMessage onMessage(PacketHideChunkRelatives message, MessageContext ctx) {
            // Passes the flag to the proxy, where CommonProxy does nothing with it; returning null
            // means no reply is sent.
            AdditionalPackets.proxy.handleHideChunkRelatives(message.hide);
            return null;
        }
    }
}
