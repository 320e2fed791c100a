/*
 * Dagger factory with no dependencies: each get returns a new NetworkTools, and Holder.instance
 * holds one shared factory.
 */
package app.factories;

public final class ToolsProvider implements dagger.internal.Factory {

    public static final class Holder {
        public static final ToolsProvider instance = new ToolsProvider();
    }

    @Override
    public final Object get() {
        return new NetworkTools();
    }
}
