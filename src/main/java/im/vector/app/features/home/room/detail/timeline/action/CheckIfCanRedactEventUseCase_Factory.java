/*
 * Creates CheckIfCanRedactEventUseCase objects for Dagger, handing each one the
 * ActiveSessionHolder obtained from the stored provider when get() runs. newInstance does the same
 * for a caller that already has a holder.
 */
package im.vector.app.features.home.room.detail.timeline.action;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckIfCanRedactEventUseCase_Factory implements Factory<CheckIfCanRedactEventUseCase> {
    private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

    public CheckIfCanRedactEventUseCase_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider) {
        this.activeSessionHolderProvider = activeSessionHolderProvider;
    }

    public static CheckIfCanRedactEventUseCase_Factory create(Provider<ActiveSessionHolder> activeSessionHolderProvider) {
        return new CheckIfCanRedactEventUseCase_Factory(activeSessionHolderProvider);
    }

    public static CheckIfCanRedactEventUseCase newInstance(ActiveSessionHolder activeSessionHolder) {
        return new CheckIfCanRedactEventUseCase(activeSessionHolder);
    }

    @Override
    public CheckIfCanRedactEventUseCase get() {
        // A new use case is built on every call; only the holder may be shared, depending on how
        // its provider is scoped.
        return newInstance(activeSessionHolderProvider.get());
    }
}
