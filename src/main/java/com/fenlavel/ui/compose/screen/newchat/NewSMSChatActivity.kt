/*
 * Hosts the screen for starting a new SMS chat: it reads a recipient number from an sms, smsto,
 * mms or mmsto intent, then shows NewChatScreen inside a NavHost with one destination. That
 * destination builds or reuses the shared ContactInfoRepository, creates NewChatViewModel through
 * its Factory and collects eight of its flows as Compose state. User events come back as lambdas
 * that write straight into the model's underscore-prefixed mutable states, so recomposition picks
 * up each change through those collected flows. Tapping a contact either selects one contact and
 * hands it to addSelectedContact, or, while the dialog is shown, grows a group; confirming a group
 * asks the model for a destination and opens the SMS room.
 */
package com.fenlavel.ui.compose.screen.newchat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.bridge.BridgeContactService
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.ContactInfoHelper
import com.fenlavel.sms.provider.ContactProvider
import com.fenlavel.sms.repository.ContactInfoRepository
import com.fenlavel.sms.repository.RecipientRepository
import com.fenlavel.ui.compose.screen.inbox.toConversationSummary
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.ui.compose.theme.BeeperTheme
import com.fenlavel.ui.compose.theme.statusBarBackgroundColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.settings.VectorPreferences
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.hilt.BridgePickerState
import app.ui.hilt.HiltComponentActivity
import app.ui.hilt.ConfirmationState
import app.ui.hilt.DialogState
import app.ui.hilt.SelectedContact
import app.ui.hilt.SelectionState
import app.sms.SmsChatMember
import app.sms.SmsConversationSummary

class NewSMSChatActivity : HiltComponentActivity() {

  /**
   * These injected services are passed into NewChatViewModel.Factory; vectorNavigator is also used
   * directly below to open the SMS room.
   */
  @Inject lateinit var activeSessionHolder: ActiveSessionHolder

  @Inject lateinit var vectorNavigator: Navigator

  @Inject lateinit var registrationProvider: RegistrationProvider

  @Inject lateinit var vectorPreferences: VectorPreferences

  @Inject lateinit var bridgeContactService: BridgeContactService

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Only SENDTO, SEND and VIEW intents with a data string yield a number; any other launch
    // leaves decodedNumber null and the screen starts empty.
    val data = intent.dataString
    // Strip the sms/mms URI scheme to get the recipient number
    val decodedNumber =
      if ((intent.action == Intent.ACTION_SENDTO || intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_VIEW) && data != null) {
        // Each removePrefix strips only a matching prefix, so "smsto:" is not touched by the
        // "sms:" step; for example "smsto:%2B15551234" becomes "%2B15551234" here and "+15551234"
        // after Uri.decode.
        val d =
          data
            .removePrefix("sms:")
            .removePrefix("smsto:")
            .removePrefix("mms:")
            .removePrefix("mmsto:")
            .trim()

        Uri.decode(d)
      } else {
        null
      }

