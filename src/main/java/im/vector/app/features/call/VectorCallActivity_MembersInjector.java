/*
 * Sets the nine injectable fields of an existing VectorCallActivity from stored providers. The
 * constructor and create take the providers in one fixed order, from RageShake to
 * ScreenCaptureServiceConnection, and store each in its named field. injectMembers asks every
 * provider for one value and writes it into the matching activity field. Six fields are assigned
 * directly, and three go through static inject helpers that can also be called on their own.
 */
package im.vector.app.features.call;

import dagger.MembersInjector;

import core.DebugReceiver;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.call.webrtc.ScreenCaptureServiceConnection;
import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class VectorCallActivity_MembersInjector implements MembersInjector<VectorCallActivity> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<BuildMeta> buildMetaProvider;
    private final Provider<WebRtcCallManager> callManagerProvider;
    private final Provider<DebugReceiver> debugReceiverProvider;
    private final Provider<FontScalePreferences> fontScalePreferencesProvider;
    private final Provider<RageShake> rageShakeProvider;
    private final Provider<ScreenCaptureServiceConnection> screenCaptureServiceConnectionProvider;
    private final Provider<VectorFeatures> vectorFeaturesProvider;
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;

    /**
     * Argument position decides which field each provider lands in: the first goes to
     * rageShakeProvider and the ninth to screenCaptureServiceConnectionProvider, following the
     * assignments below.
     */
    public VectorCallActivity_MembersInjector(Provider<RageShake> provider, Provider<BuildMeta> provider2, Provider<FontScalePreferences> provider3, Provider<VectorLocaleProvider> provider4, Provider<DebugReceiver> provider5, Provider<VectorFeatures> provider6, Provider<WebRtcCallManager> provider7, Provider<AvatarRenderer> provider8, Provider<ScreenCaptureServiceConnection> provider9) {
        this.rageShakeProvider = provider;
        this.buildMetaProvider = provider2;
        this.fontScalePreferencesProvider = provider3;
        this.vectorLocaleProvider = provider4;
        this.debugReceiverProvider = provider5;
        this.vectorFeaturesProvider = provider6;
        this.callManagerProvider = provider7;
        this.avatarRendererProvider = provider8;
        this.screenCaptureServiceConnectionProvider = provider9;
    }

    public static MembersInjector<VectorCallActivity> create(Provider<RageShake> provider, Provider<BuildMeta> provider2, Provider<FontScalePreferences> provider3, Provider<VectorLocaleProvider> provider4, Provider<DebugReceiver> provider5, Provider<VectorFeatures> provider6, Provider<WebRtcCallManager> provider7, Provider<AvatarRenderer> provider8, Provider<ScreenCaptureServiceConnection> provider9) {
        return new VectorCallActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Writes the renderer as given, with no checks, so null is stored as null.
     */
    public static void injectAvatarRenderer(VectorCallActivity vectorCallActivity, AvatarRenderer avatarRenderer) {
        vectorCallActivity.avatarRenderer = avatarRenderer;
    }

    public static void injectCallManager(VectorCallActivity vectorCallActivity, WebRtcCallManager webRtcCallManager) {
        vectorCallActivity.callManager = webRtcCallManager;
    }

    /**
     * Like the other helpers, this only assigns the field and does not connect or start anything
     * itself.
     */
    public static void injectScreenCaptureServiceConnection(VectorCallActivity vectorCallActivity, ScreenCaptureServiceConnection screenCaptureServiceConnection) {
        vectorCallActivity.screenCaptureServiceConnection = screenCaptureServiceConnection;
    }

    public void injectMembers(VectorCallActivity vectorCallActivity) {
        // Values are fetched and assigned one at a time in this order, so a provider that throws
        // leaves the earlier fields set and the later ones untouched.
        vectorCallActivity.rageShake = this.rageShakeProvider.get();
        vectorCallActivity.buildMeta = this.buildMetaProvider.get();
        vectorCallActivity.fontScalePreferences = this.fontScalePreferencesProvider.get();
        vectorCallActivity.vectorLocale = this.vectorLocaleProvider.get();
        vectorCallActivity.debugReceiver = this.debugReceiverProvider.get();
        vectorCallActivity.vectorFeatures = this.vectorFeaturesProvider.get();
        // The last three fields are set through the static helpers instead of by direct
        // assignment, and the result is the same field write.
        injectCallManager(vectorCallActivity, this.callManagerProvider.get());
        injectAvatarRenderer(vectorCallActivity, this.avatarRendererProvider.get());
        injectScreenCaptureServiceConnection(vectorCallActivity, this.screenCaptureServiceConnectionProvider.get());
    }
}
