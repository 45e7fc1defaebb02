// Stand-in for Forge's message channel, in one process: the sender is the player last sent to.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Class<?>[]> types = new HashMap<>();
    private EntityPlayerMP lastPlayer;

    public void registerMessage(Class<?> handler, Class<?> message, int id, Side side) {
        ids.put(message, id);
        types.put(id, new Class<?>[] { message, handler });
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        lastPlayer = player;
        sendToServer(message);
    }

    /** Writes the discriminator and the message, and reads them back into a new one for its handler. */
    @SuppressWarnings("unchecked")
    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer().writeByte(ids.get(message.getClass()));
        message.toBytes(buf);
        Class<?>[] type = types.get((int) buf.readByte());
        try {
            IMessage received = (IMessage) type[0].newInstance();
            received.fromBytes(buf);
            ((IMessageHandler<IMessage, ?>) type[1].newInstance()).onMessage(received, new MessageContext(lastPlayer.field_71135_a));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
