/*
 * Builds MessageActionsViewModel objects, each of which needs a MessageActionState chosen at call
 * time plus ten injected dependencies. The factory keeps one Provider per dependency. The
 * constructor or create stores them, and get(initialState) resolves them and passes them with the
 * state to newInstance, which calls the view model constructor. The HTML renderer is passed as a
 * Lazy, so it is only obtained when the view model first asks for it.
 * MessageActionsViewModel_Factory_Impl reaches this class by calling get from its create method.
 */
package im.vector.app.features.home.room.detail.timeline.action;

import app.errors.ErrorDescriber;

import dagger.Lazy;

import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.app.features.html.EventHtmlRenderer;
import im.vector.app.features.html.PillsPostProcessor;
import im.vector.app.features.html.VectorHtmlCompressor;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

/**
 * Holds nothing but providers and no state of any single view model, so one instance can serve any
 * number of get calls.
 */
public final class MessageActionsViewModel_Factory {
  /**
   * This is the one provider that get does not call directly. It is wrapped by DoubleCheck.lazy,
   * so the renderer is obtained on the view model's first Lazy.get() rather than when the view
   * model is built.
   */
  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private final Provider<VectorHtmlCompressor> htmlCompressorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<CheckIfCanReplyEventUseCase> checkIfCanReplyEventUseCaseProvider;

  private final Provider<CheckIfCanRedactEventUseCase> checkIfCanRedactEventUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates a
   * dependency. Each dependency is resolved later, in get.
   */
  public MessageActionsViewModel_Factory(
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider,
      Provider<Session> sessionProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<CheckIfCanReplyEventUseCase> checkIfCanReplyEventUseCaseProvider,
      Provider<CheckIfCanRedactEventUseCase> checkIfCanRedactEventUseCaseProvider) {
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
    this.htmlCompressorProvider = htmlCompressorProvider;
    this.sessionProvider = sessionProvider;
    this.noticeEventFormatterProvider = noticeEventFormatterProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.stringProvider = stringProvider;
    this.pillsPostProcessorFactoryProvider = pillsPostProcessorFactoryProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.checkIfCanReplyEventUseCaseProvider = checkIfCanReplyEventUseCaseProvider;
    this.checkIfCanRedactEventUseCaseProvider = checkIfCanRedactEventUseCaseProvider;
  }

  /**
   * Static alternative to the constructor. It passes the ten providers through unchanged and in
   * the same order.
   */
  public static MessageActionsViewModel_Factory create(
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider,
      Provider<Session> sessionProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<CheckIfCanReplyEventUseCase> checkIfCanReplyEventUseCaseProvider,
      Provider<CheckIfCanRedactEventUseCase> checkIfCanRedactEventUseCaseProvider) {
    return new MessageActionsViewModel_Factory(eventHtmlRendererProvider, htmlCompressorProvider, sessionProvider, noticeEventFormatterProvider, errorFormatterProvider, stringProvider, pillsPostProcessorFactoryProvider, vectorPreferencesProvider, checkIfCanReplyEventUseCaseProvider, checkIfCanRedactEventUseCaseProvider);
  }

  /**
   * Parameter order mirrors the view model constructor. The renderer comes wrapped in
   * Lazy rather than as a plain EventHtmlRenderer, unlike in the edit-history
   * controller.
   */
  public static MessageActionsViewModel newInstance(MessageActionState initialState,
      Lazy<EventHtmlRenderer> eventHtmlRenderer, VectorHtmlCompressor htmlCompressor,
      Session session, NoticeEventFormatter noticeEventFormatter, ErrorDescriber errorFormatter,
      StringProvider stringProvider, PillsPostProcessor.Factory pillsPostProcessorFactory,
      VectorPreferences vectorPreferences, CheckIfCanReplyEventUseCase checkIfCanReplyEventUseCase,
      CheckIfCanRedactEventUseCase checkIfCanRedactEventUseCase) {
    // Calls no provider, so code that already holds concrete dependencies and a Lazy renderer can
    // build a view model without a factory instance.
    return new MessageActionsViewModel(initialState, eventHtmlRenderer, htmlCompressor, session, noticeEventFormatter, errorFormatter, stringProvider, pillsPostProcessorFactory, vectorPreferences, checkIfCanReplyEventUseCase, checkIfCanRedactEventUseCase);
  }

  /**
   * Each call yields a new view model and a new Lazy wrapper. With two get calls, for example,
   * there are two Lazy objects, and each calls eventHtmlRendererProvider.get() at most once, on
   * its own first get(), then returns that cached renderer. Whether the nine eagerly resolved
   * dependencies are new or shared objects depends on the bindings behind their providers.
   */
  public MessageActionsViewModel get(MessageActionState initialState) {
    // The HTML renderer is the one dependency passed through DoubleCheck.lazy rather than by
    // calling get() on its provider. The other nine are resolved here, once per call.
    return newInstance(initialState, DoubleCheck.lazy(eventHtmlRendererProvider), htmlCompressorProvider.get(), sessionProvider.get(), noticeEventFormatterProvider.get(), errorFormatterProvider.get(), stringProvider.get(), pillsPostProcessorFactoryProvider.get(), vectorPreferencesProvider.get(), checkIfCanReplyEventUseCaseProvider.get(), checkIfCanRedactEventUseCaseProvider.get());
  }
}
