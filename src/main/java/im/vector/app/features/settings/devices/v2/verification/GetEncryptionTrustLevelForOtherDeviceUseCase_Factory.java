/*
 * Supplies GetEncryptionTrustLevelForOtherDeviceUseCase objects: get() makes a new use case on
 * every call through newInstance. create() returns the single factory kept in InstanceHolder
 * instead of building a new one.
 */
package im.vector.app.features.settings.devices.v2.verification;

import dagger.internal.Factory;

public final class GetEncryptionTrustLevelForOtherDeviceUseCase_Factory implements Factory<GetEncryptionTrustLevelForOtherDeviceUseCase> {
  @Override
  public GetEncryptionTrustLevelForOtherDeviceUseCase get() {
    return newInstance();
  }

  public static GetEncryptionTrustLevelForOtherDeviceUseCase_Factory create() {
    // The factory holds no state, so one instance can serve every caller.
    return InstanceHolder.INSTANCE;
  }

  public static GetEncryptionTrustLevelForOtherDeviceUseCase newInstance() {
    return new GetEncryptionTrustLevelForOtherDeviceUseCase();
  }

  public static final class InstanceHolder {
    private static final GetEncryptionTrustLevelForOtherDeviceUseCase_Factory INSTANCE = new GetEncryptionTrustLevelForOtherDeviceUseCase_Factory();

    private InstanceHolder() {
    }
  }
}