    setContent {
      val context = LocalContext.current
      val navController = rememberNavController()
      BeeperTheme {
        val systemUiController = rememberSystemUiController()
        val useDarkIcons = MaterialTheme.colors.isLight
        val statusBarColor = statusBarBackgroundColor()

        // SideEffect runs after every successful composition, so the status bar color and icon
        // contrast follow the theme whenever it changes.
        SideEffect {
          systemUiController.setStatusBarColor(statusBarColor, useDarkIcons)
        }

        NavHost(navController, startDestination = "startNewChat") {
          composable("startNewChat") { backStackEntry ->
            val scope = rememberCoroutineScope()

            // Double-checked locking on the companion object: the unsynchronized read avoids the
            // lock once the instance exists, and the second read inside the lock stops two callers
            // from each building a repository.
            val contactInfoRepository =
              ContactInfoRepository.instance
                ?: synchronized(ContactInfoRepository) {
                  ContactInfoRepository.instance
                    ?: run {
                      val contactInfoDao = MessageDatabase.provide(applicationContext).contactInfoCacheDao()
                      val contactProvider = ContactProvider(applicationContext)
                      val db = ContactInfoHelper(applicationContext)

                      val instance = ContactInfoRepository(contactInfoDao, contactProvider, db)
                      ContactInfoRepository.instance = instance

                      instance
                    }
                }

            val permissionChecker =
              run {
                val appContext = applicationContext
                RecipientRepository.getInstance(appContext)
              }

            val chatThreadProvider = ChatThreadProvider(applicationContext)

            // viewModel returns the model already stored for this back stack entry, so the factory
            // and the objects passed to it are used only when the model is first created.
            val model =
              viewModel<NewChatViewModel>(
                factory =
                  NewChatViewModel.Factory(
                    contactInfoRepository,
                    permissionChecker,
                    chatThreadProvider,
                    activeSessionHolder,
                    registrationProvider,
                    vectorPreferences,
                    bridgeContactService,
                    vectorNavigator,
                  ),
              )

            val newChatState by model.contactListState.collectAsState()
            val topContactsState by model.topContactsState.collectAsState()
            val bridgePickerVisible by model.bridgePickerState.collectAsState()
            val text by model.filterTextFlow.collectAsState()
            val keyboardMode by model.confirmationFlow.collectAsState()
            val selectionMode by model.dialogFlow.collectAsState()
            val selectedContacts by model.selectionFlow.collectAsState()
            val customContactState by model.numberRevealFlow.collectAsState()

            // Deselects the contact if it is already selected, otherwise selects it
            suspend fun onContactSelected(contact: SelectedContact) {
              // The current selection is read once, and each branch replaces the state with a new
              // value rather than changing the old set in place.
              val tempState = model.selectionFlow.value

              val contactAlreadySelected =
                when (tempState) {
                  is SelectionState.SingleSelection -> {
                    if (tempState.selectedContact == contact) {
                      model._selectionState.value = SelectionState.NoSelection

                      true
                    } else {
                      false
                    }
                  }

                  is SelectionState.NoSelection -> false
                  is SelectionState.GroupSelection -> {
                    // Removing from a group leaves a GroupSelection even if it becomes empty; it
                    // does not fall back to NoSelection.
                    if (tempState.selectedContacts.contains(contact)) {
                      model._selectionState.value =
                        SelectionState.GroupSelection(
                          buildSet {
                            addAll(tempState.selectedContacts)
                            remove(contact)
                          },
                        )

                      true
                    } else {
                      false
                    }
                  }
                }

              // A contact that was just deselected stops here, so a second tap on it never re-adds
              // it.
              if (!contactAlreadySelected) {
                // With the dialog hidden any new tap replaces the selection with this one contact,
                // closes the bridge picker first and starts addSelectedContact.
                if (model.dialogFlow.value is DialogState.Hidden) {
                  model._selectionState.value =
                    SelectionState.SingleSelection(selectedContact = contact)

                  model._bridgePickerState.update { BridgePickerState.Closed }

                  // Launched in the model's scope on the IO dispatcher, so the work is not
                  // cancelled when this composition leaves and does not block the main thread.
                  model.viewModelScope.launch(Dispatchers.IO) {
                    model.addSelectedContact(contact, this@NewSMSChatActivity)
                  }
                } else {
                  val tempSelectedState = model._selectionState.value

                  // With the dialog shown every branch ends in a GroupSelection; a prior single
                  // selection is merged in, so selecting B after A gives the group {A, B}.
                  if (tempSelectedState is SelectionState.GroupSelection) {
                    model._filterText.value = ""

                    model._selectionState.value =
                      SelectionState.GroupSelection(
                        buildSet {
                          addAll(tempSelectedState.selectedContacts)
                          add(contact)
                        },
                      )
                  } else if (tempSelectedState is SelectionState.NoSelection) {
                    model._filterText.value = ""

                    model._selectionState.value =
                      SelectionState.GroupSelection(setOf(contact))
                  } else if (tempSelectedState is SelectionState.SingleSelection) {
                    model._filterText.value = ""

                    model._selectionState.value =
                      SelectionState.GroupSelection(
                        setOf(tempSelectedState.selectedContact, contact),
                      )
                  }
                }

                // The filter text is cleared after any new selection, including the
                // single-selection path that does not clear it above.
                model._filterText.value = ""
              }
            }

            // Back is intercepted only while the dialog is shown; it hides the dialog and drops
            // the whole selection, and otherwise the system back action runs.
            BackHandler(enabled = selectionMode is DialogState.Shown) {
              val temp = model.dialogFlow.value

              if (temp is DialogState.Shown) {
                model._dialogState.value = DialogState.Hidden
                model._selectionState.value = SelectionState.NoSelection
              }
            }

            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
              NewChatScreen(
                newChatState,
                topContactsState,
                bridgePickerVisible,
                text,
                keyboardMode,
                selectionMode,
                selectedContacts,
                customContactState,
                {
                  model._filterText.value = it
                },
                { contact ->
                  scope.launch {
                    onContactSelected(contact)
                  }
                },
                {
                  // Toggles between Confirmed and Dismissed; any other confirmation value is left
                  // as it is.
                  if (model._confirmationState.value == ConfirmationState.Confirmed) {
                    model._confirmationState.value = ConfirmationState.Dismissed
                  } else if (model._confirmationState.value == ConfirmationState.Dismissed) {
                    model._confirmationState.value = ConfirmationState.Confirmed
                  }
                },
                {
                  model._dialogState.value = DialogState.Shown
                },
                {
                  // Removes one contact per call: for a group, the last element in iteration
                  // order, which for sets built by buildSet, setOf and minus is the most recently
                  // added; an empty group stays as it is.
                  val tempSelectedState = model.selectionFlow.value

                  when (tempSelectedState) {
                    is SelectionState.GroupSelection -> {
                      if (tempSelectedState.selectedContacts.isNotEmpty()) {
                        model._selectionState.value =
                          SelectionState.GroupSelection(
                            tempSelectedState.selectedContacts - tempSelectedState.selectedContacts.last(),
                          )
                      }
                    }

                    SelectionState.NoSelection -> {}
                    is SelectionState.SingleSelection -> {
                      model._selectionState.value = SelectionState.NoSelection
                    }
                  }
                },
                {
                  // Closing the bridge picker also clears the selection, so no contact stays
                  // selected without a picker.
                  model._bridgePickerState.value = BridgePickerState.Hidden

                  model._selectionState.update { SelectionState.NoSelection }
                },
                { context, contact ->
                  model.onBridgeSelected(context, contact)
                },
                {
                  onBackPressed()
                },
                {
                  scope.launch {
                    // Both states are re-read inside the coroutine, not taken from the collected
                    // values, so the check uses the latest state when the coroutine runs.
                    val selectionMode = model.dialogFlow.value
                    val selectedState = model.selectionFlow.value

                    // Only a group chosen while the dialog is shown produces numbers; mapping to
                    // phone numbers and then to a set merges contacts that share a number.
                    val selectedContacts =
                      when {
                        selectionMode is DialogState.Shown &&
                          selectedState is SelectionState.GroupSelection -> {
                          selectedState.selectedContacts.map { contact -> contact.phoneNumber }.toSet()
                        }

                        else -> emptySet()
                      }

                    if (selectedContacts.isEmpty()) {
                      return@launch
                    }

                    // Any destination other than NavigateToCreateRoomScreen ends the coroutine
                    // without opening anything.
                    val destination = model.getNewChatDestination(selectedContacts.toSet())

                    if (destination is NewChatViewModel.NavigationEvent.NavigateToCreateRoomScreen) {
                      val threadId = destination.threadId
                      // A thread found on the device, with its phone contacts loaded, is opened as
                      // is; otherwise a summary is built only from the selected numbers.
                      val chatThreadProvider = ChatThreadProvider(context)
                      val summary =
                        chatThreadProvider.getThread(threadId, loadPhoneContacts = true)

                      if (summary != null) {
                        vectorNavigator.openSMSRoom(
                          context,
                          summary.toConversationSummary(false),
                        )
                      } else {
                        // A limit of -1 means no truncation and the transform is the identity, so
                        // {"555", "777"} becomes "555, 777".
                        val contactNames =
                          selectedContacts.joinToString(
                            separator = ", ",
                            limit = -1,
                            transform = {
                              it
                            },
                          )

                        vectorNavigator.openSMSRoom(
                          context,
                          SmsConversationSummary(
                            threadId,
                            contactNames,
                            "",
                            System.currentTimeMillis(),
                            contactNames.firstOrNull()?.toString() ?: "#",
                            null,
                            null,
                            false,
                            selectedContacts.map {
                              // Each member uses its number as both address and name, since no
                              // contact name is known on this path.
                              SmsChatMember(
                                pictureUrl = null,
                                address = it,
                                name = it,
                              )
                            },
                          ),
                        )
                      }
                    } else {
                      return@launch
                    }
                  }
                },
              )
            }

            if (decodedNumber != null && savedInstanceState == null) {
              // Keyed on the decoded number, so it runs when this destination first composes. It
              // does not run again on recomposition, and it is skipped when the activity is
              // recreated from saved state, since the model keeps the selection. In None mode
              // this opens the chat directly.
              LaunchedEffect(decodedNumber) {
                scope.launch {
                  // The pre-filled number goes through the same path as a tap, so the dialog state
                  // at that moment decides whether it becomes a single selection or joins a group.
                  onContactSelected(SelectedContact(decodedNumber))
                }
              }
            }
          }
        }
      }
    }
  }
}
