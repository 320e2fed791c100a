package im.vector.app.features.autocomplete.command

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.command.Command
import javax.inject.Inject

/**
 * The rows of the slash commands offered: the command, its parameters and what it does. A tap hands the command to
 * [listener].
 */
class AutocompleteCommandController @Inject constructor(
        private val stringProvider: StringProvider
) : TypedEpoxyController<List<Command>>() {

    var listener: ((Command) -> Unit)? = null

    override fun buildModels(data: List<Command>?) {
        data?.forEach { command ->
            AutocompleteCommandItem_()
                    .id(command.command)
                    .name(command.command)
                    .parameters(command.parameters)
                    .description(stringProvider.getString(command.description))
                    .clickListener { listener?.invoke(command) }
                    .addTo(this)
        }
    }
}
