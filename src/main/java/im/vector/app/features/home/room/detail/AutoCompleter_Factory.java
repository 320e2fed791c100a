/*
 * Builds an AutoCompleter from five injected providers plus two values given per call. get reads
 * each provider at the moment of the call. create only wraps the providers. newInstance calls the
 * constructor directly with values already resolved.
 */
package im.vector.app.features.home.room.detail;

import im.vector.app.features.autocomplete.command.AutocompleteCommandPresenter;
import im.vector.app.features.autocomplete.command.CommandAutocompletePolicy;
import im.vector.app.features.autocomplete.emoji.AutocompleteEmojiPresenter;
import im.vector.app.features.autocomplete.member.AutocompleteMemberPresenter;
import im.vector.app.features.autocomplete.room.AutocompleteRoomPresenter;

import javax.inject.Provider;

/**
 * The delegate of AutoCompleter_Factory_Impl: the room id and sendOnEnter are given per call, the policy and the
 * presenters come from their providers.
 */
public final class AutoCompleter_Factory {
  /**
   * Kept as providers, not as values, so each get call reads its dependencies again instead of
   * reusing instances captured at construction.
   */
  private final Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider;

  private final Provider<AutocompleteCommandPresenter.Factory> autocompleteCommandPresenterFactoryProvider;

  private final Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider;

  private final Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider;

  private final Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider;

  /**
   * Only stores the providers. Nothing is read from them until get is called.
   */
  public AutoCompleter_Factory(Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider,
      Provider<AutocompleteCommandPresenter.Factory> autocompleteCommandPresenterFactoryProvider,
      Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider,
      Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider,
      Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider) {
    this.commandAutocompletePolicyProvider = commandAutocompletePolicyProvider;
    this.autocompleteCommandPresenterFactoryProvider = autocompleteCommandPresenterFactoryProvider;
    this.autocompleteMemberPresenterFactoryProvider = autocompleteMemberPresenterFactoryProvider;
    this.autocompleteRoomPresenterProvider = autocompleteRoomPresenterProvider;
    this.autocompleteEmojiPresenterProvider = autocompleteEmojiPresenterProvider;
  }

  /**
   * The room id and the send-on-Enter flag come from the caller. Every other argument comes from
   * its provider's get, in the constructor's parameter order.
   */
  public AutoCompleter get(String roomId, boolean sendOnEnter) {
    return newInstance(roomId, sendOnEnter, commandAutocompletePolicyProvider.get(),
        autocompleteCommandPresenterFactoryProvider.get(), autocompleteMemberPresenterFactoryProvider.get(),
        autocompleteRoomPresenterProvider.get(), autocompleteEmojiPresenterProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the given providers. It does no other work.
   */
  public static AutoCompleter_Factory create(Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider,
      Provider<AutocompleteCommandPresenter.Factory> autocompleteCommandPresenterFactoryProvider,
      Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider,
      Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider,
      Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider) {
    return new AutoCompleter_Factory(commandAutocompletePolicyProvider, autocompleteCommandPresenterFactoryProvider,
        autocompleteMemberPresenterFactoryProvider, autocompleteRoomPresenterProvider, autocompleteEmojiPresenterProvider);
  }

  /**
   * Skips the providers entirely. Callers that already hold the policy and presenters pass them in
   * here.
   */
  public static AutoCompleter newInstance(String roomId, boolean sendOnEnter,
      CommandAutocompletePolicy commandAutocompletePolicy,
      AutocompleteCommandPresenter.Factory autocompleteCommandPresenterFactory,
      AutocompleteMemberPresenter.Factory autocompleteMemberPresenterFactory,
      AutocompleteRoomPresenter autocompleteRoomPresenter, AutocompleteEmojiPresenter autocompleteEmojiPresenter) {
    // The arguments are forwarded in the exact order of AutoCompleter's constructor. Swapping two
    // of the same type here would wire the wrong values without any compile error.
    return new AutoCompleter(roomId, sendOnEnter, commandAutocompletePolicy, autocompleteCommandPresenterFactory,
        autocompleteMemberPresenterFactory, autocompleteRoomPresenter, autocompleteEmojiPresenter);
  }
}
