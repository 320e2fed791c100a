/*
 * Dagger factory that builds a MatrixHtmlPluginConfigure from a ColorProvider and Android
 * Resources, resolving both providers lazily on every get() call and passing them through
 * newInstance.
 */
package im.vector.app.features.html;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

public final class MatrixHtmlPluginConfigure_Factory implements Factory<MatrixHtmlPluginConfigure> {
  private final Provider<ColorProvider> colorProvider;

  private final Provider<Resources> resourcesProvider;

  public MatrixHtmlPluginConfigure_Factory(Provider<ColorProvider> colorProvider,
      Provider<Resources> resourcesProvider) {
    this.colorProvider = colorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MatrixHtmlPluginConfigure get() {
    // The color provider comes first and the resources second, matching the
    // MatrixHtmlPluginConfigure constructor, and no result is kept between calls.
    return newInstance(colorProvider.get(), resourcesProvider.get());
  }

  public static MatrixHtmlPluginConfigure_Factory create(
      javax.inject.Provider<ColorProvider> colorProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new MatrixHtmlPluginConfigure_Factory(colorProvider, resourcesProvider);
  }

  public static MatrixHtmlPluginConfigure newInstance(ColorProvider colorProvider,
      Resources resources) {
    return new MatrixHtmlPluginConfigure(colorProvider, resources);
  }
}
