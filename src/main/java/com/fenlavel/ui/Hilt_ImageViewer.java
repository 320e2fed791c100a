/*
 * Wires ImageViewer into its activity's Hilt component. The constructor registers a context
 * listener that calls inject. inject casts the component reached through componentManager to
 * ImageViewer_GeneratedInjector and hands it this activity, cast to ImageViewer. The component
 * manager is built lazily once and backs both injection and generatedComponent, while view models
 * come from Hilt's activity factory wrapped around BaseActivity's default one.
 */
package com.fenlavel.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.BaseActivity;

/**
 * Base for ImageViewer that hooks Hilt injection into the activity: its fields are injected as soon as it
 * has a context.
 */
public abstract class Hilt_ImageViewer extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ImageViewer() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked creation: once the volatile field is set, the lock is skipped, and the
      // second null check inside it keeps two threads from each building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag turns every later call into a no-op, so the fields are filled once per instance.
    if (!injected) {
      injected = true;
      ((ImageViewer_GeneratedInjector) generatedComponent()).injectImageViewer((ImageViewer) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
