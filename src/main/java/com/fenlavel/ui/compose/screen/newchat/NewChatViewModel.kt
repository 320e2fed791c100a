/*
 * Backs a new-chat screen. It loads phone contacts from the contact-info repository into state
 * flows and filters them by the typed text. A chosen contact is routed to a bridge picker and then
 * to a bridged DM or an SMS thread. The init block starts loadContacts, which fills the starred
 * list first and then streams the other contacts into contactListState. Each emission of the
 * filter text re-filters whatever has loaded so far and switches the number-reveal state.
 * addSelectedContact opens the picker; onBridgeSelected acts on the choice and always closes the
 * picker afterwards.
 */
package com.fenlavel.ui.compose.screen.newchat

import android.content.Context
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Telephony
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.bridge.Bridge
import com.fenlavel.bridge.BridgeContact
import com.fenlavel.bridge.BridgeContactService
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.GuidProvider
import com.fenlavel.sms.repository.ContactInfoRepository
import com.fenlavel.sms.repository.RecipientRepository
import com.fenlavel.ui.compose.screen.inbox.toConversationSummary
import app.ui.hilt.BridgePickerState
import app.ui.hilt.ConfirmationState
import app.ui.hilt.Contact
import app.ui.hilt.ContactListState
import app.ui.hilt.DialogState
import app.ui.hilt.NumberRevealState
import app.ui.hilt.SelectedContact
import app.ui.hilt.SelectionState
import app.ui.hilt.TopContactsState
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.settings.VectorPreferences
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bridge.store.ContactInfoCache
import app.sms.SmsChatMember
import app.sms.SmsConversationSummary
import timber.log.Timber

/**
 * Screen state is split across separate MutableStateFlows that the UI collects. Contact loading
 * runs in viewModelScope, so it stops when the view model is cleared.
 */
