/*
 * Carries the client's answer as raw bytes, keeping every readable byte, so its length is set by
 * the sender. The handler hands the sending connection's player and the bytes to
 * PlayerConnectionHandler; the tests show that a wrong answer gets a kick and that a later answer
 * is ignored.
 */
package com.example.additionalpackets.network;

import com.example.additionalpackets.handler.PlayerConnectionHandler;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * The client's answer to PacketChallenge, all the bytes of the message.
 */
public class PacketChallengeResponse implements IMessage {

    private byte[] response;

    public PacketChallengeResponse() {}

    public PacketChallengeResponse(byte[] response) { this.response = response; }

    @Override public void toBytes(ByteBuf buf)   { buf.writeBytes(response); }
    @Override public void fromBytes(ByteBuf buf) { response = new byte[buf.readableBytes()]; buf.readBytes(response); }

    public static class Handler implements IMessageHandler<PacketChallengeResponse, IMessage> {
        @Override
        public IMessage onMessage(PacketChallengeResponse message, MessageContext ctx) {
            // field_147369_b is the player this connection was built for, so the answer is tied to
            // whoever sent it.
            PlayerConnectionHandler.handleChallengeResponse(ctx.getServerHandler().field_147369_b, message.response);
            return null;
        }
    }
}
