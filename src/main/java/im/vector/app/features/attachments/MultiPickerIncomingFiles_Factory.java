/*
 * Supplies MultiPickerIncomingFiles to Dagger. Each get takes a Context from the held provider and
 * constructs a new instance with it, and create and newInstance offer the same construction from a
 * provider or from a ready Context.
 */
package im.vector.app.features.attachments;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MultiPickerIncomingFiles_Factory implements Factory<MultiPickerIncomingFiles> {
  private final Provider<Context> contextProvider;

  public MultiPickerIncomingFiles_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiPickerIncomingFiles get() {
    return newInstance(contextProvider.get());
  }

  public static MultiPickerIncomingFiles_Factory create(Provider<Context> contextProvider) {
    return new MultiPickerIncomingFiles_Factory(contextProvider);
  }

  public static MultiPickerIncomingFiles newInstance(Context context) {
    return new MultiPickerIncomingFiles(context);
  }
}
