/*
 * Fills the four injectable fields of a ThreadListFragment. The constructor stores one provider
 * per field. injectMembers resolves each provider and assigns the value through a static helper
 * that writes the field directly. The static helpers can also be called alone to set one field
 * from an already built value. Fields are set in a fixed order (avatar renderer, bug reporter,
 * controller, view-model factory), and a later call overwrites earlier values.
 */
package im.vector.app.features.home.room.threads.list.views;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListController;
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListViewModel;
import im.vector.app.features.rageshake.BugReporter;

import javax.inject.Provider;

public final class ThreadListFragment_MembersInjector implements MembersInjector<ThreadListFragment> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<BugReporter> bugReporterProvider;

  private final Provider<ThreadListController> threadListControllerProvider;

  private final Provider<ThreadListViewModel.Factory> threadListViewModelFactoryProvider;

  public ThreadListFragment_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<BugReporter> bugReporterProvider,
      Provider<ThreadListController> threadListControllerProvider,
      Provider<ThreadListViewModel.Factory> threadListViewModelFactoryProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.bugReporterProvider = bugReporterProvider;
    this.threadListControllerProvider = threadListControllerProvider;
    this.threadListViewModelFactoryProvider = threadListViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ThreadListFragment instance) {
    // Each provider is resolved once per injectMembers call. Injecting the same fragment twice may
    // therefore assign new objects, depending on how the providers are scoped.
    injectAvatarRenderer(instance, avatarRendererProvider.get());
    injectBugReporter(instance, bugReporterProvider.get());
    injectThreadListController(instance, threadListControllerProvider.get());
    injectThreadListViewModelFactory(instance, threadListViewModelFactoryProvider.get());
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on the interface rather
   * than on this class.
   */
  public static MembersInjector<ThreadListFragment> create(
      javax.inject.Provider<AvatarRenderer> avatarRendererProvider,
      javax.inject.Provider<BugReporter> bugReporterProvider,
      javax.inject.Provider<ThreadListController> threadListControllerProvider,
      javax.inject.Provider<ThreadListViewModel.Factory> threadListViewModelFactoryProvider) {
    return new ThreadListFragment_MembersInjector(avatarRendererProvider, bugReporterProvider, threadListControllerProvider, threadListViewModelFactoryProvider);
  }

  /**
   * These helpers assign the fields directly, so the fields must be visible from this package. The
   * value is stored as given, with no null check.
   */
  public static void injectAvatarRenderer(ThreadListFragment instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }

  public static void injectBugReporter(ThreadListFragment instance, BugReporter bugReporter) {
    instance.bugReporter = bugReporter;
  }

  public static void injectThreadListController(ThreadListFragment instance,
      ThreadListController threadListController) {
    instance.threadListController = threadListController;
  }

  public static void injectThreadListViewModelFactory(ThreadListFragment instance,
      ThreadListViewModel.Factory threadListViewModelFactory) {
    instance.threadListViewModelFactory = threadListViewModelFactory;
  }
}
