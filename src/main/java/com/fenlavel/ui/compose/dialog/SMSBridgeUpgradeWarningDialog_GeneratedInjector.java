package com.fenlavel.ui.compose.dialog;

/**
 * Implemented by its Hilt component: fills an SMSBridgeUpgradeWarningDialog's injected fields.
 */
public interface SMSBridgeUpgradeWarningDialog_GeneratedInjector {
  void injectSmsBridgeUpgradeWarningDialog(SMSBridgeUpgradeWarningDialog smsBridgeUpgradeWarningDialog);
}
