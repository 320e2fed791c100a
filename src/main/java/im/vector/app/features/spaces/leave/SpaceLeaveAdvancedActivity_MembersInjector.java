/*
 * Fills the seven injected fields of SpaceLeaveAdvancedActivity from providers held since
 * construction. injectMembers reads each provider once per call. Six fields are assigned directly,
 * and the error describer is set through injectErrorFormatter, which can also be called on its
 * own.
 */
package im.vector.app.features.spaces.leave;

import dagger.MembersInjector;

import app.plugin.ContextLifecycle;
import app.errors.ErrorDescriber;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class SpaceLeaveAdvancedActivity_MembersInjector implements MembersInjector<SpaceLeaveAdvancedActivity> {
    private final Provider<BuildMeta> buildMetaProvider;
    /**
     * Names and types differ here: debugReceiverProvider holds a ContextLifecycle and
     * errorFormatterProvider an ErrorDescriber, so match by type when changing wiring.
     */
    private final Provider<ContextLifecycle> debugReceiverProvider;
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<FontScalePreferences> fontScalePreferencesProvider;
    private final Provider<RageShake> rageShakeProvider;
    private final Provider<VectorFeatures> vectorFeaturesProvider;
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;

    /**
     * Parameters run rage shake, build meta, font scale, locale, lifecycle, features, error
     * describer, which differs from the field declaration order; create forwards them in this same
     * order.
     */
    public SpaceLeaveAdvancedActivity_MembersInjector(Provider<RageShake> provider, Provider<BuildMeta> provider2, Provider<FontScalePreferences> provider3, Provider<VectorLocaleProvider> provider4, Provider<ContextLifecycle> provider5, Provider<VectorFeatures> provider6, Provider<ErrorDescriber> provider7) {
        this.rageShakeProvider = provider;
        this.buildMetaProvider = provider2;
        this.fontScalePreferencesProvider = provider3;
        this.vectorLocaleProvider = provider4;
        this.debugReceiverProvider = provider5;
        this.vectorFeaturesProvider = provider6;
        this.errorFormatterProvider = provider7;
    }

    public static MembersInjector<SpaceLeaveAdvancedActivity> create(Provider<RageShake> provider, Provider<BuildMeta> provider2, Provider<FontScalePreferences> provider3, Provider<VectorLocaleProvider> provider4, Provider<ContextLifecycle> provider5, Provider<VectorFeatures> provider6, Provider<ErrorDescriber> provider7) {
        return new SpaceLeaveAdvancedActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static void injectErrorFormatter(SpaceLeaveAdvancedActivity spaceLeaveAdvancedActivity, ErrorDescriber errorDescriber) {
        spaceLeaveAdvancedActivity.errorFormatter = errorDescriber;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SpaceLeaveAdvancedActivity spaceLeaveAdvancedActivity) {
        // These direct writes require the fields, declared on the activity or a superclass, to be
        // visible to this package.
        spaceLeaveAdvancedActivity.rageShake = this.rageShakeProvider.get();
        spaceLeaveAdvancedActivity.buildMeta = this.buildMetaProvider.get();
        spaceLeaveAdvancedActivity.fontScalePreferences = this.fontScalePreferencesProvider.get();
        spaceLeaveAdvancedActivity.vectorLocale = this.vectorLocaleProvider.get();
        spaceLeaveAdvancedActivity.debugReceiver = this.debugReceiverProvider.get();
        spaceLeaveAdvancedActivity.vectorFeatures = this.vectorFeaturesProvider.get();
        // Set last; nothing here orders the writes by dependency, so no field should be used until
        // injectMembers returns.
        injectErrorFormatter(spaceLeaveAdvancedActivity, this.errorFormatterProvider.get());
    }
}
