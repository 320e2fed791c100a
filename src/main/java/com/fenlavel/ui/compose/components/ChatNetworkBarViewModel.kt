package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.SpaceStateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.gallarel.android.sdk.api.session.Session

/**
 * The home screen's chat network bar: which network (space) is selected, and whether the user dismissed the bar.
 */
class ChatNetworkBarViewModel(
        context: Context,
        spaceStateHandler: SpaceStateHandler,
        session: Session
) : ViewModel() {

    data class ViewState(
            val selectedNetworkId: String? = null,
            val isVisible: Boolean = true
    )

    private val mutableStateFlow = MutableStateFlow(ViewState(selectedNetworkId = spaceStateHandler.getCurrentSpaceId()))

    val stateFlow: StateFlow<ViewState> = mutableStateFlow.asStateFlow()

    init {
        // The network follows the space the home selects (the inbox posts an empty id).
        spaceStateHandler.spaceIdState.stream().drop(1).onEach { setSpaceId(it?.ifEmpty { null }) }.launchIn(viewModelScope)
    }

    fun setSpaceId(spaceId: String?) {
        mutableStateFlow.update { it.copy(selectedNetworkId = spaceId) }
    }

    fun dismiss() {
        mutableStateFlow.update { it.copy(isVisible = false) }
    }
}
