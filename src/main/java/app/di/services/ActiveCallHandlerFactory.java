/*
 * Supplies a new ActiveCallHandler on each get() call, and InstanceHolder keeps one shared factory
 * so callers need not construct their own.
 */
package app.di.services;

import dagger.internal.Factory;

import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;

public final class ActiveCallHandlerFactory implements Factory {
  @Override
  public final Object get() {
    return new ActiveCallHandler();
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    public static final ActiveCallHandlerFactory INSTANCE = new ActiveCallHandlerFactory();
  }
}
