/*
 * Produces VoiceRecorderProvider objects from an Android Context, the VectorFeatures object and a
 * BuildVersionSdkInt, each fetched from its own provider at the moment get runs. Nothing is cached
 * here, so every get call constructs a separate VoiceRecorderProvider, even when the providers
 * return the same dependency objects.
 */
package im.vector.app.features.voice;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.app.features.VectorFeatures;

import javax.inject.Provider;

import system.BuildVersionSdkInt;

public final class VoiceRecorderProvider_Factory implements Factory<VoiceRecorderProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<BuildVersionSdkInt> buildVersionSdkIntProvider;

  public VoiceRecorderProvider_Factory(Provider<Context> contextProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<BuildVersionSdkInt> buildVersionSdkIntProvider) {
    this.contextProvider = contextProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.buildVersionSdkIntProvider = buildVersionSdkIntProvider;
  }

  @Override
  public VoiceRecorderProvider get() {
    // The providers are queried in argument order, context first, then features, then the SDK
    // level, and only then is the constructor called.
    return newInstance(contextProvider.get(), vectorFeaturesProvider.get(), buildVersionSdkIntProvider.get());
  }

  public static VoiceRecorderProvider_Factory create(Provider<Context> contextProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<BuildVersionSdkInt> buildVersionSdkIntProvider) {
    return new VoiceRecorderProvider_Factory(contextProvider, vectorFeaturesProvider, buildVersionSdkIntProvider);
  }

  /**
   * Takes already-built objects, so a VoiceRecorderProvider can be made without any provider, for
   * example with a chosen BuildVersionSdkInt.
   */
  public static VoiceRecorderProvider newInstance(Context context, VectorFeatures vectorFeatures,
      BuildVersionSdkInt buildVersionSdkInt) {
    return new VoiceRecorderProvider(context, vectorFeatures, buildVersionSdkInt);
  }
}
