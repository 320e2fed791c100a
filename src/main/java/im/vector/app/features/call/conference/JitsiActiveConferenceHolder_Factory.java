/*
 * Dagger factory that builds a JitsiActiveConferenceHolder from the Context its provider supplies.
 * get reads the provider on every call and constructs a new holder each time, so any sharing must
 * come from scoping elsewhere.
 */
package im.vector.app.features.call.conference;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JitsiActiveConferenceHolder_Factory implements Factory<JitsiActiveConferenceHolder> {
    private final Provider<Context> contextProvider;

    public JitsiActiveConferenceHolder_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public JitsiActiveConferenceHolder get() {
        return newInstance(this.contextProvider.get());
    }

    public static JitsiActiveConferenceHolder_Factory create(Provider<Context> contextProvider) {
        return new JitsiActiveConferenceHolder_Factory(contextProvider);
    }

    public static JitsiActiveConferenceHolder newInstance(Context context) {
        return new JitsiActiveConferenceHolder(context);
    }
}
