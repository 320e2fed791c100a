/*
 * Builds CallProximityManager objects from a Context provider and a StringProvider provider. get
 * fetches one value from each, context first, and passes them to newInstance, which calls the
 * manager constructor.
 */
package im.vector.app.features.call;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class CallProximityManager_Factory implements Factory<CallProximityManager> {
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this field holds a javax Provider that yields StringProvider objects, not
     * a StringProvider itself.
     */
    private final Provider<StringProvider> stringProvider;

    public CallProximityManager_Factory(Provider<Context> provider, Provider<StringProvider> provider2) {
        this.contextProvider = provider;
        this.stringProvider = provider2;
    }

    public static CallProximityManager_Factory create(Provider<Context> provider, Provider<StringProvider> provider2) {
        return new CallProximityManager_Factory(provider, provider2);
    }

    public static CallProximityManager newInstance(Context context, StringProvider stringProvider) {
        return new CallProximityManager(context, stringProvider);
    }

    @Override // javax.inject.Provider
    public CallProximityManager get() {
        // Returns a new manager on each call.
        return newInstance(this.contextProvider.get(), this.stringProvider.get());
    }
}
