package com.fenlavel.ui.compose.screen.newchat;

/**
 * Implemented by the activity component: fills a NewSMSChatActivity's injected fields.
 */
public interface NewSMSChatActivity_GeneratedInjector {
  void injectNewSMSChatActivity(NewSMSChatActivity newSMSChatActivity);
}
