package im.vector.app.features.spaces.create;

/**
 * Implemented by its Hilt component: fills a CreateSpaceAdd3pidInvitesFragment's injected fields.
 */
public interface CreateSpaceAdd3pidInvitesFragment_GeneratedInjector {
  void injectCreateSpaceAdd3pidInvitesFragment(CreateSpaceAdd3pidInvitesFragment createSpaceAdd3pidInvitesFragment);
}
