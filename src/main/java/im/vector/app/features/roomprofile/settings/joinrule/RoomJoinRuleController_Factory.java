/*
 * Makes RoomJoinRuleController objects from a string provider and a drawable provider. get() takes
 * a fresh value from each and passes them to newInstance. No controller is kept, so each get()
 * creates a new one.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.DrawableProvider;
import im.vector.app.core.resources.StringProvider;

public final class RoomJoinRuleController_Factory implements Factory<RoomJoinRuleController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public RoomJoinRuleController_Factory(Provider<StringProvider> stringProvider,
      Provider<DrawableProvider> drawableProvider) {
    this.stringProvider = stringProvider;
    this.drawableProvider = drawableProvider;
  }

  @Override
  public RoomJoinRuleController get() {
    return newInstance(stringProvider.get(), drawableProvider.get());
  }

  /**
   * Only stores the two providers. No controller is built until get() is called.
   */
  public static RoomJoinRuleController_Factory create(Provider<StringProvider> stringProvider,
      Provider<DrawableProvider> drawableProvider) {
    return new RoomJoinRuleController_Factory(stringProvider, drawableProvider);
  }

  public static RoomJoinRuleController newInstance(StringProvider stringProvider,
      DrawableProvider drawableProvider) {
    return new RoomJoinRuleController(stringProvider, drawableProvider);
  }
}
