package im.vector.app.features.workers.signout;

/**
 * Implemented by the fragment component: fills a SignOutBottomSheetDialogFragment's injected fields.
 */
public interface SignOutBottomSheetDialogFragment_GeneratedInjector {
  void injectSignOutBottomSheetDialogFragment(SignOutBottomSheetDialogFragment signOutBottomSheetDialogFragment);
}
