/*
 * Dagger factory whose get() creates a new ChannelList on each call, with one shared factory
 * object kept in InstanceHolder.
 */
package app.di4;

public final class ChannelListProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ChannelList();
    }

    public static final class InstanceHolder {
        public static final ChannelListProvider INSTANCE = new ChannelListProvider();
    }
}
