/*
 * Wraps the server backup status delegate in the view model's Factory interface, and exposes it
 * through a Provider that keeps returning the single adapter it was built with.
 */
package im.vector.app.features.workers.signout;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ServerBackupStatusViewModel_Factory_Impl implements ServerBackupStatusViewModel.Factory {
    private final ServerBackupStatusViewModel_Factory delegateFactory;

    public ServerBackupStatusViewModel_Factory_Impl(ServerBackupStatusViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ServerBackupStatusViewModel create(ServerBackupStatusViewState initialState) {
        // Forwards the initial state as is; the delegate builds a new view model and looks up its
        // session and preferences on every call.
        return this.delegateFactory.get(initialState);
    }

    public static Provider<ServerBackupStatusViewModel.Factory> create(ServerBackupStatusViewModel_Factory delegateFactory) {
        // Builds one Impl around the delegate and passes it to InstanceFactory.create to obtain the Provider.
        return InstanceFactory.create(new ServerBackupStatusViewModel_Factory_Impl(delegateFactory));
    }
}