class NewChatViewModel(
  private val contactInfoRepository: ContactInfoRepository,
  recipientRepository: RecipientRepository,
  private val threadProvider: ChatThreadProvider,
  activeSessionHolder: ActiveSessionHolder,
  registrationProvider: RegistrationProvider,
  vectorPreferences: VectorPreferences,
  private val bridgeContactService: BridgeContactService,
  private val navigator: Navigator
) : ViewModel() {

  /**
   * create ignores modelClass and always builds a NewChatViewModel. Because the cast is unchecked,
   * requesting any other class fails only where the result is used.
   */
  class Factory(
    private val contactInfoRepository: ContactInfoRepository,
    private val recipientRepository: RecipientRepository,
    private val threadProvider: ChatThreadProvider,
    private val activeSessionHolder: ActiveSessionHolder,
    private val registrationProvider: RegistrationProvider,
    private val vectorPreferences: VectorPreferences,
    private val bridgeContactService: BridgeContactService,
    private val navigator: Navigator
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return NewChatViewModel(
        contactInfoRepository,
        recipientRepository,
        threadProvider,
        activeSessionHolder,
        registrationProvider,
        vectorPreferences,
        bridgeContactService,
        navigator
      ) as T
    }
  }

  /**
   * Starts as Loading with nothing in it. loadContacts replaces it with Loading on each added
   * contact, then with Loaded. filterContacts changes it only while it is a ContactListData, and
   * keeps the loading phase through withFilteredContacts.
   */
  val contactListState = MutableStateFlow<ContactListState>(
    ContactListState.ContactListData.Loading(
      contacts = emptyMap(),
      filteredContacts = emptyList(),
      showFilterContacts = false
    )
  )

  /**
   * Holds non-starred contacts in load order, unsorted; capitalizedSortedContacts derives the
   * displayed order from it. Only this list is searched by the filter.
   */
  private val _allContacts = MutableStateFlow(emptyList<Contact>())
  /**
   * Holds starred contacts, which feed only topContactsState.
   */
  private val _topContacts = MutableStateFlow(emptyList<Contact>())
  private val _topContactsState =
    MutableStateFlow<TopContactsState>(TopContactsState.TopContactsData.Loading(emptyList()))
  val topContactsState = _topContactsState.asStateFlow()

  /**
   * Stays Closed until addSelectedContact opens it. openBridgeRoom closes it again after any
   * choice, including when DM creation returned null.
   */
  val _bridgePickerState = MutableStateFlow<BridgePickerState>(BridgePickerState.Closed)
  val bridgePickerState: StateFlow<BridgePickerState> = _bridgePickerState

  /**
   * Written by the UI. Each new value triggers both filtering and the phone-number check in init.
   */
  val _filterText = MutableStateFlow("")
  val filterTextFlow = _filterText.asStateFlow()

  val _confirmationState =
    MutableStateFlow<ConfirmationState>(ConfirmationState.Dismissed)
  val confirmationFlow = _confirmationState.asStateFlow()

  val _dialogState = MutableStateFlow<DialogState>(DialogState.Hidden)
  val dialogFlow = _dialogState.asStateFlow()

  /**
   * Contacts held in the selection are left out of filter results. A change in selection alone
   * does not re-run filtering; only new filter text or loading does.
   */
  val _selectionState = MutableStateFlow<SelectionState>(SelectionState.NoSelection)
  val selectionFlow = _selectionState.asStateFlow()

  /**
   * Showing carries the raw filter text only while the whole text matches a phone pattern.
   */
  private val _numberRevealState = MutableStateFlow<NumberRevealState>(NumberRevealState.Hidden)
  val numberRevealFlow = _numberRevealState.asStateFlow()

  /**
   * Returned as a value by getNewChatDestination rather than emitted through a flow.
   */
  sealed class NavigationEvent {
    data class NavigateToCreateRoomScreen(val threadId: Long) : NavigationEvent()
    object NavigateToContactPicker : NavigationEvent()
  }

  init {
    // loadContacts launches its own IO coroutine, so this outer launch finishes almost at once.
    viewModelScope.launch {
      loadContacts()
    }
    filterTextFlow
      .onEach {
        // This filters whatever has loaded so far. loadContacts reapplies the filter text as
        // contacts are added.
        filterContacts(_allContacts.value, it)
        // matches() requires the entire text to fit Patterns.PHONE. For example, "+1 555 123 4567"
        // shows the reveal, while "call 555" hides it.
        val normalizedAddress = Patterns.PHONE.matcher(it)
        if (normalizedAddress.matches()) {
            _numberRevealState.value = NumberRevealState.Showing(it)
        } else {
          _numberRevealState.value = NumberRevealState.Hidden
        }
      }
      .launchIn(viewModelScope)
  }

  /**
   * Changes only a lowercase first character, for example "ängel" to "Ängel". The rest of the
   * string and an already-uppercase start are left as they are.
   */
  private fun String.capitalizeFirstLetter(locale: Locale): String {
    return this
      .replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
      }
  }

  // Numbers that normalize to the same value are kept only once.
  private fun getNumberMapping(contactDetails: Map<String, String>): Map<String, String> {
    // A single entry is returned untouched, so its number stays in raw form. With several entries,
    // the first associate keys by normalized number, so the later label wins on a clash. The
    // second associate flips the pairs back, leaving numbers in normalized form. For example,
    // {Home=555-1234, Work=5551234} normalizing to the same N gives {Work=N}.
    return if (contactDetails.size == 1) {
      contactDetails
    } else {
      contactDetails.entries
        .associate { (label, number) -> GuidProvider.normalizeAddress(number) to label }
        .entries
        .associate { (number, label) -> label to number }
    }
  }

  /**
   * phoneNumbers and phoneTypes are semicolon-joined lists that are matched by position. Returns
   * null when no labelled number survives.
   */
  private fun contactInfoToContactItem(userId: Long, contactInfo: ContactInfoCache): Contact? {
    val numbers = contactInfo.phoneNumbers?.split(";") ?: emptyList()
    val durableLabels = contactInfo.phoneTypes?.split(";") ?: emptyList()
    // Without stored types, labels become "Phone 0", "Phone 1", and so on. zip stops at the
    // shorter list, so "a;b;c" with "Mobile;Home" keeps only two pairs. toMap keeps the last
    // number for a repeated label.
    val labels = if (numbers.isNotEmpty() && durableLabels.isEmpty()) {
      numbers.mapIndexed { index, s ->
        "Phone $index"
      }
    } else {
      durableLabels
    }
    val contactDetailsMap = getNumberMapping((labels zip numbers).toMap())
    return if (contactDetailsMap.isEmpty()) {
      null
    } else {
      val phoneNumbers = contactDetailsMap.values.toList()
      val labels = contactDetailsMap.keys.toList()
      // The id is the contact id passed in. The name falls back to the first number and then to
      // "#" plus the contact id. The photo URI points at the photo directory of that contact.
      Contact(
        id = userId.toString(),
        displayName = contactInfo.displayName
          ?: phoneNumbers.firstOrNull()
          ?: "#${contactInfo.contactId}",
        photoUri = Uri.withAppendedPath(
          ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactInfo.contactId),
          ContactsContract.Contacts.Photo.CONTENT_DIRECTORY
        ),
        isStarred = contactInfo.starred,
        values = phoneNumbers,
        labels = labels
      )
    }
  }

  /**
   * Runs on Dispatchers.Default. A contact matches when its lowercased name, its numbers joined
   * without separators and its searchSuffix, put together, contain the lowercased filter. For
   * example, "ann" matches "Joanna".
   */
  private suspend fun filterContacts(contactItems: List<Contact>, filter: String) {
    withContext(Dispatchers.Default) {
      val selectedList = when (val selection = selectionFlow.value) {
        is SelectionState.GroupSelection -> selection.selectedContacts
        is SelectionState.SingleSelection -> listOf(selection.selectedContact)
        SelectionState.NoSelection -> emptyList()
      }.mapNotNull { it.contact }
      val state = contactListState.value
      if (state is ContactListState.ContactListData) {
        val filteredItems = contactItems.filter { contactItem ->
          val normalizedName = contactItem.displayName.lowercase()
          // reduce needs a non-empty values list. Contacts built by contactInfoToContactItem
          // always have at least one number.
          val normalizedNumbers = contactItem.values.reduce { acc, s -> acc + s }
          val normalizedSuffix = contactItem.searchSuffix
          val unselected = contactItem !in selectedList
          (normalizedName + normalizedNumbers + normalizedSuffix).contains(filter.lowercase()) && unselected
        }
        // Blank text and zero matches both hide the filtered list rather than showing an empty
        // one.
        contactListState.value = if (filteredItems.isEmpty() || filter.isBlank()) {
          state.withFilteredContacts(
            filteredContacts = emptyList(),
            showFilterContacts = false
          )
        } else {
          state.withFilteredContacts(
            filteredContacts = filteredItems,
            showFilterContacts = true
          )
        }
      }
    }
  }

  /**
   * Normalizes each address, so duplicates collapse in the set. It then asks the Telephony
   * provider on the IO dispatcher for a thread id, which creates a thread if none exists for those
   * recipients.
   */
  private suspend fun getThreadId(selectedContacts: Set<String>): Long = withContext(
    Dispatchers.IO
  ) {
    val recipients: Set<String> = selectedContacts.map { GuidProvider.normalizeAddress(it) }.toSet()
    Telephony.Threads.getOrCreateThreadId(threadProvider.context, recipients)
  }

  /**
   * The key is the first character of the display name, which must therefore be non-empty. Any
   * non-letter maps to '#'. Groups keep the sorted order of the input, so keys appear in the order
   * of their first contact.
   */
  private fun List<Contact>.groupByInitial() = this.groupBy { contact ->
    val firstChar = contact.displayName[0]
    if (firstChar.isLetter()) firstChar else '#'
  }


  private val Contact.capitalized
    get() = copy(displayName = displayName.capitalizeFirstLetter(Locale.getDefault()))

  /**
   * Recomputed on every read: it copies, capitalizes and sorts all loaded contacts by plain String
   * order. loadContacts reads it once per added contact.
   */
  private val capitalizedSortedContacts: List<Contact>
    get() = _allContacts.value
      .map { contactItem ->
        contactItem.capitalized
      }
      .sortedBy { contactItem ->
        contactItem.displayName
      }

  /**
   * Runs two passes on the IO dispatcher: starred contacts feed the top-contacts state, then the
   * remaining contacts feed contactListState. Contacts with no cache entry or no usable number are
   * only logged.
   */
  private suspend fun loadContacts() {
    viewModelScope.launch(Dispatchers.IO) {
      Timber.d("ContactProvider contactInfoCache load contact infos")
      // Starred first.
      contactInfoRepository.contactProvider.getContactsNoRefresh(true)
        .forEach { contactId ->
          contactInfoRepository.getContactInfoNoRefresh(contactId)?.let { cache ->
            Timber.d("ContactProvider starredContactIds onEach contactInfoCache:$cache")
            val item = contactInfoToContactItem(contactId, cache)
            item?.let {
              // This is a read-then-write of the flow value. Only this loop writes _topContacts.
              _topContacts.value += it
              _topContactsState.value = TopContactsState.TopContactsData.Loading(_topContacts.value)
            } ?: run {
              Timber.tag("NewChatViewModel")
              Timber.d("The details map was empty for ${cache.displayName}")
            }
          } ?: run {
            Timber.tag("NewChatViewModel")
            Timber.d("The cache was null for contact $contactId")
          }
        }
      // Loaded is emitted even when no starred contact was added, so the UI can stop showing
      // progress.
      _topContactsState.value = TopContactsState.TopContactsData.Loaded(_topContacts.value)

      val contactsNonStarred = contactInfoRepository.contactProvider.getContactsNoRefresh(false)
      contactsNonStarred.forEach { contactId ->
        contactInfoRepository.getContactInfoNoRefresh(contactId)?.let { contactInfo ->
          Timber.d("ContactProvider contactInfoCachLoaded contact_id:${contactInfo.contactId}")
          Timber.d("${contactInfo.displayName} ${contactInfo.phoneNumbers}")
          val item = contactInfoToContactItem(contactId, contactInfo)
          item?.let {
            // The contact list is rebuilt and then re-grouped on each addition. Large address
            // books therefore redo the full sort once per contact.
            _allContacts.update { allContacts ->
              allContacts + item
            }
            // Each addition emits Loading with the whole grouped list and reapplies any filter text.
            contactListState.value = ContactListState.ContactListData.Loading(
              contacts = capitalizedSortedContacts.groupByInitial(),
              filteredContacts = emptyList(),
              showFilterContacts = false
            )
            // The Loading value just emitted cleared the filtered list, so non-blank filter text
            // is applied again.
            if (_filterText.value.isNotBlank()) {
              filterContacts(_allContacts.value, _filterText.value)
            }
          } ?: run {
            Timber.tag("NewChatViewModel")
            Timber.d("The detailsMap was empty for contact ${contactInfo.displayName}")
          }
        } ?: run {
          Timber.tag("NewChatViewModel")
          Timber.d("The contact info cache was null for $contactId")
        }
      }
      // The final Loaded carries the full grouped list and again resets the filtered view, which
      // the next check restores.
      contactListState.value = ContactListState.ContactListData.Loaded(
        contacts = capitalizedSortedContacts.groupByInitial(),
        filteredContacts = emptyList(),
        showFilterContacts = false
      )
      if (_filterText.value.isNotBlank()) {
        filterContacts(_allContacts.value, _filterText.value)
      }
    }
  }

  suspend fun getNewChatDestination(selectedContacts: Set<String>): NavigationEvent {
    // Exactly one contact goes to the contact picker. Any other count goes through getThreadId to
    // an SMS thread screen.
    return if (selectedContacts.size == 1) {
      NavigationEvent.NavigateToContactPicker
    } else {
      val threadId = getThreadId(selectedContacts)
      Timber.d("SMS- Selected Thread Id -> $threadId")
      NavigationEvent.NavigateToCreateRoomScreen(threadId = threadId)
    }
  }

  fun addSelectedContact(selectedContact: SelectedContact, context: Context) {
    // The boolean tells the service whether this app is the default SMS app. The lookup runs on
    // the caller's thread, and the result replaces any picker already open.
    val contacts = bridgeContactService.findBridgeContacts(
      selectedContact,
      Telephony.Sms.getDefaultSmsPackage(context) == context.packageName
    )
    _bridgePickerState.update {
      BridgePickerState.Open(
        selected = selectedContact,
        bridgePickerContent = contacts
      )
    }
  }

  fun onBridgeSelected(context: Context, contact: BridgeContact) {
    // Runs in viewModelScope, so leaving the screen cancels a DM creation that is still in
    // progress.
    viewModelScope.launch { openBridgeRoom(contact, context) }
  }

  private suspend fun openBridgeRoom(
    openedContact: BridgeContact,
    context: Context
  ) {
    // Each bridge creator returns a nullable room. Null skips navigation, but the picker still
    // closes below. IMESSAGE_SMS uses the same iMessage path, and any other bridge is only logged.
    when (openedContact.bridge) {
      Bridge.TELEGRAM -> bridgeContactService.createTelegramDM(openedContact)?.let {
        navigator.openNewRoom(context, it.roomId)
      }

      Bridge.WHATSAPP -> bridgeContactService.createWhatsAppDM(openedContact)?.let {
        navigator.openNewRoom(context, it.roomId)
      }

      Bridge.SIGNAL -> bridgeContactService.createSignalDM(openedContact)?.let {
        navigator.openNewRoom(context, it.roomId)
      }

      Bridge.IMESSAGE -> bridgeContactService.createIMessageDM(openedContact)?.let {
        navigator.openNewRoom(context, it.roomId)
      }

      Bridge.IMESSAGE_SMS -> bridgeContactService.createIMessageDM(openedContact)?.let {
        navigator.openNewRoom(context, it.roomId)
      }

      Bridge.ANDROID_SMS -> openSMSRoom(context, openedContact)
      else -> Timber.e("No available bridge")
    }
    _bridgePickerState.value = BridgePickerState.Closed
  }

  private fun BridgeContact.number(): String {
    // Gives an empty string when the contact has no info or no phone.
    return info?.phone ?: ""
  }

  private suspend fun openSMSRoom(
    context: Context,
    openedContact: BridgeContact
  ) {
    val recipients = setOf(openedContact.number())
    val threadId = getThreadId(recipients)
    // Uses a fresh provider on the given context, loading phone contacts so the name and avatar
    // come from the address book.
    val thread = ChatThreadProvider(context).getThread(
      threadId = threadId,
      loadPhoneContacts = true
    )
    // An existing thread reuses its summary, with the timestamp set to now. Without one, a summary
    // is built from the bridge contact alone.
    if (thread != null) {
      val smsConversationSummary = thread.toConversationSummary(
        dbUnread = false
      )
      navigator.openSMSRoom(
        context,
        SmsConversationSummary(
          threadId = threadId,
          name = smsConversationSummary.name,
          lastMessage = smsConversationSummary.lastMessage,
          timestamp = System.currentTimeMillis(),
          firstLetter = smsConversationSummary.firstLetter,
          avatarUrl = smsConversationSummary.avatarUrl,
          avatarSize = smsConversationSummary.avatarSize,
          hasUnread = smsConversationSummary.hasUnread,
          recipients = smsConversationSummary.recipients
        )
      )
    } else {
      // Uses the contact's name, or the phone number when the name is missing or empty.
      val displayName = openedContact.info?.name.orEmpty().ifEmpty { openedContact.number() }
      // A missing avatar URL makes Uri.parse throw. The exception is logged and replaced by
      // Uri.EMPTY.
      val avatarUri = try {
        Uri.parse(openedContact.info?.avatarUrl)
      } catch (e: Throwable) {
        Timber.e(e)
        Uri.EMPTY
      }
      // The first letter is taken as it is, without capitalizing, and falls back to "#".
      val firstLetter = if (displayName.isNotEmpty())
      { "${displayName.first()}" } else "#"
      // Builds a one-member recipient list for the bridge contact.
      val singleRecipient = emptyList<SmsChatMember>()
        .toMutableList()
        .apply {
          add(
            SmsChatMember(
              pictureUrl = avatarUri,
              address = openedContact.number(),
              name = displayName
            )
          )
        }.toList()
      navigator.openSMSRoom(
        context,
        SmsConversationSummary(
          threadId = threadId,
          name = displayName,
          lastMessage = "",
          timestamp = System.currentTimeMillis(),
          firstLetter = firstLetter,
          avatarUrl = avatarUri,
          avatarSize = null,
          hasUnread = false,
          recipients = singleRecipient
        )
      )
    }
  }

}
