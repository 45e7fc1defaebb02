package com.example.additionalpackets.handler;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.server.SPacketPlayerPosLook;

/**
 * One per connection: the x and z sent to the client are moved by a random whole-chunk offset, and
 * those it sends back are moved home.
 */
public class CoordObfuscationHandler extends ChannelDuplexHandler {

    private final double offsetX = randomChunkOffset();
    private final double offsetZ = randomChunkOffset();

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        if (msg instanceof SPacketPlayerPosLook) {
            ((SPacketPlayerPosLook) msg).field_148940_a += offsetX;
            ((SPacketPlayerPosLook) msg).field_148939_c += offsetZ;
        }
        super.write(ctx, msg, promise);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof CPacketPlayer) {
            ((CPacketPlayer) msg).field_149479_a -= offsetX;
            ((CPacketPlayer) msg).field_149478_c -= offsetZ;
        }
        super.channelRead(ctx, msg);
    }

    // 1 to 1000 chunks either way, never zero.
    private static double randomChunkOffset() {
        ThreadLocalRandom rng = ThreadLocalRandom.current();
        return (rng.nextInt(1000) + 1) * 16 * (rng.nextBoolean() ? 1 : -1);
    }
}
