/*
 * Wires dependency injection into the space-details fragment. On attach it wraps the host context
 * in a component context and then asks the fragment's component to fill the subclass's injected
 * members, once per instance. The component manager is built lazily with double-checked locking
 * and supplies the component that inject casts and calls. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups and views made from this fragment reach the same component. The
 * default ViewModel factory is routed through Hilt's fragment factory.
 */
package im.vector.app.features.spaces.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


public abstract class Hilt_CreateSpaceDetailsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Null until the first attach or non-null getContext call; after that the first host's wrapper
    * is kept and reused.
    */
   private ContextWrapper componentContext;
   private final Object componentManagerLock = new Object();
   /**
    * Read from the host context once, when the wrapper is first built. While false, getContext
    * returns null whenever the fragment has no host, even if a wrapper is cached.
    */
   private boolean disableGetContextFix;
   /**
    * Marked volatile so the unlocked read in getComponentManager sees a fully built manager that
    * another thread created.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Both onAttach overloads call inject, and the platform can call both during one attach, so
    * this flag keeps injection to a single pass.
    */
   private boolean injected = false;

   private void initializeComponentContext() {
      // Only the first call builds the wrapper and reads the flag. Later calls keep both, and the
      // activity check in onAttach(Activity) relies on that.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public GeneratedComponentManager<?> componentManager() {
      return this.getComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Mirrors the platform's null-when-detached result unless the flag turns this off. Otherwise
      // it returns the wrapper, building it first if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag is set before the injector runs, so a second onAttach finds it true and skips
      // injection.
      if (!this.injected) {
         this.injected = true;
         ((CreateSpaceDetailsFragment_GeneratedInjector)this.generatedComponent()).injectCreateSpaceDetailsFragment((CreateSpaceDetailsFragment)this);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is set up before inject, so members are filled only once a host context
      // exists.
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the base inflater with a wrapper, so views inflated for this fragment resolve
      // dependencies through this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      // The outer check skips the lock once a manager exists. The inner check stops two threads
      // that both saw null from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper attachedContext = this.componentContext;
      // Fails when a wrapper already exists for a different activity, because the cached wrapper
      // and injected members belong to the first host. A fragment reattached to a new activity
      // trips this check.
      Preconditions.checkState(attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
