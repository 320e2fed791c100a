package com.fenlavel.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import y10.d_2;

/**
 * Dagger-style factory: each get() builds a new RegistrationProvider from whatever the session
 * provider returns at that call.
 */
public final class RegistrationProvider_Factory implements Factory<RegistrationProvider> {
  private final Provider<d_2> sessionProvider;

  public RegistrationProvider_Factory(Provider<d_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RegistrationProvider get() {
    return newInstance(sessionProvider.get());
  }

  public static RegistrationProvider_Factory create(Provider<d_2> sessionProvider) {
    return new RegistrationProvider_Factory(sessionProvider);
  }

  public static RegistrationProvider newInstance(d_2 session) {
    return new RegistrationProvider(session);
  }
}
