/*
 * Carries the challenge as raw bytes with no length prefix: fromBytes takes every readable byte,
 * so the array is as long as whatever the sender wrote, zero included. The handler passes the
 * bytes to the running side's proxy and sends no reply.
 */
package com.example.additionalpackets.network;

import com.example.additionalpackets.AdditionalPackets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * The server's random challenge, all the bytes of the message.
 */
public class PacketChallenge implements IMessage {

    private byte[] challenge;

    public PacketChallenge() {}

    public PacketChallenge(byte[] challenge) { this.challenge = challenge; }

    /**
     * Needs a non-null challenge, which only the one-argument constructor sets.
     */
    @Override public void toBytes(ByteBuf buf)   { buf.writeBytes(challenge); }
    @Override public void fromBytes(ByteBuf buf) { challenge = new byte[buf.readableBytes()]; buf.readBytes(challenge); }

    public static class Handler implements IMessageHandler<PacketChallenge, IMessage> {
        @Override
        public IMessage onMessage(PacketChallenge message, MessageContext ctx) {
            AdditionalPackets.proxy.handleChallenge(message.challenge);
            return null;
        }
    }
}
