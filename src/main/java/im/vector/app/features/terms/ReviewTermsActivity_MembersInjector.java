/*
 * Fills the seven injected fields of ReviewTermsActivity from providers given to the constructor.
 * injectMembers reads each provider once per call. Six fields are assigned directly, and the error
 * formatter goes through the static injectErrorFormatter, which can also set that one field alone.
 */
package im.vector.app.features.terms;

import app.errors.ErrorDescriber;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

import app.plugin.ContextLifecycle;

public final class ReviewTermsActivity_MembersInjector implements MembersInjector<ReviewTermsActivity> {
    private final Provider<BuildMeta> buildMetaProvider;
    /**
     * Supplies the value stored in the activity's debugReceiver field.
     */
    private final Provider<ContextLifecycle> debugReceiverProvider;
    /**
     * Supplies the ErrorDescriber stored in the activity's errorFormatter field.
     */
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<FontScalePreferences> fontScalePreferencesProvider;
    private final Provider<RageShake> rageShakeProvider;
    private final Provider<VectorFeatures> vectorFeaturesProvider;
    /**
     * Supplies the value stored in the activity's vectorLocale field.
     */
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;

    /**
     * Parameter order (rage shake, build meta, font scale, locale, debug receiver, features, error
     * formatter) differs from field declaration order; create mirrors it, so arguments must follow
     * this order.
     */
    public ReviewTermsActivity_MembersInjector(Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider, Provider<VectorLocaleProvider> vectorLocaleProvider, Provider<ContextLifecycle> debugReceiverProvider, Provider<VectorFeatures> vectorFeaturesProvider, Provider<ErrorDescriber> errorFormatterProvider) {
        this.rageShakeProvider = rageShakeProvider;
        this.buildMetaProvider = buildMetaProvider;
        this.fontScalePreferencesProvider = fontScalePreferencesProvider;
        this.vectorLocaleProvider = vectorLocaleProvider;
        this.debugReceiverProvider = debugReceiverProvider;
        this.vectorFeaturesProvider = vectorFeaturesProvider;
        this.errorFormatterProvider = errorFormatterProvider;
    }

    public static MembersInjector<ReviewTermsActivity> create(Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider, Provider<VectorLocaleProvider> vectorLocaleProvider, Provider<ContextLifecycle> debugReceiverProvider, Provider<VectorFeatures> vectorFeaturesProvider, Provider<ErrorDescriber> errorFormatterProvider) {
        return new ReviewTermsActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, errorFormatterProvider);
    }

    @Override // MembersInjector
    public void injectMembers(ReviewTermsActivity activity) {
        // Assignments run in constructor-parameter order. If a provider throws, the fields after
        // it keep their previous values.
        activity.rageShake = this.rageShakeProvider.get();
        activity.buildMeta = this.buildMetaProvider.get();
        activity.fontScalePreferences = this.fontScalePreferencesProvider.get();
        activity.vectorLocale = this.vectorLocaleProvider.get();
        activity.debugReceiver = this.debugReceiverProvider.get();
        activity.vectorFeatures = this.vectorFeaturesProvider.get();
        injectErrorFormatter(activity, this.errorFormatterProvider.get());
    }

    public static void injectErrorFormatter(ReviewTermsActivity reviewTermsActivity, ErrorDescriber errorDescriber) {
        reviewTermsActivity.errorFormatter = errorDescriber;
    }
}
