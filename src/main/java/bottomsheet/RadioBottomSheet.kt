package bottomsheet

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.SimpleEpoxyController
import ui.bottomsheet.RadioSheetItem

/**
 * A bottom sheet whose rows are the radio items of [radioItems]; the item of a clicked row goes to [didSelectAction].
 */
abstract class RadioBottomSheet : BottomSheetFragment() {

    override val rowsController = SimpleEpoxyController()

    protected abstract fun radioItems(): List<RadioSheetItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rowsController.setModels(radioItems().map { item -> item.toRadioBottomSheetItem().listener { didSelectAction(item) } })
    }
}
