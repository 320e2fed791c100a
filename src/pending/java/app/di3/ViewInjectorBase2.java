package app.di3;

import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView_GeneratedInjector;
import im.vector.app.features.invite.VectorInviteView_GeneratedInjector;
import im.vector.app.features.reactions.widget.ReactionButton_GeneratedInjector;

/**
 * Lists the view injectors that ViewInjector implements. A newly injected view needs its interface
 * added here.
 */
public abstract class ViewInjectorBase2
        implements nt.a_2,
        VoiceMessageRecorderView_GeneratedInjector,
        VectorInviteView_GeneratedInjector,
        ReactionButton_GeneratedInjector
{

}
