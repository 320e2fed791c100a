package app.profile.factory;

import ot.c_2;

public final class ProfileInfoProvider implements c_2 {

    public static final class InstanceHolder {
        public static final ProfileInfoProvider instance = new ProfileInfoProvider();
    }

    @Override
    public Object get() {
        // Each call returns a new ProfileInfoMapper; only this factory is a singleton.
        return new ProfileInfoMapper();
    }
}
