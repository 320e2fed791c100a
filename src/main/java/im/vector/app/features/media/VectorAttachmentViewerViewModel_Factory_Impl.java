/*
 * Implements VectorAttachmentViewerViewModel.Factory by forwarding each create call to a
 * VectorAttachmentViewerViewModel_Factory, which combines the given state with its injected
 * dependencies.
 */
package im.vector.app.features.media;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewstate.VectorAttachmentViewerState;

public final class VectorAttachmentViewerViewModel_Factory_Impl implements VectorAttachmentViewerViewModel.Factory {
  private final VectorAttachmentViewerViewModel_Factory delegateFactory;

  public VectorAttachmentViewerViewModel_Factory_Impl(
      VectorAttachmentViewerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VectorAttachmentViewerViewModel create(VectorAttachmentViewerState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<VectorAttachmentViewerViewModel.Factory> create(
      VectorAttachmentViewerViewModel_Factory delegateFactory) {
    // Every get on the returned provider gives this same Impl instance, because InstanceFactory
    // wraps a fixed object.
    return InstanceFactory.create(new VectorAttachmentViewerViewModel_Factory_Impl(delegateFactory));
  }
}
