/*
 * Supplies TypingHelper objects. Each get() resolves the string provider and passes it to the
 * TypingHelper constructor through newInstance. create only stores the provider, so nothing is
 * resolved until get() runs.
 */
package im.vector.app.features.home.room.typing;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TypingHelper_Factory implements Factory<TypingHelper> {
  private final Provider<StringProvider> stringProvider;

  public TypingHelper_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public TypingHelper get() {
    return newInstance(stringProvider.get());
  }

  public static TypingHelper_Factory create(Provider<StringProvider> stringProvider) {
    return new TypingHelper_Factory(stringProvider);
  }

  public static TypingHelper newInstance(StringProvider stringProvider) {
    return new TypingHelper(stringProvider);
  }
}
