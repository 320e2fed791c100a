/*
 * Field injector for the PSTN dial activity. Each injectMembers call reads ten providers and
 * writes the results into the activity's fields. The first six are assigned inline. The last four
 * (call manager, direct room helper, session, error formatter) go through static setters, which
 * code holding an activity can also call directly. The constructor and create take the providers
 * in the same positional order that injectMembers uses.
 */
package im.vector.app.features.call.dialpad;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.createdirect.DirectRoomHelper;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import app.errors.ErrorDescriber;

import app.plugin.ContextLifecycle;

import dagger.MembersInjector;

import im.vector.app.core.resources.BuildMeta;

import org.gallarel.android.sdk.api.session.Session;

public final class PstnDialActivity_MembersInjector implements MembersInjector<PstnDialActivity> {
    private final Provider<WebRtcCallManager> callManagerProvider;
    private final Provider<BuildMeta> buildMetaProvider;
    private final Provider<ContextLifecycle> debugReceiverProvider;
    private final Provider<DirectRoomHelper> directRoomHelperProvider;
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<FontScalePreferences> fontScalePreferencesProvider;
    private final Provider<RageShake> rageShakeProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<VectorFeatures> vectorFeaturesProvider;
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;

    /**
     * Positional mapping: provider is rage shake, provider2 build meta, provider3 font scale
     * preferences, provider4 locale, provider5 the ContextLifecycle, provider6 features, provider7
     * call manager, provider8 direct room helper, provider9 session and provider10 the
     * ErrorDescriber.
     */
    public PstnDialActivity_MembersInjector(Provider<RageShake> provider, Provider<BuildMeta> provider2, Provider<FontScalePreferences> provider3, Provider<VectorLocaleProvider> provider4, Provider<ContextLifecycle> provider5, Provider<VectorFeatures> provider6, Provider<WebRtcCallManager> provider7, Provider<DirectRoomHelper> provider8, Provider<Session> provider9, Provider<ErrorDescriber> provider10) {
        this.rageShakeProvider = provider;
        this.buildMetaProvider = provider2;
        this.fontScalePreferencesProvider = provider3;
        this.vectorLocaleProvider = provider4;
        this.debugReceiverProvider = provider5;
        this.vectorFeaturesProvider = provider6;
        this.callManagerProvider = provider7;
        this.directRoomHelperProvider = provider8;
        this.sessionProvider = provider9;
        this.errorFormatterProvider = provider10;
    }

    /**
     * Every call reads each provider again, so re-injecting replaces all ten fields with fresh
     * provider results in the order listed.
     */
    public void injectMembers(PstnDialActivity pstnDialActivity) {
        pstnDialActivity.rageShake = this.rageShakeProvider.get();
        pstnDialActivity.buildMeta = this.buildMetaProvider.get();
        pstnDialActivity.fontScalePreferences = this.fontScalePreferencesProvider.get();
        pstnDialActivity.vectorLocale = this.vectorLocaleProvider.get();
        // The ContextLifecycle value is stored in the field named debugReceiver; the field's name
        // and its type differ.
        pstnDialActivity.debugReceiver = this.debugReceiverProvider.get();
        pstnDialActivity.vectorFeatures = this.vectorFeaturesProvider.get();
        injectCallManager(pstnDialActivity, this.callManagerProvider.get());
        injectDirectRoomHelper(pstnDialActivity, this.directRoomHelperProvider.get());
        injectSession(pstnDialActivity, this.sessionProvider.get());
        // The ErrorDescriber value is stored in the field named errorFormatter.
        injectErrorFormatter(pstnDialActivity, this.errorFormatterProvider.get());
    }

    public static MembersInjector<PstnDialActivity> create(Provider<RageShake> provider, Provider<BuildMeta> provider2, Provider<FontScalePreferences> provider3, Provider<VectorLocaleProvider> provider4, Provider<ContextLifecycle> provider5, Provider<VectorFeatures> provider6, Provider<WebRtcCallManager> provider7, Provider<DirectRoomHelper> provider8, Provider<Session> provider9, Provider<ErrorDescriber> provider10) {
        return new PstnDialActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Each static setter writes one field and does nothing else, so a null argument simply clears
     * that field.
     */
    public static void injectCallManager(PstnDialActivity pstnDialActivity, WebRtcCallManager webRtcCallManager) {
        pstnDialActivity.callManager = webRtcCallManager;
    }

    public static void injectDirectRoomHelper(PstnDialActivity pstnDialActivity, DirectRoomHelper directRoomHelper) {
        pstnDialActivity.directRoomHelper = directRoomHelper;
    }

    public static void injectSession(PstnDialActivity pstnDialActivity, Session session) {
        pstnDialActivity.session = session;
    }

    public static void injectErrorFormatter(PstnDialActivity pstnDialActivity, ErrorDescriber errorDescriber) {
        pstnDialActivity.errorFormatter = errorDescriber;
    }
}
