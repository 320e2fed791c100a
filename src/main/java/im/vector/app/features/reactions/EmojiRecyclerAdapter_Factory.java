/*
 * Supplies EmojiRecyclerAdapter instances for Dagger with no dependencies: create always returns
 * the one shared factory held in InstanceHolder, while get builds a fresh adapter on every call.
 */
package im.vector.app.features.reactions;

import dagger.internal.Factory;

public final class EmojiRecyclerAdapter_Factory implements Factory<EmojiRecyclerAdapter> {
  @Override
  public EmojiRecyclerAdapter get() {
    return newInstance();
  }

  public static EmojiRecyclerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiRecyclerAdapter newInstance() {
    return new EmojiRecyclerAdapter();
  }

  public static final class InstanceHolder {
    private static final EmojiRecyclerAdapter_Factory INSTANCE = new EmojiRecyclerAdapter_Factory();

    private InstanceHolder() {}
  }
}
