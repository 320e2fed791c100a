/*
 * Sets ReactionButton's activeSessionHolder and emojiSpanify fields from two providers.
 * injectMembers fetches one value from each provider per call and assigns them in that order. The
 * static helpers each assign a single field directly, so callers can set one dependency without a
 * MembersInjector instance.
 */
package im.vector.app.features.reactions.widget;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import app.di3.EmojiSpanifier;

public final class ReactionButton_MembersInjector implements MembersInjector<ReactionButton> {
    private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

    private final Provider<EmojiSpanifier> emojiSpanifyProvider;

    public ReactionButton_MembersInjector(Provider<ActiveSessionHolder> activeSessionHolderProvider,
                                          Provider<EmojiSpanifier> emojiSpanifyProvider) {
        this.activeSessionHolderProvider = activeSessionHolderProvider;
        this.emojiSpanifyProvider = emojiSpanifyProvider;
    }

    @Override
    public void injectMembers(ReactionButton instance) {
        // A new value is requested from each provider on every call, so repeated injections may
        // assign different instances.
        injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
        injectEmojiSpanify(instance, emojiSpanifyProvider.get());
    }

    public static MembersInjector<ReactionButton> create(
            Provider<ActiveSessionHolder> activeSessionHolderProvider,
            Provider<EmojiSpanifier> emojiSpanifyProvider) {
        return new ReactionButton_MembersInjector(activeSessionHolderProvider, emojiSpanifyProvider);
    }

    public static void injectActiveSessionHolder(ReactionButton instance,
        ActiveSessionHolder activeSessionHolder) {
        // Direct field assignment needs the field to be non-private and visible from this package.
        instance.activeSessionHolder = activeSessionHolder;
    }

    public static void injectEmojiSpanify(ReactionButton instance, EmojiSpanifier emojiSpanify) {
        instance.emojiSpanify = emojiSpanify;
    }
}
