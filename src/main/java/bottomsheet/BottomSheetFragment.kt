/*
 * Shows a bottom sheet with a title over a list driven by a subclass's Epoxy controller. The
 * subclass supplies the title, the controller and the handling of a picked option, while this
 * class connects the list when the view is created and disconnects it when the view is destroyed.
 * The list draws its row views from sharedViewPool, so that pool must be set first.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import com.airbnb.epoxy.EpoxyController
import im.vector.app.core.platform.VectorBaseBottomSheetDialogFragment

/**
 * A bottom sheet with a title over the rows of [rowsController] (in the activity's shared view pool); the sheet
 * handles an option picked in a row in [didSelectAction].
 */
abstract class BottomSheetFragment : VectorBaseBottomSheetDialogFragment<BottomSheetGenericListWithTitleBinding>() {

    /**
     * Must be assigned before onViewCreated runs; otherwise reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewPool: RecyclerView.RecycledViewPool

    protected abstract val rowsController: EpoxyController

    protected abstract fun sheetTitle(): String

    abstract fun didSelectAction(action: Any)

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.bottomSheetTitle.text = sheetTitle()
        views.bottomSheetRecyclerView.setRecycledViewPool(sharedViewPool)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The controller is a property of the fragment and outlives the view, which is why
        // onDestroyView detaches its adapter.
        views.bottomSheetRecyclerView.adapter = rowsController.adapter
    }

    override fun onDestroyView() {
        // Detaching the adapter before super makes the RecyclerView unregister from it, so the
        // longer-lived controller's adapter does not keep the destroyed list reachable.
        views.bottomSheetRecyclerView.adapter = null
        super.onDestroyView()
    }
}
