package im.vector.app.features.reactions.widget;

/**
 * Implemented by its Hilt component: fills a ReactionButton's injected fields.
 */
public interface ReactionButton_GeneratedInjector {
  void injectReactionButton(ReactionButton reactionButton);
}
