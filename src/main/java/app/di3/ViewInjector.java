/*
 * Fills the dependencies of three custom views from the app component, which is its only state;
 * PopupHolder.build() makes a new one from the app component alone, without the view. Reaction
 * buttons and invite views get their values from component providers, while each voice recorder
 * view gets a fresh clock and config object built here.
 */
package app.di3;

import app.time.NoOpClock;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageConfig;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView_MembersInjector;
import im.vector.app.features.invite.VectorInviteView;
import im.vector.app.features.invite.VectorInviteView_MembersInjector;
import im.vector.app.features.reactions.widget.ReactionButton;
import im.vector.app.features.reactions.widget.ReactionButton_MembersInjector;


public final class ViewInjector extends ViewInjectorBase2 {

    public final AppComponent appComponent;

    public ViewInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }


    @Override
    public final void injectReactionButton(ReactionButton reactionButton) {
        // Both values are read from the component's provider fields through get() on every
        // injection.
        ReactionButton_MembersInjector.injectActiveSessionHolder(reactionButton, appComponent.activeSessionHolder.get());
        ReactionButton_MembersInjector.injectEmojiSpanify(reactionButton, appComponent.dataStore.get());
    }

    @Override
    public final void injectVectorInviteView(VectorInviteView vectorInviteView) {
        // The provider's value is cast to AvatarRenderer and throws ClassCastException if it is
        // another type.
        VectorInviteView_MembersInjector.injectAvatarRenderer(vectorInviteView, (AvatarRenderer) appComponent.avatarRenderer.get());
    }

    @Override
    public final void injectVoiceMessageRecorderView(VoiceMessageRecorderView voiceMessageRecorderView) {
        VoiceMessageRecorderView_MembersInjector.injectClock(voiceMessageRecorderView, new NoOpClock());
        // Every recorder view receives its own new NoOpClock and the same fixed config value,
        // 120000L. Changing it means editing this literal.
        VoiceMessageRecorderView_MembersInjector.injectVoiceMessageConfig(voiceMessageRecorderView, new VoiceMessageConfig(120000L));
    }
}
