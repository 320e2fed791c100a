package im.vector.app.features.autocomplete.command

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.features.command.Command

/**
 * Lists in [controller] the slash commands whose word starts with what is typed after the "/" (in any case), as the
 * composer's completion does; developer commands are not offered. No command of the tree is marked for threads, so
 * [isThreadTimeLine] leaves the list as it is.
 */
class AutocompleteCommandPresenter @AssistedInject constructor(
        @Assisted val isThreadTimeLine: Boolean,
        val controller: AutocompleteCommandController
) {

    @AssistedFactory
    interface Factory {
        fun create(isThreadTimeLine: Boolean): AutocompleteCommandPresenter
    }

    /**
     * A null query clears the list.
     */
    fun onQuery(query: CharSequence?) {
        controller.setData(
                if (query == null) emptyList()
                else Command.values().filter { !it.isDevCommand && it.command.removePrefix("/").startsWith(query, ignoreCase = true) }
        )
    }
}
