/*
 * Supplies MessageActionsEpoxyController objects to Dagger from thirteen providers, covering
 * session, string, avatar, font, image, dimension, error, span, event-detail, preference, date,
 * map and location-pin dependencies. The constructor stores the providers in the controller's
 * constructor order, which the field declarations do not follow. get() resolves each provider once
 * and forwards the values through newInstance, which calls the controller constructor directly and
 * keeps nothing. Each get() therefore produces a separate controller, even when its dependencies
 * are shared.
 */
package im.vector.app.features.home.room.detail.timeline.action;

import app.errors.ErrorDescriber;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.format.EventDetailsFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;
import im.vector.app.features.html.SpanUtils;
import im.vector.app.features.location.UrlMapProvider;
import im.vector.app.features.media.ImageContentRenderer;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import app.di3.FontProvider;

import im.vector.app.core.utils.DimensionConverter;

import org.gallarel.android.sdk.api.session.Session;

public final class MessageActionsEpoxyController_Factory implements Factory<MessageActionsEpoxyController> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<DimensionConverter> dimensionConverterProvider;
    /**
     * Its value reaches the controller in the seventh constructor position, where newInstance
     * names it errorDescriber.
     */
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<EventDetailsFormatter> eventDetailsFormatterProvider;
    /**
     * Like stringProvider, urlMapProvider and locationPinProvider, this is a Provider of a type
     * whose own name ends in Provider; calling get() yields that object, which is passed to the
     * controller as a dependency.
     */
    private final Provider<FontProvider> fontProvider;
    private final Provider<ImageContentRenderer> imageContentRendererProvider;
    private final Provider<LocationPinProvider> locationPinProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<SpanUtils> spanUtilsProvider;
    private final Provider<StringProvider> stringProvider;
    private final Provider<UrlMapProvider> urlMapProvider;
    private final Provider<VectorPreferences> vectorPreferencesProvider;

    /**
     * Each provider is stored as given, without null checks; a null provider surfaces only when
     * get() calls it.
     */
    public MessageActionsEpoxyController_Factory(Provider<Session> sessionProvider, Provider<StringProvider> stringProvider,
            Provider<AvatarRenderer> avatarRendererProvider, Provider<FontProvider> fontProvider, Provider<ImageContentRenderer> imageContentRendererProvider,
            Provider<DimensionConverter> dimensionConverterProvider, Provider<ErrorDescriber> errorFormatterProvider, Provider<SpanUtils> spanUtilsProvider,
            Provider<EventDetailsFormatter> eventDetailsFormatterProvider, Provider<VectorPreferences> vectorPreferencesProvider,
            Provider<DateFormatter> dateFormatterProvider, Provider<UrlMapProvider> urlMapProvider, Provider<LocationPinProvider> locationPinProvider) {
        this.sessionProvider = sessionProvider;
        this.stringProvider = stringProvider;
        this.avatarRendererProvider = avatarRendererProvider;
        this.fontProvider = fontProvider;
        this.imageContentRendererProvider = imageContentRendererProvider;
        this.dimensionConverterProvider = dimensionConverterProvider;
        this.errorFormatterProvider = errorFormatterProvider;
        this.spanUtilsProvider = spanUtilsProvider;
        this.eventDetailsFormatterProvider = eventDetailsFormatterProvider;
        this.vectorPreferencesProvider = vectorPreferencesProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.urlMapProvider = urlMapProvider;
        this.locationPinProvider = locationPinProvider;
    }

    /**
     * Static alternative with the same parameter list and order as the constructor, so both must
     * change together whenever the controller's constructor changes.
     */
    public static MessageActionsEpoxyController_Factory create(Provider<Session> sessionProvider, Provider<StringProvider> stringProvider,
            Provider<AvatarRenderer> avatarRendererProvider, Provider<FontProvider> fontProvider, Provider<ImageContentRenderer> imageContentRendererProvider,
            Provider<DimensionConverter> dimensionConverterProvider, Provider<ErrorDescriber> errorFormatterProvider, Provider<SpanUtils> spanUtilsProvider,
            Provider<EventDetailsFormatter> eventDetailsFormatterProvider, Provider<VectorPreferences> vectorPreferencesProvider,
            Provider<DateFormatter> dateFormatterProvider, Provider<UrlMapProvider> urlMapProvider, Provider<LocationPinProvider> locationPinProvider) {
        return new MessageActionsEpoxyController_Factory(sessionProvider, stringProvider, avatarRendererProvider, fontProvider, imageContentRendererProvider,
                dimensionConverterProvider, errorFormatterProvider, spanUtilsProvider, eventDetailsFormatterProvider, vectorPreferencesProvider,
                dateFormatterProvider, urlMapProvider, locationPinProvider);
    }

    /**
     * Each of the thirteen parameters has its own declared type, so passing two in swapped
     * positions fails to compile unless one type is assignable to the other. The order must match
     * the MessageActionsEpoxyController constructor, session first and locationPinProvider last.
     */
    public static MessageActionsEpoxyController newInstance(Session session, StringProvider stringProvider, AvatarRenderer avatarRenderer,
            FontProvider fontProvider, ImageContentRenderer imageContentRenderer, DimensionConverter dimensionConverter, ErrorDescriber errorDescriber,
            SpanUtils spanUtils, EventDetailsFormatter eventDetailsFormatter, VectorPreferences vectorPreferences, DateFormatter dateFormatter,
            UrlMapProvider urlMapProvider, LocationPinProvider locationPinProvider) {
        return new MessageActionsEpoxyController(session, stringProvider, avatarRenderer, fontProvider, imageContentRenderer, dimensionConverter,
                errorDescriber, spanUtils, eventDetailsFormatter, vectorPreferences, dateFormatter, urlMapProvider, locationPinProvider);
    }

    @Override
    public MessageActionsEpoxyController get() {
        // Arguments are evaluated left to right, so sessionProvider is queried first and
        // locationPinProvider last. If any provider throws, the remaining providers are not called
        // and no controller is built. For example, if fontProvider fails,
        // imageContentRendererProvider and every provider after it never run.
        return newInstance(this.sessionProvider.get(), this.stringProvider.get(), this.avatarRendererProvider.get(), this.fontProvider.get(),
                this.imageContentRendererProvider.get(), this.dimensionConverterProvider.get(), this.errorFormatterProvider.get(),
                this.spanUtilsProvider.get(), this.eventDetailsFormatterProvider.get(), this.vectorPreferencesProvider.get(), this.dateFormatterProvider.get(),
                this.urlMapProvider.get(), this.locationPinProvider.get());
    }
}
