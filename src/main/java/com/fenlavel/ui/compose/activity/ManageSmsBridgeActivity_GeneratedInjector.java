package com.fenlavel.ui.compose.activity;

/**
 * Implemented by the activity component: fills a ManageSmsBridgeActivity's injected fields.
 */
public interface ManageSmsBridgeActivity_GeneratedInjector {
  void injectManageSmsBridgeActivity(ManageSmsBridgeActivity manageSmsBridgeActivity);
}
