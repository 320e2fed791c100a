/*
 * Dagger factory for RegistrationProvider: each get() pulls a fresh Session from the injected
 * provider and hands it to newInstance, so every call builds a new RegistrationProvider rather
 * than reusing one.
 */
package com.fenlavel.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class RegistrationProvider_Factory implements Factory<RegistrationProvider> {
  private final Provider<Session> sessionProvider;

  public RegistrationProvider_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RegistrationProvider get() {
    return newInstance(sessionProvider.get());
  }

  public static RegistrationProvider_Factory create(Provider<Session> sessionProvider) {
    return new RegistrationProvider_Factory(sessionProvider);
  }

  public static RegistrationProvider newInstance(Session session) {
    return new RegistrationProvider(session);
  }
}
