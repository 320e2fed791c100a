package com.fenlavel.chat.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import im.vector.app.core.ui.views.KeysBackupBanner;
import im.vector.app.features.sync.widget.SyncStateView;

/**
 * Binding of fragment_home_detail: the sync line, the key backup banner and the compose content of the home screen.
 * The fragment looks the views up itself and builds it.
 */
public final class HomeDetailBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ComposeView composeView;

  public final KeysBackupBanner keysBackupBanner;

  public final SyncStateView syncStateView;

  public HomeDetailBinding(CoordinatorLayout rootView, ComposeView composeView,
      KeysBackupBanner keysBackupBanner, SyncStateView syncStateView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.keysBackupBanner = keysBackupBanner;
    this.syncStateView = syncStateView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
