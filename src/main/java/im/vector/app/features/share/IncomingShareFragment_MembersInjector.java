/*
 * Does field injection for IncomingShareFragment: it sets incomingShareController and
 * shareIntentHandler from two providers. Each field has a public static setter that writes it
 * directly. injectMembers resolves each provider at injection time and calls the two setters in
 * turn, so each injection gets whatever the providers return at that moment.
 */
package im.vector.app.features.share;

import dagger.MembersInjector;

import im.vector.app.features.attachments.ShareIntentHandler;

import javax.inject.Provider;

public final class IncomingShareFragment_MembersInjector implements MembersInjector<IncomingShareFragment> {
  private final Provider<IncomingShareController> incomingShareControllerProvider;

  private final Provider<ShareIntentHandler> shareIntentHandlerProvider;

  public IncomingShareFragment_MembersInjector(
      Provider<IncomingShareController> incomingShareControllerProvider,
      Provider<ShareIntentHandler> shareIntentHandlerProvider) {
    // Providers are only stored here; none is called until injectMembers.
    this.incomingShareControllerProvider = incomingShareControllerProvider;
    this.shareIntentHandlerProvider = shareIntentHandlerProvider;
  }

  public static MembersInjector<IncomingShareFragment> create(
      Provider<IncomingShareController> incomingShareControllerProvider,
      Provider<ShareIntentHandler> shareIntentHandlerProvider) {
    return new IncomingShareFragment_MembersInjector(incomingShareControllerProvider, shareIntentHandlerProvider);
  }

  public static void injectIncomingShareController(IncomingShareFragment instance,
      IncomingShareController incomingShareController) {
    instance.incomingShareController = incomingShareController;
  }

  public static void injectShareIntentHandler(IncomingShareFragment instance,
      ShareIntentHandler shareIntentHandler) {
    instance.shareIntentHandler = shareIntentHandler;
  }

  @Override
  public void injectMembers(IncomingShareFragment instance) {
    // The controller is set before the intent handler. If the controller provider throws, neither
    // field is set.
    injectIncomingShareController(instance, incomingShareControllerProvider.get());
    injectShareIntentHandler(instance, shareIntentHandlerProvider.get());
  }
}
