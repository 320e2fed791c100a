/*
 * Field injector for the dial pad bottom sheet. injectMembers reads the locale provider and stores
 * the result in the sheet's vectorLocale field through the static injectVectorLocale. Each call
 * reads the provider again, so re-injecting overwrites the field with whatever the provider
 * returns then.
 */
package im.vector.app.features.call.dialpad;

import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CallDialPadBottomSheet_MembersInjector implements MembersInjector<CallDialPadBottomSheet> {
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;

    public CallDialPadBottomSheet_MembersInjector(Provider<VectorLocaleProvider> vectorLocaleProvider) {
        this.vectorLocaleProvider = vectorLocaleProvider;
    }

    public void injectMembers(CallDialPadBottomSheet callDialPadBottomSheet) {
        injectVectorLocale(callDialPadBottomSheet, this.vectorLocaleProvider.get());
    }

    public static MembersInjector<CallDialPadBottomSheet> create(Provider<VectorLocaleProvider> vectorLocaleProvider) {
        return new CallDialPadBottomSheet_MembersInjector(vectorLocaleProvider);
    }

    /**
     * Static so that code holding a sheet and a locale provider can set the field without building
     * an injector.
     */
    public static void injectVectorLocale(CallDialPadBottomSheet callDialPadBottomSheet, VectorLocaleProvider vectorLocale) {
        callDialPadBottomSheet.vectorLocale = vectorLocale;
    }
}
