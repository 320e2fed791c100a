package im.vector.app.features.userdirectory;

/**
 * Implemented by its Hilt component: fills a UserListFragment's injected fields.
 */
public interface UserListFragment_GeneratedInjector {
  void injectUserListFragment(UserListFragment userListFragment);
}
