/*
 * Supplies ShareIntentHandler to Dagger from two held providers. Each get resolves the
 * MultiPickerIncomingFiles provider and then the Context provider, and hands both to the
 * constructor in that order. create builds the factory from providers, and newInstance builds the
 * handler directly from values.
 */
package im.vector.app.features.attachments;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShareIntentHandler_Factory implements Factory<ShareIntentHandler> {
  private final Provider<MultiPickerIncomingFiles> multiPickerIncomingFilesProvider;

  private final Provider<Context> contextProvider;

  public ShareIntentHandler_Factory(
      Provider<MultiPickerIncomingFiles> multiPickerIncomingFilesProvider,
      Provider<Context> contextProvider) {
    this.multiPickerIncomingFilesProvider = multiPickerIncomingFilesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareIntentHandler get() {
    // The argument order must match ShareIntentHandler's constructor, with the files helper before
    // the Context.
    return newInstance(multiPickerIncomingFilesProvider.get(), contextProvider.get());
  }

  public static ShareIntentHandler_Factory create(
      Provider<MultiPickerIncomingFiles> multiPickerIncomingFilesProvider,
      Provider<Context> contextProvider) {
    return new ShareIntentHandler_Factory(multiPickerIncomingFilesProvider, contextProvider);
  }

  public static ShareIntentHandler newInstance(MultiPickerIncomingFiles multiPickerIncomingFiles,
      Context context) {
    return new ShareIntentHandler(multiPickerIncomingFiles, context);
  }
}
