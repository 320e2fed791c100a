/*
 * Produces TimelineEventController instances for Dagger from thirteen dependency providers. The
 * constructor and create() take the providers in the controller's constructor order, from
 * dateFormatter to clock, which differs from the order the fields are declared in. Only the names
 * tie each field to its parameter. get() pulls one value from every provider and forwards them all
 * through newInstance to the controller constructor. Nothing is cached here, so every get()
 * returns a new controller, while the dependencies are shared only as far as their own providers
 * share them.
 */
package im.vector.app.features.home.room.detail.timeline;

import android.os.Handler;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.room.detail.timeline.factory.MergedHeaderItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.ReadReceiptsItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactory;
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ReactionsSummaryFactory;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineEventVisibilityHelper;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

import app.time.Clock;

public final class TimelineEventController_Factory implements Factory<TimelineEventController> {
    /**
     * Field declaration order carries no meaning; each value reaches the controller by its
     * position in the newInstance call, not by where it is declared.
     */
    private final Provider<Handler> backgroundHandlerProvider;
    private final Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider;
    private final Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<ReactionsSummaryFactory> reactionListFactoryProvider;
    private final Provider<ReadReceiptsItemFactory> readReceiptsItemFactoryProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<TimelineEventVisibilityHelper> timelineEventVisibilityHelperProvider;
    private final Provider<TimelineItemFactory> timelineItemFactoryProvider;
    private final Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;
    private final Provider<VectorPreferences> vectorPreferencesProvider;

    /**
     * Parameters arrive in the controller's own constructor order and are stored unchanged; none
     * is checked for null here, so a null provider only fails when get() calls it.
     */
    public TimelineEventController_Factory(Provider<DateFormatter> dateFormatterProvider, Provider<VectorPreferences> vectorPreferencesProvider,
            Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
            Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider, Provider<TimelineItemFactory> timelineItemFactoryProvider,
            Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider, Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider,
            Provider<Session> sessionProvider, Provider<Handler> backgroundHandlerProvider,
            Provider<TimelineEventVisibilityHelper> timelineEventVisibilityHelperProvider, Provider<ReadReceiptsItemFactory> readReceiptsItemFactoryProvider,
            Provider<ReactionsSummaryFactory> reactionListFactoryProvider, Provider<Clock> clockProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.vectorPreferencesProvider = vectorPreferencesProvider;
        this.contentUploadStateTrackerBinderProvider = contentUploadStateTrackerBinderProvider;
        this.contentDownloadStateTrackerBinderProvider = contentDownloadStateTrackerBinderProvider;
        this.timelineItemFactoryProvider = timelineItemFactoryProvider;
        this.timelineMediaSizeProvider = timelineMediaSizeProvider;
        this.mergedHeaderItemFactoryProvider = mergedHeaderItemFactoryProvider;
        this.sessionProvider = sessionProvider;
        this.backgroundHandlerProvider = backgroundHandlerProvider;
        this.timelineEventVisibilityHelperProvider = timelineEventVisibilityHelperProvider;
        this.readReceiptsItemFactoryProvider = readReceiptsItemFactoryProvider;
        this.reactionListFactoryProvider = reactionListFactoryProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static equivalent of the constructor. Its sixth parameter is named timelineMediaSize but is
     * passed on in the same sixth position, so it ends up in timelineMediaSizeProvider; only
     * position links it.
     */
    public static TimelineEventController_Factory create(Provider<DateFormatter> dateFormatterProvider, Provider<VectorPreferences> vectorPreferencesProvider,
            Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
            Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider, Provider<TimelineItemFactory> timelineItemFactoryProvider,
            Provider<TimelineMediaSizeProvider> timelineMediaSize, Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider,
            Provider<Session> sessionProvider, Provider<Handler> backgroundHandlerProvider,
            Provider<TimelineEventVisibilityHelper> timelineEventVisibilityHelperProvider, Provider<ReadReceiptsItemFactory> readReceiptsItemFactoryProvider,
            Provider<ReactionsSummaryFactory> reactionListFactoryProvider, Provider<Clock> clockProvider) {
        return new TimelineEventController_Factory(dateFormatterProvider, vectorPreferencesProvider, contentUploadStateTrackerBinderProvider,
                contentDownloadStateTrackerBinderProvider, timelineItemFactoryProvider, timelineMediaSize, mergedHeaderItemFactoryProvider, sessionProvider,
                backgroundHandlerProvider, timelineEventVisibilityHelperProvider, readReceiptsItemFactoryProvider, reactionListFactoryProvider, clockProvider);
    }

    /**
     * Builds the controller from values already resolved, bypassing every provider. Each of the
     * thirteen parameters has its own declared type, so swapping two arguments fails to compile
     * unless one type is assignable to the other. The order must still match the
     * TimelineEventController constructor.
     */
    public static TimelineEventController newInstance(DateFormatter dateFormatter, VectorPreferences vectorPreferences,
            ContentUploadStateTrackerBinder contentUploadStateTrackerBinder, ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder,
            TimelineItemFactory timelineItemFactory, TimelineMediaSizeProvider timelineMediaSize, MergedHeaderItemFactory mergedHeaderItemFactory,
            Session session, Handler backgroundHandler, TimelineEventVisibilityHelper timelineEventVisibilityHelper, ReadReceiptsItemFactory readReceiptsItemFactory,
            ReactionsSummaryFactory reactionListFactory, Clock clock) {
        return new TimelineEventController(dateFormatter, vectorPreferences, contentUploadStateTrackerBinder, contentDownloadStateTrackerBinder,
                timelineItemFactory, timelineMediaSize, mergedHeaderItemFactory, session, backgroundHandler, timelineEventVisibilityHelper,
                readReceiptsItemFactory, reactionListFactory, clock);
    }

    @Override
    public TimelineEventController get() {
        // Java evaluates these calls left to right, so dependencies resolve in constructor order,
        // dateFormatter first and clock last. If, for example, sessionProvider throws,
        // backgroundHandlerProvider and the four providers after it are never called and no
        // controller is created.
        return newInstance(dateFormatterProvider.get(), vectorPreferencesProvider.get(), contentUploadStateTrackerBinderProvider.get(),
                contentDownloadStateTrackerBinderProvider.get(), timelineItemFactoryProvider.get(), timelineMediaSizeProvider.get(),
                mergedHeaderItemFactoryProvider.get(), sessionProvider.get(), backgroundHandlerProvider.get(), timelineEventVisibilityHelperProvider.get(),
                readReceiptsItemFactoryProvider.get(), reactionListFactoryProvider.get(), clockProvider.get());
    }
}
