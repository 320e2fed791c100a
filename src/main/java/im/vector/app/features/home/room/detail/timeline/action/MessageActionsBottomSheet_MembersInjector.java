/*
 * Fills the messageActionsEpoxyController field of a MessageActionsBottomSheet. injectMembers
 * resolves one controller per call and passes it to the static setter, which assigns the field
 * directly, so that field must be accessible from this package.
 */
package im.vector.app.features.home.room.detail.timeline.action;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActionsBottomSheet_MembersInjector implements MembersInjector<MessageActionsBottomSheet> {
    private final Provider<MessageActionsEpoxyController> messageActionsEpoxyControllerProvider;

    public MessageActionsBottomSheet_MembersInjector(Provider<MessageActionsEpoxyController> messageActionsEpoxyControllerProvider) {
        this.messageActionsEpoxyControllerProvider = messageActionsEpoxyControllerProvider;
    }

    public static MembersInjector<MessageActionsBottomSheet> create(Provider<MessageActionsEpoxyController> messageActionsEpoxyControllerProvider) {
        return new MessageActionsBottomSheet_MembersInjector(messageActionsEpoxyControllerProvider);
    }

    public static void injectMessageActionsEpoxyController(MessageActionsBottomSheet messageActionsBottomSheet, MessageActionsEpoxyController messageActionsEpoxyController) {
        messageActionsBottomSheet.messageActionsEpoxyController = messageActionsEpoxyController;
    }

    @Override
    public void injectMembers(MessageActionsBottomSheet messageActionsBottomSheet) {
        // The provider is asked again on each call, so injecting the same sheet twice replaces its
        // controller unless the provider returns a shared one.
        injectMessageActionsEpoxyController(messageActionsBottomSheet, this.messageActionsEpoxyControllerProvider.get());
    }
}
