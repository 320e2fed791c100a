/*
 * Dagger factory for VectorHtmlCompressor, which takes no dependencies. create() hands out one
 * shared factory held by InstanceHolder, while get() still builds a new compressor on each call.
 */
package im.vector.app.features.html;

import dagger.internal.Factory;

public final class VectorHtmlCompressor_Factory implements Factory<VectorHtmlCompressor> {
  @Override
  public VectorHtmlCompressor get() {
    return newInstance();
  }

  public static VectorHtmlCompressor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static VectorHtmlCompressor newInstance() {
    return new VectorHtmlCompressor();
  }

  /**
   * The nested holder defers creating INSTANCE until getInstance() is first used, relying on JVM
   * class initialization to run it once.
   */
  public static final class InstanceHolder {
    private static final VectorHtmlCompressor_Factory INSTANCE = new VectorHtmlCompressor_Factory();

    private InstanceHolder() {}

    public static VectorHtmlCompressor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
