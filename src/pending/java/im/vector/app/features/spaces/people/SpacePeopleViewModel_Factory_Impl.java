package im.vector.app.features.spaces.people;

import javax.inject.Provider;

import ot.d_2;

/**
 * Implements SpacePeopleViewModel.Factory by delegation: create(initialState) simply forwards to
 * delegateFactory.get(initialState).
 */
public final class SpacePeopleViewModel_Factory_Impl implements SpacePeopleViewModel.Factory {
  private final SpacePeopleViewModel_Factory delegateFactory;

  public SpacePeopleViewModel_Factory_Impl(SpacePeopleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SpacePeopleViewModel create(SpacePeopleViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Each call builds a new adapter around the given delegate before wrapping it.
   */
  public static Provider<SpacePeopleViewModel.Factory> create(
      SpacePeopleViewModel_Factory delegateFactory) {
    return d_2.a(new SpacePeopleViewModel_Factory_Impl(delegateFactory));
  }
}
