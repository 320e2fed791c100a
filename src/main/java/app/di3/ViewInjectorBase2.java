/*
 * Joins Hilt's view component markers with the injector interfaces of three views: the voice
 * recorder, the invite view and the reaction button. ViewInjector extends it and supplies the
 * three inject methods.
 */
package app.di3;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView_GeneratedInjector;
import im.vector.app.features.invite.VectorInviteView_GeneratedInjector;
import im.vector.app.features.reactions.widget.ReactionButton_GeneratedInjector;

public abstract class ViewInjectorBase2
        implements GeneratedComponent,
        ViewComponent,
        VoiceMessageRecorderView_GeneratedInjector,
        VectorInviteView_GeneratedInjector,
        ReactionButton_GeneratedInjector
{

}
