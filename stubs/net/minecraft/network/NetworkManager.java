// Stand-in for Minecraft's connection: it is "packet_handler" in an in-memory channel.
package net.minecraft.network;

import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends ChannelInboundHandlerAdapter {

    private final EmbeddedChannel channel = new EmbeddedChannel();

    public NetworkManager() { channel.pipeline().addLast("packet_handler", this); }

    public EmbeddedChannel channel() { return channel; }
}
