/*
 * Declares the one call that injects dependencies into a NewSMSChatActivity.
 */
package app.ui.hilt;

import com.fenlavel.ui.compose.screen.newchat.NewSMSChatActivity;

public interface ActivityInjector {
    void injectActivity(NewSMSChatActivity newSMSChatActivity);
}
