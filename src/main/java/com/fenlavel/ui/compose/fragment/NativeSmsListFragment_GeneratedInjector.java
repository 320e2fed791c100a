package com.fenlavel.ui.compose.fragment;

/**
 * The fragment component is cast to this type, and the call fills the SMS list's injected members.
 */
public interface NativeSmsListFragment_GeneratedInjector {
  void injectNativeSmsListFragment(NativeSmsListFragment nativeSmsListFragment);
}
