/*
 * Supplies GetEncryptionTrustLevelForCurrentDeviceUseCase objects through a factory with no
 * inputs. get() builds a new use case on each call through newInstance, while create() returns the
 * one shared factory kept in InstanceHolder.
 */
package im.vector.app.features.settings.devices.v2.verification;

import dagger.internal.Factory;

public final class GetEncryptionTrustLevelForCurrentDeviceUseCase_Factory implements Factory<GetEncryptionTrustLevelForCurrentDeviceUseCase> {
  @Override
  public GetEncryptionTrustLevelForCurrentDeviceUseCase get() {
    return newInstance();
  }

  public static GetEncryptionTrustLevelForCurrentDeviceUseCase_Factory create() {
    // The holder class is loaded, and so the shared factory is built, only on first access here.
    return InstanceHolder.INSTANCE;
  }

  public static GetEncryptionTrustLevelForCurrentDeviceUseCase newInstance() {
    return new GetEncryptionTrustLevelForCurrentDeviceUseCase();
  }

  public static final class InstanceHolder {
    private static final GetEncryptionTrustLevelForCurrentDeviceUseCase_Factory INSTANCE = new GetEncryptionTrustLevelForCurrentDeviceUseCase_Factory();

    private InstanceHolder() {
    }
  }
}
