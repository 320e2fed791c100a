/*
 * Dagger factory that returns a new ProfileInfoMapper on every get call;
 * DefaultProfileServiceProvider uses its shared holder instance.
 */
package app.profile.factory;

import dagger.internal.Factory;

public final class ProfileInfoProvider implements Factory {

    public static final class InstanceHolder {
        public static final ProfileInfoProvider instance = new ProfileInfoProvider();
    }

    @Override
    public Object get() {
        return new ProfileInfoMapper();
    }
}
