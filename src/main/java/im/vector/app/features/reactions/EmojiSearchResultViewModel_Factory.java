package im.vector.app.features.reactions;

import im.vector.app.features.reactions.data.EmojiDataSource;

import javax.inject.Provider;

/**
 * Not a Factory<T>, because get needs an initial state that no provider supplies. The state is
 * always supplied by the caller.
 */
public final class EmojiSearchResultViewModel_Factory {
  private final Provider<EmojiDataSource> emojiDataSourceProvider;

  public EmojiSearchResultViewModel_Factory(Provider<EmojiDataSource> emojiDataSourceProvider) {
    this.emojiDataSourceProvider = emojiDataSourceProvider;
  }

  public EmojiSearchResultViewModel get(EmojiSearchResultViewState initialState) {
    return newInstance(initialState, emojiDataSourceProvider.get());
  }

  public static EmojiSearchResultViewModel_Factory create(Provider<EmojiDataSource> emojiDataSourceProvider) {
    return new EmojiSearchResultViewModel_Factory(emojiDataSourceProvider);
  }

  public static EmojiSearchResultViewModel newInstance(EmojiSearchResultViewState initialState, EmojiDataSource emojiDataSource) {
    return new EmojiSearchResultViewModel(initialState, emojiDataSource);
  }
}
