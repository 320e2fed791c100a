/*
 * Fills the fields of fragments, dialogs and bottom sheets. Each inject method passes objects to
 * the generated MembersInjector setters or writes public fields directly. Those objects are either
 * built on the spot with new or taken from the app component (held in singletonComponent) or the
 * activity component (parentComponent). The create helpers assemble sub-graphs, above all the
 * timeline item factories, and every call to a helper builds a brand-new graph rather than reusing
 * an earlier one. Four assisted factories are exposed as provider fields set up once in the
 * constructor, and the two view-model factories are memoised so repeated injections normally
 * receive the same factory object. The constructor must finish before any inject method runs,
 * because the helpers and injectors read the fields it sets.
 */
package app.di3;

import app.time.NoOpClock;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.fenlavel.ui.compose.dialog.SMSBridgeUpgradeWarningDialog;
import com.fenlavel.ui.compose.fragment.NativeSmsListFragment;

import im.vector.app.core.resources.GalleryMediaProvider;
import im.vector.app.features.DefaultVectorFeatures;
import im.vector.app.features.attachments.MultiPickerIncomingFiles;
import im.vector.app.features.attachments.ShareIntentHandler;
import im.vector.app.features.attachments.preview.AttachmentBigPreviewController;
import im.vector.app.features.attachments.preview.AttachmentMiniaturePreviewController;
import im.vector.app.features.attachments.preview.AttachmentsPreviewFragment;
import im.vector.app.features.attachments.preview.AttachmentsPreviewFragment_MembersInjector;
import im.vector.app.features.call.CallControlsBottomSheet;
import im.vector.app.features.call.CallControlsBottomSheet_MembersInjector;
import im.vector.app.features.call.dialpad.CallDialPadBottomSheet;
import im.vector.app.features.call.dialpad.CallDialPadBottomSheet_MembersInjector;
import im.vector.app.features.crypto.keys.KeysExporter;
import im.vector.app.features.crypto.keys.KeysImporter;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyFragment;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseFragment;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreSuccessFragment;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingsFragment;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingsFragment_MembersInjector;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingsRecyclerViewController;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep1Fragment;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep2Fragment;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep2Fragment_MembersInjector;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep3Fragment;
import im.vector.app.features.crypto.quads.SharedSecuredStorageKeyFragment;
import im.vector.app.features.crypto.quads.SharedSecuredStoragePassphraseFragment;
import im.vector.app.features.crypto.quads.SharedSecuredStorageResetAllFragment;
import im.vector.app.features.crypto.recover.BootstrapBottomSheet;
import im.vector.app.features.crypto.recover.BootstrapConclusionFragment;
import im.vector.app.features.crypto.recover.BootstrapConclusionFragment_MembersInjector;
import im.vector.app.features.crypto.recover.BootstrapConfirmPassphraseFragment;
import im.vector.app.features.crypto.recover.BootstrapEnterPassphraseFragment;
import im.vector.app.features.crypto.recover.BootstrapEnterPassphraseFragment_MembersInjector;
import im.vector.app.features.crypto.recover.BootstrapMigrateBackupFragment;
import im.vector.app.features.crypto.recover.BootstrapMigrateBackupFragment_MembersInjector;
import im.vector.app.features.crypto.recover.BootstrapReAuthFragment;
import im.vector.app.features.crypto.recover.BootstrapSaveRecoveryKeyFragment;
import im.vector.app.features.crypto.recover.BootstrapSetupRecoveryKeyFragment;
import im.vector.app.features.crypto.recover.BootstrapWaitingFragment;
import im.vector.app.features.crypto.verification.QuadSLoadingFragment;
import im.vector.app.features.crypto.verification.VerificationBottomSheet;
import im.vector.app.features.crypto.verification.VerificationBottomSheet_MembersInjector;
import im.vector.app.features.crypto.verification.cancel.VerificationCancelController;
import im.vector.app.features.crypto.verification.cancel.VerificationCancelFragment;
import im.vector.app.features.crypto.verification.cancel.VerificationCancelFragment_MembersInjector;
import im.vector.app.features.crypto.verification.cancel.VerificationNotMeController;
import im.vector.app.features.crypto.verification.cancel.VerificationNotMeFragment;
import im.vector.app.features.crypto.verification.cancel.VerificationNotMeFragment_MembersInjector;
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodController;
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodFragment;
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodFragment_MembersInjector;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootBottomSheetFragment;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootSsssFragment;
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionController;
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment;
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment_MembersInjector;
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeController;
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeFragment;
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeFragment_MembersInjector;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingController;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment_MembersInjector;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherController;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment_MembersInjector;
import im.vector.app.features.crypto.verification.request.VerificationRequestController;
import im.vector.app.features.crypto.verification.request.VerificationRequestFragment;
import im.vector.app.features.crypto.verification.request.VerificationRequestFragment_MembersInjector;
import im.vector.app.features.devtools.RoomDevToolEditFragment;
import im.vector.app.features.devtools.RoomDevToolFragment;
import im.vector.app.features.devtools.RoomDevToolFragment_MembersInjector;
import im.vector.app.features.devtools.RoomDevToolRootController;
import im.vector.app.features.devtools.RoomDevToolSendFormController;
import im.vector.app.features.devtools.RoomDevToolSendFormFragment;
import im.vector.app.features.devtools.RoomDevToolSendFormFragment_MembersInjector;
import im.vector.app.features.devtools.RoomDevToolStateEventListFragment;
import im.vector.app.features.devtools.RoomDevToolStateEventListFragment_MembersInjector;
import im.vector.app.features.devtools.RoomStateListController;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.HomeDetailFragment;
import im.vector.app.features.home.HomeDetailFragment_MembersInjector;
import im.vector.app.features.home.LoadingFragment;
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsController;
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsFragment;
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsFragment_MembersInjector;
import im.vector.app.features.home.room.detail.BeeperTimelineFragment;
import im.vector.app.features.home.room.detail.BeeperTimelineFragment_MembersInjector;
import im.vector.app.features.home.room.detail.JoinReplacementRoomBottomSheet;
import im.vector.app.features.home.room.detail.JoinReplacementRoomBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.NativeSMSRoomTimelineFragment;
import im.vector.app.features.home.room.detail.NativeSMSRoomTimelineFragment_MembersInjector;
import im.vector.app.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet;
import im.vector.app.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.readreceipts.DisplayReadReceiptsController;
import im.vector.app.features.home.room.detail.search.SearchFragment;
import im.vector.app.features.home.room.detail.search.SearchFragment_MembersInjector;
import im.vector.app.features.home.room.detail.search.SearchResultController;
import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsBottomSheet;
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsEpoxyController;
import im.vector.app.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet;
import im.vector.app.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.timeline.edithistory.ViewEditHistoryEpoxyController;
import im.vector.app.features.home.room.detail.timeline.factory.CallItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.DefaultItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.EncryptedItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.EncryptionItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.LiveLocationShareMessageItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.MergedHeaderItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.MessageItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.MessageItemFactory_Factory;
import im.vector.app.features.home.room.detail.timeline.factory.NoticeItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.PollItemViewStateFactory;
import im.vector.app.features.home.room.detail.timeline.factory.ReadReceiptsItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.RoomCreateItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.VerificationItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.WidgetItemFactory;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.app.features.home.room.detail.timeline.format.EventDetailsFormatter;
import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineAsyncHelper;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineEventVisibilityHelper;
import im.vector.app.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet;
import im.vector.app.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.timeline.reactions.ViewReactionsEpoxyController;
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer;
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer_Factory;
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer_Factory_Impl;
import im.vector.app.features.home.room.detail.timeline.style.TimelineLayoutSettingsProvider;
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayoutFactory;
import im.vector.app.features.home.room.detail.upgrade.MigrateRoomBottomSheet;
import im.vector.app.features.home.room.detail.upgrade.MigrateRoomBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.widget.RoomWidgetsBottomSheet;
import im.vector.app.features.home.room.detail.widget.RoomWidgetsBottomSheet_MembersInjector;
import im.vector.app.features.home.room.detail.widget.RoomWidgetsController;
import im.vector.app.features.home.room.list.RoomListFooterController;
import im.vector.app.features.home.room.list.RoomListFragment;
import im.vector.app.features.home.room.list.RoomListFragment_MembersInjector;
import im.vector.app.features.home.room.list.RoomSummaryItemFactory;
import im.vector.app.features.home.room.list.RoomSummaryPagedControllerFactory;
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet;
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet_MembersInjector;
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsEpoxyController;
import im.vector.app.features.home.room.threads.ThreadsManager;
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListController;
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListViewModel;
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListViewState;
import im.vector.app.features.home.room.threads.list.views.ThreadListFragment;
import im.vector.app.features.home.room.threads.list.views.ThreadListFragment_MembersInjector;
import im.vector.app.features.home.room.typing.TypingHelper;
import im.vector.app.features.html.PillsPostProcessor;
import im.vector.app.features.html.PillsPostProcessor_Factory;
import im.vector.app.features.html.PillsPostProcessor_Factory_Impl;
import im.vector.app.features.html.SpanUtils;
import im.vector.app.features.location.LocationSharingConfig;
import im.vector.app.features.location.LocationSharingFragment;
import im.vector.app.features.location.LocationSharingFragment_MembersInjector;
import im.vector.app.features.location.UrlMapProvider;
import im.vector.app.features.location.live.duration.ChooseLiveDurationBottomSheet;
import im.vector.app.features.location.live.map.LiveLocationBottomSheetController;
import im.vector.app.features.location.live.map.LiveLocationMapViewFragment;
import im.vector.app.features.location.live.map.LiveLocationMapViewFragment_MembersInjector;
import im.vector.app.features.location.preview.LocationPreviewFragment;
import im.vector.app.features.location.preview.LocationPreviewFragment_MembersInjector;
import im.vector.app.features.login.LoginCaptchaFragment;
import im.vector.app.features.login.LoginCaptchaFragment_MembersInjector;
import im.vector.app.features.login.LoginFragment;
import im.vector.app.features.login.LoginGenericTextInputFormFragment;
import im.vector.app.features.login.LoginResetPasswordFragment;
import im.vector.app.features.login.LoginResetPasswordMailConfirmationFragment;
import im.vector.app.features.login.LoginResetPasswordSuccessFragment;
import im.vector.app.features.login.LoginServerSelectionFragment;
import im.vector.app.features.login.LoginServerUrlFormFragment;
import im.vector.app.features.login.LoginServerUrlFormFragment_MembersInjector;
import im.vector.app.features.login.LoginSignUpSignInSelectionFragment;
import im.vector.app.features.login.LoginSplashFragment;
import im.vector.app.features.login.LoginSplashFragment_MembersInjector;
import im.vector.app.features.login.LoginWaitForEmailFragment;
import im.vector.app.features.login.LoginWebFragment;
import im.vector.app.features.login.LoginWebFragment_MembersInjector;
import im.vector.app.features.matrixto.MatrixToBottomSheet;
import im.vector.app.features.matrixto.MatrixToBottomSheet_MembersInjector;
import im.vector.app.features.matrixto.MatrixToRoomSpaceFragment;
import im.vector.app.features.matrixto.MatrixToRoomSpaceFragment_MembersInjector;
import im.vector.app.features.matrixto.MatrixToUserFragment;
import im.vector.app.features.matrixto.MatrixToUserFragment_MembersInjector;
import im.vector.app.features.matrixto.SpaceCardRenderer;
import im.vector.app.features.poll.create.CreatePollController;
import im.vector.app.features.poll.create.CreatePollFragment;
import im.vector.app.features.poll.create.CreatePollFragment_MembersInjector;
import im.vector.app.features.qrcode.QrCodeScannerFragment;
import im.vector.app.features.reactions.EmojiChooserFragment;
import im.vector.app.features.reactions.EmojiChooserFragment_MembersInjector;
import im.vector.app.features.reactions.EmojiRecyclerAdapter;
import im.vector.app.features.reactions.EmojiSearchResultController;
import im.vector.app.features.reactions.EmojiSearchResultFragment;
import im.vector.app.features.reactions.EmojiSearchResultFragment_MembersInjector;
import im.vector.app.features.roomdirectory.createroom.CreateRoomController;
import im.vector.app.features.roomdirectory.createroom.CreateRoomFragment;
import im.vector.app.features.roomdirectory.createroom.CreateRoomFragment_MembersInjector;
import im.vector.app.features.roomdirectory.createroom.CreateSubSpaceController;
import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter;
import im.vector.app.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment;
import im.vector.app.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment_MembersInjector;
import im.vector.app.features.roommemberprofile.RoomMemberProfileController;
import im.vector.app.features.roommemberprofile.RoomMemberProfileFragment;
import im.vector.app.features.roommemberprofile.RoomMemberProfileFragment_MembersInjector;
import im.vector.app.features.roommemberprofile.devices.DeviceListBottomSheet;
import im.vector.app.features.roommemberprofile.devices.DeviceListEpoxyController;
import im.vector.app.features.roommemberprofile.devices.DeviceListFragment;
import im.vector.app.features.roommemberprofile.devices.DeviceListFragment_MembersInjector;
import im.vector.app.features.roommemberprofile.devices.DeviceTrustInfoActionFragment;
import im.vector.app.features.roommemberprofile.devices.DeviceTrustInfoActionFragment_MembersInjector;
import im.vector.app.features.roommemberprofile.devices.DeviceTrustInfoEpoxyController;
import im.vector.app.features.roomprofile.RoomProfileController;
import im.vector.app.features.roomprofile.RoomProfileFragment;
import im.vector.app.features.roomprofile.RoomProfileFragment_MembersInjector;
import im.vector.app.features.roomprofile.alias.RoomAliasController;
import im.vector.app.features.roomprofile.alias.RoomAliasFragment;
import im.vector.app.features.roomprofile.alias.RoomAliasFragment_MembersInjector;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetController;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet_MembersInjector;
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListController;
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment;
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment_MembersInjector;
import im.vector.app.features.roomprofile.members.RoomMemberListController;
import im.vector.app.features.roomprofile.members.RoomMemberListFragment;
import im.vector.app.features.roomprofile.members.RoomMemberListFragment_MembersInjector;
import im.vector.app.features.roomprofile.members.RoomMemberSummaryFilter;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsController;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsFragment;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsFragment_MembersInjector;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsViewModel;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsViewState;
import im.vector.app.features.roomprofile.permissions.RoleFormatter;
import im.vector.app.features.roomprofile.permissions.RoomPermissionsController;
import im.vector.app.features.roomprofile.permissions.RoomPermissionsFragment;
import im.vector.app.features.roomprofile.permissions.RoomPermissionsFragment_MembersInjector;
import im.vector.app.features.roomprofile.settings.RoomSettingsController;
import im.vector.app.features.roomprofile.settings.RoomSettingsFragment;
import im.vector.app.features.roomprofile.settings.RoomSettingsFragment_MembersInjector;
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilityBottomSheet;
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilityBottomSheet_MembersInjector;
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilityController;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleAdvancedController;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleBottomSheet;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleBottomSheet_MembersInjector;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleController;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleFragment;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleFragment_MembersInjector;
import im.vector.app.features.roomprofile.settings.joinrule.advanced.ChooseRestrictedController;
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedFragment;
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedFragment_MembersInjector;
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment;
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment_MembersInjector;
import im.vector.app.features.roomprofile.uploads.files.RoomUploadsFilesFragment;
import im.vector.app.features.roomprofile.uploads.files.RoomUploadsFilesFragment_MembersInjector;
import im.vector.app.features.roomprofile.uploads.files.UploadsFileController;
import im.vector.app.features.roomprofile.uploads.media.RoomUploadsMediaFragment;
import im.vector.app.features.roomprofile.uploads.media.RoomUploadsMediaFragment_MembersInjector;
import im.vector.app.features.roomprofile.uploads.media.UploadsMediaController;
import im.vector.app.features.settings.VectorSettingsAdvancedSettingsFragment;
import im.vector.app.features.settings.VectorSettingsGeneralFragment;
import im.vector.app.features.settings.VectorSettingsGeneralFragment_MembersInjector;
import im.vector.app.features.settings.VectorSettingsHelpAboutFragment;
import im.vector.app.features.settings.VectorSettingsHelpAboutFragment_MembersInjector;
import im.vector.app.features.settings.VectorSettingsLabsFragment;
import im.vector.app.features.settings.VectorSettingsLabsFragment_MembersInjector;
import im.vector.app.features.settings.VectorSettingsPreferencesFragment;
import im.vector.app.features.settings.VectorSettingsPreferencesFragment_MembersInjector;
import im.vector.app.features.settings.VectorSettingsRootFragment;
import im.vector.app.features.settings.VectorSettingsRootFragment_MembersInjector;
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment;
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment_MembersInjector;
import im.vector.app.features.settings.crosssigning.CrossSigningSettingsController;
import im.vector.app.features.settings.crosssigning.CrossSigningSettingsFragment;
import im.vector.app.features.settings.crosssigning.CrossSigningSettingsFragment_MembersInjector;
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheet;
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetController;
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheet_MembersInjector;
import im.vector.app.features.settings.devices.DevicesController;
import im.vector.app.features.settings.devices.VectorSettingsDevicesFragment;
import im.vector.app.features.settings.devices.VectorSettingsDevicesFragment_MembersInjector;
import im.vector.app.features.settings.devtools.AccountDataEpoxyController;
import im.vector.app.features.settings.devtools.AccountDataFragment;
import im.vector.app.features.settings.devtools.AccountDataFragment_MembersInjector;
import im.vector.app.features.settings.devtools.GossipingEventsPaperTrailFragment;
import im.vector.app.features.settings.devtools.GossipingEventsPaperTrailFragment_MembersInjector;
import im.vector.app.features.settings.devtools.GossipingTrailPagedEpoxyController;
import im.vector.app.features.settings.devtools.IncomingKeyRequestListFragment;
import im.vector.app.features.settings.devtools.IncomingKeyRequestListFragment_MembersInjector;
import im.vector.app.features.settings.devtools.IncomingKeyRequestPagedController;
import im.vector.app.features.settings.devtools.KeyRequestsFragment;
import im.vector.app.features.settings.devtools.KeyRequestsFragment_MembersInjector;
import im.vector.app.features.settings.devtools.OutgoingKeyRequestListFragment;
import im.vector.app.features.settings.devtools.OutgoingKeyRequestListFragment_MembersInjector;
import im.vector.app.features.settings.devtools.OutgoingKeyRequestPagedController;
import im.vector.app.features.settings.font.FontScaleSettingController;
import im.vector.app.features.settings.font.FontScaleSettingFragment;
import im.vector.app.features.settings.font.FontScaleSettingFragment_MembersInjector;
import im.vector.app.features.settings.ignored.IgnoredUsersController;
import im.vector.app.features.settings.ignored.VectorSettingsIgnoredUsersFragment;
import im.vector.app.features.settings.ignored.VectorSettingsIgnoredUsersFragment_MembersInjector;
import im.vector.app.features.settings.legals.ElementLegals;
import im.vector.app.features.settings.legals.LegalsController;
import im.vector.app.features.settings.legals.LegalsFragment;
import im.vector.app.features.settings.legals.AppFlavorLegals;
import im.vector.app.features.settings.legals.LegalsFragment_MembersInjector;
import im.vector.app.features.settings.locale.LocalePickerController;
import im.vector.app.features.settings.locale.LocalePickerFragment;
import im.vector.app.features.settings.locale.LocalePickerFragment_MembersInjector;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment_MembersInjector;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationsTroubleshootFragment;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationsTroubleshootFragment_MembersInjector;
import im.vector.app.features.settings.troubleshoot.TestAccountSettings;
import im.vector.app.features.settings.troubleshoot.TestAvailableUnifiedPushDistributors;
import im.vector.app.features.settings.troubleshoot.TestCurrentUnifiedPushDistributor;
import im.vector.app.features.settings.troubleshoot.TestDeviceSettings;
import im.vector.app.features.settings.troubleshoot.TestEndpointAsTokenRegistration;
import im.vector.app.features.settings.troubleshoot.TestNotification;
import im.vector.app.features.settings.troubleshoot.TestPushFromPushGateway;
import im.vector.app.features.settings.troubleshoot.TestPushRulesSettings;
import im.vector.app.features.settings.troubleshoot.TestSystemSettings;
import im.vector.app.features.settings.troubleshoot.TestUnifiedPushEndpoint;
import im.vector.app.features.settings.troubleshoot.TestUnifiedPushGateway;
import im.vector.app.features.share.IncomingShareController;
import im.vector.app.features.share.IncomingShareFragment;
import im.vector.app.features.share.IncomingShareFragment_MembersInjector;
import im.vector.app.features.signout.soft.SoftLogoutController;
import im.vector.app.features.signout.soft.SoftLogoutFragment;
import im.vector.app.features.signout.soft.SoftLogoutFragment_MembersInjector;
import im.vector.app.features.spaces.InviteRoomSpaceChooserBottomSheet;
import im.vector.app.features.spaces.InviteRoomSpaceChooserBottomSheet_MembersInjector;
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheet;
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheet_MembersInjector;
import im.vector.app.features.spaces.create.ChoosePrivateSpaceTypeFragment;
import im.vector.app.features.spaces.create.ChoosePrivateSpaceTypeFragment_MembersInjector;
import im.vector.app.features.spaces.create.ChooseSpaceTypeFragment;
import im.vector.app.features.spaces.create.CreateSpaceAdd3pidInvitesFragment;
import im.vector.app.features.spaces.create.CreateSpaceAdd3pidInvitesFragment_MembersInjector;
import im.vector.app.features.spaces.create.CreateSpaceDefaultRoomsFragment;
import im.vector.app.features.spaces.create.CreateSpaceDefaultRoomsFragment_MembersInjector;
import im.vector.app.features.spaces.create.CreateSpaceDetailsFragment;
import im.vector.app.features.spaces.create.CreateSpaceDetailsFragment_MembersInjector;
import im.vector.app.features.spaces.create.SpaceAdd3pidEpoxyController;
import im.vector.app.features.spaces.create.SpaceDefaultRoomEpoxyController;
import im.vector.app.features.spaces.create.SpaceDetailEpoxyController;
import im.vector.app.features.spaces.explore.SpaceDirectoryController;
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment;
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment_MembersInjector;
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheet;
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheet_MembersInjector;
import im.vector.app.features.spaces.leave.SelectChildrenController;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedFragment;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedFragment_MembersInjector;
import im.vector.app.features.spaces.manage.AddRoomListController;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment_MembersInjector;
import im.vector.app.features.spaces.manage.SpaceManageRoomsController;
import im.vector.app.features.spaces.manage.SpaceManageRoomsFragment;
import im.vector.app.features.spaces.manage.SpaceManageRoomsFragment_MembersInjector;
import im.vector.app.features.spaces.manage.SpaceSettingsController;
import im.vector.app.features.spaces.manage.SpaceSettingsFragment;
import im.vector.app.features.spaces.manage.SpaceSettingsFragment_MembersInjector;
import im.vector.app.features.spaces.people.SpacePeopleFragment;
import im.vector.app.features.spaces.people.SpacePeopleFragment_MembersInjector;
import im.vector.app.features.spaces.people.SpacePeopleListController;
import im.vector.app.features.spaces.preview.SpacePreviewController;
import im.vector.app.features.spaces.preview.SpacePreviewFragment;
import im.vector.app.features.spaces.preview.SpacePreviewFragment_MembersInjector;
import im.vector.app.features.spaces.share.ShareSpaceBottomSheet;
import im.vector.app.features.terms.ReviewTermsFragment;
import im.vector.app.features.terms.ReviewTermsFragment_MembersInjector;
import im.vector.app.features.terms.TermsController;
import im.vector.app.features.usercode.ShowUserCodeFragment;
import im.vector.app.features.usercode.ShowUserCodeFragment_MembersInjector;
import im.vector.app.features.userdirectory.UserListController;
import im.vector.app.features.userdirectory.UserListFragment;
import im.vector.app.features.userdirectory.UserListFragment_MembersInjector;
import im.vector.app.features.widgets.WidgetFragment;
import im.vector.app.features.widgets.WidgetFragment_MembersInjector;
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionBottomSheet;
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionBottomSheet_MembersInjector;
import im.vector.app.features.widgets.webview.WebviewPermissionUtils;
import im.vector.app.features.workers.signout.SignOutBottomSheetDialogFragment;
import content.ContentSpanifier;
import dialogs.GalleryOrCameraDialogHelperFactory;
import im.vector.app.core.dispatchers.SessionExporterFactory;

import kotlinx.coroutines.Dispatchers;
import pushtests.TestBackgroundRestrictions;
import pushtests.TestBatteryOptimization;
import pushtests.TestPushEndpointSettings;
import im.vector.app.core.resources.DrawableProvider;
import resources.ImageLoader;
import im.vector.app.core.resources.LocaleProvider;
import guardservice.GuardServiceStarter;
import app.time.Clock;
import im.vector.app.features.push.NotificationTroubleshootTestManagerFactory;
import im.vector.app.core.resources.AssetReader;
import webview.CheckWebViewPermissionsUseCase;
import verification.ChooseVerificationMethodFragment;

import javax.inject.Provider;

public final class FragmentInjectorImpl extends FragmentComponent {
    /**
     * Activity-level component. It supplies objects tied to the hosting activity: the preference
     * store, image content renderer, permalink handler, shortcut creator, recycler view pool,
     * reactions summary factory and the fragment activity itself. It is also the only source of
     * getHiltInternalFactoryFactory. The field is final and set once, so a given injector always
     * works against the same activity component.
     */
    public final ActivityInjectorComponent parentComponent;
    /**
     * App-wide component that most inject methods read from. It gives the string, colour and error
     * providers, preferences, the active session, and providers such as avatarRenderer whose get()
     * is called at injection time. The field is assigned from the constructor's appComponent
     * argument, so every singletonComponent reference in this class reaches that AppComponent.
     */
    public final AppComponent singletonComponent;
    /**
     * Provider of the text renderer's assisted factory. Only createTimelineEventController reads
     * it, passing its get() result into the message item factory. It is public and non-final, but
     * the constructor is the only place in this class that writes it.
     */
    public Provider<EventTextRenderer.Factory> eventTextRendererFactory;
    /**
     * Provider of the pills post-processor's assisted factory, used like eventTextRendererFactory.
     * Its get() result goes into the message item factory that createTimelineEventController
     * builds.
     */
    public Provider<PillsPostProcessor.Factory> pillsPostProcessorFactory;
    /**
     * Memoised provider of the room notification settings view-model factory (SwitchingProvider id
     * 3). injectRoomNotificationSettingsFragment hands its get() result to the fragment, which
     * supplies the view state itself when it calls create.
     */
    public Provider<RoomNotificationSettingsViewModel.Factory> roomNotificationSettingsViewModelFactory;
    /**
     * Memoised provider of the thread list view-model factory (SwitchingProvider id 2), consumed
     * by injectThreadListFragment. Because of the SingleCheck wrapper, the anonymous factory is
     * built on the first get() and the same object is handed out afterwards.
     */
    public Provider<ThreadListViewModel.Factory> threadListViewModelFactory;
    /**
     * Stores the two components and builds the four provider fields; the arguments shown are not
     * resolved here. The method reference appComponent::getApplicationContext2 acts as a Provider
     * whose get() calls that method each time. avatarRenderer and activeSessionHolder are passed
     * as provider objects, not their values. The fields are public and non-final, so replacing one
     * after construction changes what later injections receive.
     */
    public FragmentInjectorImpl(AppComponent appComponent, SingletonComponent singletonComponent, ActivityInjectorComponent activityComponent) {
        this.singletonComponent = appComponent;
        this.parentComponent = activityComponent;
        // Each provider field is built on a SwitchingProvider over the AppComponent. The number
        // passed in is the id that get() branches on, so the order of these four lines does not
        // matter but the id on each line does. Ids 2 and 3 are assigned to fields in the opposite
        // order to their declarations, which is harmless.
        // The text renderer's and the pills post-processor's factories are their assisted factories' _Impl over the
        // written _Factory delegates instead (ids 0 and 1 build the same and are no longer asked).
        this.eventTextRendererFactory = EventTextRenderer_Factory_Impl.create(EventTextRenderer_Factory.create(appComponent::getApplicationContext2, appComponent.avatarRenderer, appComponent.activeSessionHolder));
        // Mirrors the previous line using the post-processor's _Factory and _Impl. Both lines
        // receive the same three sources, so a change to how the application context, avatar
        // renderer or session holder is supplied normally has to be made in both places.
        this.pillsPostProcessorFactory = PillsPostProcessor_Factory_Impl.create(PillsPostProcessor_Factory.create(appComponent::getApplicationContext2, appComponent.avatarRenderer, appComponent.activeSessionHolder));
        // SingleCheck memoises the SwitchingProvider: the first get() runs the id-2 branch and
        // caches the resulting factory, and later calls return that cached object. SingleCheck
        // takes no lock, so two threads making the very first call at once could each build a
        // factory. The anonymous factories keep no state beyond their link to the
        // SwitchingProvider, so either result behaves the same.
        this.threadListViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, 2));
        // Same memoising wrapper over id 3, yielding the
        // RoomNotificationSettingsViewModel.Factory. Each id must match a branch in
        // SwitchingProvider.get. An unknown id does not fail here; it fails on the first get()
        // with an AssertionError.
        this.roomNotificationSettingsViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, 3));
    }

    // Creates the assisted factories, selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Selects the branch taken in get(); the handled values are 0 to 3. It is final, so one
         * SwitchingProvider always produces the same kind of factory.
         */
        public final int id;
        /**
         * Component whose members the factories read. The anonymous factories reach it through
         * SwitchingProvider.this on every create call, so it has to stay usable for as long as any
         * factory it produced is in use.
         */
        public final AppComponent component;

        /**
         * Performs no checks. A null component or an out-of-range id is accepted and only shows up
         * later, when get() or a produced factory's create runs.
         */
        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Builds a new anonymous factory on every call; memoisation, where wanted, comes from the
         * SingleCheck wrapper in the outer constructor. The (T) casts are unchecked. A
         * SwitchingProvider typed as one factory but given another factory's id still returns
         * normally. It then fails with ClassCastException at the caller, where the result is first
         * used as that type.
         */
        @Override
        public final T get() {
            int i = this.id;
            // Id 0 builds a text-renderer factory. Its create method reads the application
            // context, avatar renderer and session holder at that moment. Each renderer therefore
            // gets the values current when it is created, not those current when get() ran. The
            // avatar provider's result is cast to AvatarRenderer inside create, so a wrong type
            // surfaces there.
            if (i == 0) {
                return (T) new EventTextRenderer.Factory() {
                    @Override
                    public final EventTextRenderer create(String str) {
                        return new EventTextRenderer(str, SwitchingProvider.this.component.getApplicationContext2(), (AvatarRenderer) SwitchingProvider.this.component.avatarRenderer.get(), SwitchingProvider.this.component.activeSessionHolder.get());
                    }
                };
            }
            // Id 1 builds the pills post-processor factory the same way. The string given to
            // create becomes the first constructor argument, followed by the context, the cast
            // AvatarRenderer and the session holder, all fetched during that create call rather
            // than when the factory was made.
            if (i == 1) {
                return (T) new PillsPostProcessor.Factory() {
                    @Override
                    public final PillsPostProcessor create(String str) {
                        return new PillsPostProcessor(str, SwitchingProvider.this.component.getApplicationContext2(), (AvatarRenderer) SwitchingProvider.this.component.avatarRenderer.get(), SwitchingProvider.this.component.activeSessionHolder.get());
                    }
                };
            }
            // Id 2 builds the thread list view-model factory. For example, create(state) returns
            // new ThreadListViewModel(state, tracker, session), with the analytics tracker and
            // active session fetched during that call. Two create calls fetch them twice, so each
            // view model sees the session current at its own creation.
            if (i == 2) {
                return (T) new ThreadListViewModel.Factory() {
                    @Override
                    public final ThreadListViewModel create(ThreadListViewState threadListViewState) {
                        return new ThreadListViewModel(threadListViewState, SwitchingProvider.this.component.analyticsTracker.get(), SwitchingProvider.this.component.getActiveSession());
                    }
                };
            }
            // Id 3 builds the room notification settings view-model factory. create pairs the
            // given view state with the active session obtained at that call. Unlike id 2, it
            // takes no analytics tracker, so the view model has just these two collaborators.
            if (i == 3) {
                return (T) new RoomNotificationSettingsViewModel.Factory() {
                    @Override
                    public final RoomNotificationSettingsViewModel create(RoomNotificationSettingsViewState roomNotificationSettingsViewState) {
                        return new RoomNotificationSettingsViewModel(roomNotificationSettingsViewState, SwitchingProvider.this.component.getActiveSession());
                    }
                };
            }
            // Reached for any id outside 0 to 3. For example, new SwitchingProvider<>(component,
            // 4).get() throws an AssertionError whose message is 4, so a misnumbered provider
            // fails on first use instead of returning null.
            throw new AssertionError(this.id);
        }
    }

    /**
     * Returns the activity component's factory instead of building one, so view models requested
     * through Hilt by these fragments come from the activity-level bindings. The parent is asked
     * again on every call, and any caching is left to it.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Empty: it reads and writes nothing, so calling it only satisfies the FragmentComponent
     * contract. injectMenuNoOp and injectDialogNoOp further down behave the same.
     */
    @Override
    public final void injectFragmentNoOp() {
    }

    /**
     * Gives this fragment a new VerificationChooseMethodController through the members injector of
     * VerificationChooseMethodFragment. The controller matches the one
     * injectVerificationChooseMethodFragment builds, from the string and colour providers. The
     * call compiles only while ChooseVerificationMethodFragment fits that injector's parameter
     * type.
     */
    @Override
    public final void injectChooseVerificationMethodFragment(ChooseVerificationMethodFragment chooseVerificationMethodFragment) {
        VerificationChooseMethodFragment_MembersInjector.injectController(chooseVerificationMethodFragment, new VerificationChooseMethodController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    /**
     * Builds message item attributes from eight collaborators, several of them new per call. These
     * include a DisplayableEventFormatter (which builds its own NoticeEventFormatter), an
     * AvatarSizeProvider, a message colour provider from the activity component's static helper
     * and a preference store from the activity component. The timeline graph calls this five
     * times, so those attribute factories share none of these helpers.
     */
    public final MessageItemAttributesFactory createMessageItemAttributesFactory() {
        return new MessageItemAttributesFactory((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), ActivityInjectorComponent.createMessageColorProvider(this.parentComponent), createAvatarSizeProvider(), this.singletonComponent.getStringProvider(), createDisplayableEventFormatter(), this.parentComponent.createPreferenceStore(), this.singletonComponent.sessionStore.get(), this.singletonComponent.analyticsTracker.get());
    }

    /**
     * Each call creates its own notice event formatter, message information data factory and
     * avatar size provider. Only the avatar renderer and the values the app component's getters
     * return can be common to several notice factories. createTimelineEventController calls this
     * six times.
     */
    public final NoticeItemFactory createNoticeItemFactory() {
        return new NoticeItemFactory(createNoticeEventFormatter(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), createMessageInformationDataFactory(), createAvatarSizeProvider());
    }

    /**
     * Combines the registry from the app component with two small formatters built here, one for
     * history visibility and one for roles. Three separate getStringProvider calls feed this
     * single formatter, one for each sub-formatter and one for itself.
     */
    public final NoticeEventFormatter createNoticeEventFormatter() {
        return new NoticeEventFormatter(this.singletonComponent.registry.get(), new RoomHistoryVisibilityFormatter(this.singletonComponent.getStringProvider()), new RoleFormatter(this.singletonComponent.getStringProvider()), this.singletonComponent.getVectorPreferences(), this.singletonComponent.getStringProvider());
    }

    /**
     * Works like createNoticeItemFactory: it makes a new avatar size provider and message
     * information data factory per call and casts the avatar renderer from its provider.
     * createTimelineEventController uses it twice: inside the message item factory and as a direct
     * argument to TimelineItemFactory.
     */
    public final DefaultItemFactory createDefaultItemFactory() {
        return new DefaultItemFactory(createAvatarSizeProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), createMessageInformationDataFactory());
    }

    public final GalleryOrCameraDialogHelperFactory createGalleryOrCameraDialogHelperFactory() {
        // A new NoOpClock is made per helper factory. The create-room, create-space, room settings,
        // space settings and general settings screens each receive their own.
        return new GalleryOrCameraDialogHelperFactory(this.singletonComponent.getStringProvider(), new NoOpClock());
    }

    /**
     * Assembles the per-message metadata factory around a new TimelineMessageLayoutFactory. The
     * timeline graph calls this six times directly, plus once inside each of its six notice and
     * two default item factories. One timeline controller therefore holds fourteen separate
     * instances, and state kept in one is not seen by the others.
     */
    public final MessageInformationDataFactory createMessageInformationDataFactory() {
        // Initialises the layout factory's companion object before the factory is built.
        Object layoutFactoryCompanion = TimelineMessageLayoutFactory.Companion;
        // The layout factory gets its own TimelineLayoutSettingsProvider and LocaleProvider, both
        // wrapping values from the app component. Preferences are fetched three times and the
        // active session twice in this one expression. The reactions summary factory is the only
        // collaborator taken from the activity component.
        return new MessageInformationDataFactory(this.singletonComponent.getActiveSession(), this.singletonComponent.getVectorPreferences(), AppComponent.provideDateFormatter(this.singletonComponent), new TimelineMessageLayoutFactory(this.singletonComponent.getActiveSession(), new TimelineLayoutSettingsProvider(this.singletonComponent.getVectorPreferences()), new LocaleProvider(this.singletonComponent.getResources2()), this.singletonComponent.getResources2(), this.singletonComponent.getVectorPreferences()), this.parentComponent.reactionsSummaryFactoryProvider.get());
    }

    /**
     * Builds the whole timeline rendering graph from scratch on every call, so the two timeline
     * fragments injected here never share a controller or any item factory. TimelineItemFactory
     * takes its arguments positionally. In order they are the message, encrypted, notice, default,
     * encryption, room-create, widget, verification and call item factories, then the decryption
     * failure tracker and a visibility helper. Keep that order in step with its constructor when
     * adding a factory.
     */
    public final TimelineEventController createTimelineEventController() {
        // Three TimelineEventVisibilityHelper instances are made here, for the item factory, the
        // merged header factory and the controller, each with its own preference store. Two
        // NoOpClock instances appear: one in the message item factory and one as the controller's
        // last argument. The HTML renderer reaches the message item factory through
        // DoubleCheck.lazy, so it is fetched on first use and then reused. createUrlMapProvider
        // runs twice here, once for the message factory and once for the live location factory.
        return new TimelineEventController(AppComponent.provideDateFormatter(this.singletonComponent), this.singletonComponent.getVectorPreferences(), this.parentComponent.contentUploadStateTrackerBinderProvider.get(), this.parentComponent.contentDownloadStateTrackerBinderProvider.get(),
                new TimelineItemFactory(
                        MessageItemFactory_Factory.newInstance(new ContentSpanifier(this.parentComponent.applicationComponent.getApplicationContext2()), this.singletonComponent.getColorProvider(), AppComponent.provideDimensionConverter(this.singletonComponent), this.parentComponent.timelineMediaSizeProviderProvider.get(), dagger.internal.DoubleCheck.lazy(this.singletonComponent.eventHtmlRenderer), this.singletonComponent.vectorHtmlCompressor.get(), this.eventTextRendererFactory.get(), this.singletonComponent.getStringProvider(), this.parentComponent.createImageContentRenderer(), createMessageInformationDataFactory(), createMessageItemAttributesFactory(), this.parentComponent.contentUploadStateTrackerBinderProvider.get(), this.parentComponent.contentDownloadStateTrackerBinderProvider.get(), createDefaultItemFactory(), createNoticeItemFactory(), createAvatarSizeProvider(), this.pillsPostProcessorFactory.get(), AppComponent.provideLightweightSettingsStorage(this.singletonComponent), new SpanUtils(this.singletonComponent.dataStore.get()), this.singletonComponent.getActiveSession(), new NoOpClock(), this.singletonComponent.audioMessagePlaybackTracker.get(), this.singletonComponent.locationPinProvider.get(), this.singletonComponent.getVectorPreferences(), createUrlMapProvider(), new ImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)),
                                new LiveLocationShareMessageItemFactory(this.singletonComponent.getActiveSession(), AppComponent.provideDimensionConverter(this.singletonComponent), this.parentComponent.timelineMediaSizeProviderProvider.get(), createAvatarSizeProvider(), createUrlMapProvider(), this.singletonComponent.locationPinProvider.get(), AppComponent.provideDateFormatter(this.singletonComponent)),
                                new PollItemViewStateFactory(this.singletonComponent.getStringProvider())),
                        new EncryptedItemFactory(createMessageInformationDataFactory(), this.singletonComponent.getActiveSession(), this.singletonComponent.getColorProvider(), this.singletonComponent.getStringProvider(), createAvatarSizeProvider(), new DrawableProvider(this.singletonComponent.getApplicationContext2()), createMessageItemAttributesFactory(), AppComponent.provideDateFormatter(this.singletonComponent), new ImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)), this.singletonComponent.getVectorPreferences()),
                        createNoticeItemFactory(),
                        createDefaultItemFactory(),
                        new EncryptionItemFactory(createMessageItemAttributesFactory(), ActivityInjectorComponent.createMessageColorProvider(this.parentComponent), this.singletonComponent.getStringProvider(), createMessageInformationDataFactory(), createAvatarSizeProvider(), this.singletonComponent.getActiveSession()),
                        new RoomCreateItemFactory(this.singletonComponent.getStringProvider(), this.parentComponent.createPreferenceStore(), this.singletonComponent.getActiveSession(), createNoticeItemFactory()),
                        new WidgetItemFactory(createMessageInformationDataFactory(), createNoticeItemFactory(), createAvatarSizeProvider(), ActivityInjectorComponent.createMessageColorProvider(this.parentComponent), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.parentComponent.createPreferenceStore()),
                        new VerificationItemFactory(ActivityInjectorComponent.createMessageColorProvider(this.parentComponent), createMessageInformationDataFactory(), createMessageItemAttributesFactory(), createAvatarSizeProvider(), createNoticeItemFactory(), this.parentComponent.createPreferenceStore(), this.singletonComponent.getStringProvider(), this.singletonComponent.getActiveSession()),
                        new CallItemFactory(this.singletonComponent.getActiveSession(), this.parentComponent.createPreferenceStore(), ActivityInjectorComponent.createMessageColorProvider(this.parentComponent), createMessageInformationDataFactory(), createMessageItemAttributesFactory(), createAvatarSizeProvider(), createNoticeItemFactory()),
                        this.singletonComponent.decryptionFailureTracker.get(),
                        new TimelineEventVisibilityHelper(this.parentComponent.createPreferenceStore())),
                this.parentComponent.timelineMediaSizeProviderProvider.get(), new MergedHeaderItemFactory(this.singletonComponent.activeSessionHolder.get(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), createAvatarSizeProvider(), this.parentComponent.createPreferenceStore(), new TimelineEventVisibilityHelper(this.parentComponent.createPreferenceStore())), this.singletonComponent.getActiveSession(), TimelineAsyncHelper.INSTANCE.getBackgroundHandler(), new TimelineEventVisibilityHelper(this.parentComponent.createPreferenceStore()), new ReadReceiptsItemFactory((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), AppComponent.provideDateFormatter(this.singletonComponent)), this.parentComponent.reactionsSummaryFactoryProvider.get(), new NoOpClock());
    }

    /**
     * Each call pairs a dimension converter from the app component with a new
     * TimelineLayoutSettingsProvider over the preferences. The timeline graph calls this many
     * times, directly and through the notice, default and attribute factories, so sizes come from
     * many separate providers reading the same preferences.
     */
    public final AvatarSizeProvider createAvatarSizeProvider() {
        return new AvatarSizeProvider(AppComponent.provideDimensionConverter(this.singletonComponent), new TimelineLayoutSettingsProvider(this.singletonComponent.getVectorPreferences()));
    }

    /**
     * Passes the string and colour providers, date formatter, data store and a new
     * NoticeEventFormatter to the formatter. The HTML renderer is wrapped by DoubleCheck.lazy:
     * nothing is fetched until the formatter calls get() on it, and the first result is then kept
     * for that formatter. Callers are the attribute factory, the room summary item factory, search
     * and the thread list.
     */
    public final DisplayableEventFormatter createDisplayableEventFormatter() {
        return new DisplayableEventFormatter(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), AppComponent.provideDateFormatter(this.singletonComponent), this.singletonComponent.dataStore.get(), createNoticeEventFormatter(), dagger.internal.DoubleCheck.lazy(this.singletonComponent.eventHtmlRenderer));
    }

    /**
     * Used by injectIncomingShareFragment and injectRoomListFragment, each receiving its own
     * instance. A new TypingHelper and DisplayableEventFormatter are built per call, and the
     * application context is fetched directly rather than through a provider.
     */
    public final RoomSummaryItemFactory createRoomSummaryItemFactory() {
        return new RoomSummaryItemFactory(createDisplayableEventFormatter(), AppComponent.provideDateFormatter(this.singletonComponent), new TypingHelper(this.singletonComponent.getStringProvider()), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getActiveSession(), this.singletonComponent.getApplicationContext2());
    }

    /**
     * Wraps a MultiPickerIncomingFiles over the application context and passes the context again
     * as the second argument, through two separate getApplicationContext2 calls. The share
     * fragment and both timeline fragments each get their own handler.
     */
    public final ShareIntentHandler createShareIntentHandler() {
        return new ShareIntentHandler(new MultiPickerIncomingFiles(this.singletonComponent.getApplicationContext2()), this.singletonComponent.getApplicationContext2());
    }

    /**
     * Needs only the avatar renderer. injectSpaceAddRoomFragment calls it three times, giving each
     * of its lists a controller of its own.
     */
    public final AddRoomListController createAddRoomListController() {
        return new AddRoomListController((AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * Every call builds a new UrlMapProvider with its own LocationSharingConfig, plus the active
     * session and the raw service from the app component. Callers are the timeline graph (twice
     * per controller), the message actions sheet and the three location fragments.
     */
    public final UrlMapProvider createUrlMapProvider() {
        return new UrlMapProvider(this.singletonComponent.getActiveSession(), AppComponent.provideRawService(this.singletonComponent), new LocationSharingConfig("YOUR_MAP_API_KEY"));
    }

    /**
     * Sets two fields through the generated setters: a new epoxy controller built from the string
     * provider, and the colour provider. The setters write independent fields, so their order here
     * does not matter, which holds for the multi-field inject methods below as well.
     */
    @Override
    public final void injectAccountDataFragment(AccountDataFragment accountDataFragment) {
        AccountDataFragment_MembersInjector.injectEpoxyController(accountDataFragment, new AccountDataEpoxyController(this.singletonComponent.getStringProvider()));
        AccountDataFragment_MembersInjector.injectColorProvider(accountDataFragment, this.singletonComponent.getColorProvider());
    }

    /**
     * Gives the preview fragment two argument-free controllers, one for the miniature strip and
     * one for the large preview, plus the colour provider and a new NoOpClock. Because the
     * controllers take no dependencies, every injection gets fully independent instances.
     */
    @Override
    public final void injectAttachmentsPreviewFragment(AttachmentsPreviewFragment attachmentsPreviewFragment) {
        AttachmentsPreviewFragment_MembersInjector.injectAttachmentMiniaturePreviewController(attachmentsPreviewFragment, new AttachmentMiniaturePreviewController());
        AttachmentsPreviewFragment_MembersInjector.injectAttachmentBigPreviewController(attachmentsPreviewFragment, new AttachmentBigPreviewController());
        AttachmentsPreviewFragment_MembersInjector.injectColorProvider(attachmentsPreviewFragment, this.singletonComponent.getColorProvider());
        AttachmentsPreviewFragment_MembersInjector.injectClock(attachmentsPreviewFragment, new NoOpClock());
    }

    @Override
    public final void injectBeeperVerificationTroubleshootBottomSheetFragment(BeeperVerificationTroubleshootBottomSheetFragment beeperVerificationTroubleshootBottomSheetFragment) {
    }

    @Override
    public final void injectBeeperVerificationTroubleshootSsssFragment(BeeperVerificationTroubleshootSsssFragment beeperVerificationTroubleshootSsssFragment) {
    }

    /**
     * Fills seventeen fields of this timeline fragment. The controller comes from
     * createTimelineEventController, so each injection pays for a complete new rendering graph,
     * synchronously, on the calling thread. The session, preferences and colour provider passed
     * here are fetched separately from those inside that graph. Whether they match depends only on
     * what the app component returns.
     */
    @Override
    public final void injectBeeperTimelineFragment(BeeperTimelineFragment beeperTimelineFragment) {
        BeeperTimelineFragment_MembersInjector.injectSession(beeperTimelineFragment, this.singletonComponent.getActiveSession());
        BeeperTimelineFragment_MembersInjector.injectAvatarRenderer(beeperTimelineFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        BeeperTimelineFragment_MembersInjector.injectTimelineEventController(beeperTimelineFragment, createTimelineEventController());
        BeeperTimelineFragment_MembersInjector.injectPermalinkHandler(beeperTimelineFragment, this.parentComponent.createPermalinkHandler());
        BeeperTimelineFragment_MembersInjector.injectVectorPreferences(beeperTimelineFragment, this.singletonComponent.getVectorPreferences());
        BeeperTimelineFragment_MembersInjector.injectColorProvider(beeperTimelineFragment, this.singletonComponent.getColorProvider());
        // The user preferences slot receives the activity component's preference store, from a
        // call made here separately from the many createPreferenceStore calls inside the
        // controller graph above.
        BeeperTimelineFragment_MembersInjector.injectUserPreferencesProvider(beeperTimelineFragment, this.parentComponent.createPreferenceStore());
        BeeperTimelineFragment_MembersInjector.injectBeeperNotifier(beeperTimelineFragment, this.singletonComponent.beeperNotifier.get());
        BeeperTimelineFragment_MembersInjector.injectImageContentRenderer(beeperTimelineFragment, this.parentComponent.createImageContentRenderer());
        BeeperTimelineFragment_MembersInjector.injectRoomDetailPendingActionStore(beeperTimelineFragment, this.singletonComponent.roomDetailPendingActionStore.get());
        BeeperTimelineFragment_MembersInjector.injectCallManager(beeperTimelineFragment, this.singletonComponent.webRtcCallManager.get());
        BeeperTimelineFragment_MembersInjector.injectAudioMessagePlaybackTracker(beeperTimelineFragment, this.singletonComponent.audioMessagePlaybackTracker.get());
        BeeperTimelineFragment_MembersInjector.injectShareIntentHandler(beeperTimelineFragment, createShareIntentHandler());
        // This NoOpClock is separate from the ones inside the timeline controller graph built a few
        // lines above.
        BeeperTimelineFragment_MembersInjector.injectClock(beeperTimelineFragment, new NoOpClock());
        BeeperTimelineFragment_MembersInjector.injectBuildMeta(beeperTimelineFragment, this.singletonComponent.buildMeta.get());
        // GalleryMediaProvider gets the context through Hilt's ApplicationContextModule factory
        // over the app module, the same route the ImageLoader instances in the timeline graph use,
        // rather than getApplicationContext2.
        BeeperTimelineFragment_MembersInjector.injectGalleryMediaProvider(beeperTimelineFragment, new GalleryMediaProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)));
        BeeperTimelineFragment_MembersInjector.injectBeeperConfiguration(beeperTimelineFragment, this.singletonComponent.growthbookConfiguration.get());
    }

    @Override
    public final void injectBootstrapBottomSheet(BootstrapBottomSheet bootstrapBottomSheet) {
    }

    @Override
    public final void injectBootstrapConclusionFragment(BootstrapConclusionFragment bootstrapConclusionFragment) {
        BootstrapConclusionFragment_MembersInjector.injectColorProvider(bootstrapConclusionFragment, this.singletonComponent.getColorProvider());
    }

    @Override
    public final void injectBootstrapConfirmPassphraseFragment(BootstrapConfirmPassphraseFragment bootstrapConfirmPassphraseFragment) {
    }

    /**
     * Only the locale provider is injected, fetched with getVectorLocaleProvider. Other screens,
     * such as the locale picker and preferences fragment, read vectorLocale.get() instead, which
     * is a separate accessor on the app component.
     */
    @Override
    public final void injectBootstrapEnterPassphraseFragment(BootstrapEnterPassphraseFragment bootstrapEnterPassphraseFragment) {
        BootstrapEnterPassphraseFragment_MembersInjector.injectVectorLocale(bootstrapEnterPassphraseFragment, this.singletonComponent.getVectorLocaleProvider());
    }

    @Override
    public final void injectBootstrapMigrateBackupFragment(BootstrapMigrateBackupFragment bootstrapMigrateBackupFragment) {
        BootstrapMigrateBackupFragment_MembersInjector.injectColorProvider(bootstrapMigrateBackupFragment, this.singletonComponent.getColorProvider());
    }

    @Override
    public final void injectBootstrapReAuthFragment(BootstrapReAuthFragment bootstrapReAuthFragment) {
    }

    @Override
    public final void injectBootstrapSaveRecoveryKeyFragment(BootstrapSaveRecoveryKeyFragment bootstrapSaveRecoveryKeyFragment) {
    }

    @Override
    public final void injectBootstrapSetupRecoveryKeyFragment(BootstrapSetupRecoveryKeyFragment bootstrapSetupRecoveryKeyFragment) {
    }

    @Override
    public final void injectBootstrapWaitingFragment(BootstrapWaitingFragment bootstrapWaitingFragment) {
    }

    /**
     * Each injection gets a new BreadcrumbsController built around the avatar renderer alone.
     */
    @Override
    public final void injectBreadcrumbsFragment(BreadcrumbsFragment breadcrumbsFragment) {
        BreadcrumbsFragment_MembersInjector.injectBreadcrumbsController(breadcrumbsFragment, new BreadcrumbsController((AvatarRenderer) this.singletonComponent.avatarRenderer.get()));
    }

    /**
     * DefaultVectorFeatures is constructed directly instead of being taken from a component. Each
     * of the six places in this class that use it gets its own instance: here, labs, notification
     * preferences, the troubleshoot factory, preferences and security settings.
     */
    @Override
    public final void injectCallControlsBottomSheet(CallControlsBottomSheet callControlsBottomSheet) {
        CallControlsBottomSheet_MembersInjector.injectVectorFeatures(callControlsBottomSheet, new DefaultVectorFeatures());
    }

    /**
     * Same locale accessor as the bootstrap passphrase screen: getVectorLocaleProvider is called
     * at injection time and its result is stored on the dial pad sheet.
     */
    @Override
    public final void injectCallDialPadBottomSheet(CallDialPadBottomSheet callDialPadBottomSheet) {
        CallDialPadBottomSheet_MembersInjector.injectVectorLocale(callDialPadBottomSheet, this.singletonComponent.getVectorLocaleProvider());
    }

    @Override
    public final void injectChooseLiveDurationBottomSheet(ChooseLiveDurationBottomSheet chooseLiveDurationBottomSheet) {
    }

    /**
     * Only the string provider is injected; the fragment builds its own texts from it.
     */
    @Override
    public final void injectChoosePrivateSpaceTypeFragment(ChoosePrivateSpaceTypeFragment choosePrivateSpaceTypeFragment) {
        ChoosePrivateSpaceTypeFragment_MembersInjector.injectStringProvider(choosePrivateSpaceTypeFragment, this.singletonComponent.getStringProvider());
    }

    @Override
    public final void injectChooseSpaceTypeFragment(ChooseSpaceTypeFragment chooseSpaceTypeFragment) {
    }

    /**
     * A new poll creation controller per injection, from the string and colour providers.
     */
    @Override
    public final void injectCreatePollFragment(CreatePollFragment createPollFragment) {
        CreatePollFragment_MembersInjector.injectController(createPollFragment, new CreatePollController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    /**
     * Both controllers get their own RoomAliasErrorFormatter, each from a separate
     * getStringProvider call, and only the room controller also receives preferences. The
     * gallery-or-camera helper factory is new per injection.
     */
    @Override
    public final void injectCreateRoomFragment(CreateRoomFragment createRoomFragment) {
        CreateRoomFragment_MembersInjector.injectCreateRoomController(createRoomFragment, new CreateRoomController(this.singletonComponent.getStringProvider(), new RoomAliasErrorFormatter(this.singletonComponent.getStringProvider()), this.singletonComponent.getVectorPreferences()));
        CreateRoomFragment_MembersInjector.injectCreateSpaceController(createRoomFragment, new CreateSubSpaceController(this.singletonComponent.getStringProvider(), new RoomAliasErrorFormatter(this.singletonComponent.getStringProvider())));
        CreateRoomFragment_MembersInjector.injectGalleryOrCameraDialogHelperFactory(createRoomFragment, createGalleryOrCameraDialogHelperFactory());
    }

    @Override
    public final void injectDeviceListBottomSheet(DeviceListBottomSheet deviceListBottomSheet) {
    }

    /**
     * The three space-creation steps (3pid invites here, then default rooms and details) each get
     * a new epoxy controller built from strings and colours. The details step differs by taking
     * the avatar renderer and an alias error formatter instead of colours.
     */
    @Override
    public final void injectCreateSpaceAdd3pidInvitesFragment(CreateSpaceAdd3pidInvitesFragment createSpaceAdd3pidInvitesFragment) {
        CreateSpaceAdd3pidInvitesFragment_MembersInjector.injectEpoxyController(createSpaceAdd3pidInvitesFragment, new SpaceAdd3pidEpoxyController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    @Override
    public final void injectCreateSpaceDefaultRoomsFragment(CreateSpaceDefaultRoomsFragment createSpaceDefaultRoomsFragment) {
        CreateSpaceDefaultRoomsFragment_MembersInjector.injectEpoxyController(createSpaceDefaultRoomsFragment, new SpaceDefaultRoomEpoxyController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    /**
     * Besides its controller, the details step gets a gallery-or-camera helper factory, new per
     * injection like those for room creation and the settings screens.
     */
    @Override
    public final void injectCreateSpaceDetailsFragment(CreateSpaceDetailsFragment createSpaceDetailsFragment) {
        CreateSpaceDetailsFragment_MembersInjector.injectEpoxyController(createSpaceDetailsFragment, new SpaceDetailEpoxyController(this.singletonComponent.getStringProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), new RoomAliasErrorFormatter(this.singletonComponent.getStringProvider())));
        CreateSpaceDetailsFragment_MembersInjector.injectGalleryOrCameraDialogHelperFactory(createSpaceDetailsFragment, createGalleryOrCameraDialogHelperFactory());
    }

    /**
     * The controller's dimension converter comes from AppComponent.provideDimensionConverter, a
     * static helper called with the component. It is called afresh at each use, as everywhere in
     * this class.
     */
    @Override
    public final void injectCrossSigningSettingsFragment(CrossSigningSettingsFragment crossSigningSettingsFragment) {
        CrossSigningSettingsFragment_MembersInjector.injectController(crossSigningSettingsFragment, new CrossSigningSettingsController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), AppComponent.provideDimensionConverter(this.singletonComponent)));
    }

    @Override
    public final void injectDeviceListFragment(DeviceListFragment deviceListFragment) {
        DeviceListFragment_MembersInjector.injectDimensionConverter(deviceListFragment, AppComponent.provideDimensionConverter(this.singletonComponent));
        // The fragment and its controller both receive the value from provideDimensionConverter, through
        // two separate calls.
        DeviceListFragment_MembersInjector.injectEpoxyController(deviceListFragment, new DeviceListEpoxyController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), AppComponent.provideDimensionConverter(this.singletonComponent), this.singletonComponent.getVectorPreferences()));
    }

    /**
     * Same shape as the device list injection but with DeviceTrustInfoEpoxyController. Both
     * controllers take strings, colours, a dimension converter and preferences in that order, and
     * the fragment gets its own converter from a separate call.
     */
    @Override
    public final void injectDeviceTrustInfoActionFragment(DeviceTrustInfoActionFragment deviceTrustInfoActionFragment) {
        DeviceTrustInfoActionFragment_MembersInjector.injectDimensionConverter(deviceTrustInfoActionFragment, AppComponent.provideDimensionConverter(this.singletonComponent));
        DeviceTrustInfoActionFragment_MembersInjector.injectEpoxyController(deviceTrustInfoActionFragment, new DeviceTrustInfoEpoxyController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), AppComponent.provideDimensionConverter(this.singletonComponent), this.singletonComponent.getVectorPreferences()));
    }

    /**
     * The bottom sheet's controller is new per injection and needs only the string and colour
     * providers.
     */
    @Override
    public final void injectDeviceVerificationInfoBottomSheet(DeviceVerificationInfoBottomSheet deviceVerificationInfoBottomSheet) {
        DeviceVerificationInfoBottomSheet_MembersInjector.injectController(deviceVerificationInfoBottomSheet, new DeviceVerificationInfoBottomSheetController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    /**
     * The read receipts controller gets the date formatter, the active session current at
     * injection time and the cast avatar renderer, in that order.
     */
    @Override
    public final void injectDisplayReadReceiptsBottomSheet(DisplayReadReceiptsBottomSheet displayReadReceiptsBottomSheet) {
        DisplayReadReceiptsBottomSheet_MembersInjector.injectEpoxyController(displayReadReceiptsBottomSheet, new DisplayReadReceiptsController(AppComponent.provideDateFormatter(this.singletonComponent), this.singletonComponent.getActiveSession(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get()));
    }

    /**
     * EmojiRecyclerAdapter has no dependencies, so this is a plain construction and every chooser
     * fragment gets its own adapter.
     */
    @Override
    public final void injectEmojiChooserFragment(EmojiChooserFragment emojiChooserFragment) {
        EmojiChooserFragment_MembersInjector.injectEmojiRecyclerAdapter(emojiChooserFragment, new EmojiRecyclerAdapter());
    }

    /**
     * The search controller takes the string provider and the value of sessionStore.get(),
     * resolved when injection runs.
     */
    @Override
    public final void injectEmojiSearchResultFragment(EmojiSearchResultFragment emojiSearchResultFragment) {
        EmojiSearchResultFragment_MembersInjector.injectEpoxyController(emojiSearchResultFragment, new EmojiSearchResultController(this.singletonComponent.getStringProvider(), this.singletonComponent.sessionStore.get()));
    }

    /**
     * The font list controller depends only on strings; the chosen scale is read elsewhere through
     * the font scale preferences.
     */
    @Override
    public final void injectFontScaleSettingFragment(FontScaleSettingFragment fontScaleSettingFragment) {
        FontScaleSettingFragment_MembersInjector.injectFontListController(fontScaleSettingFragment, new FontScaleSettingController(this.singletonComponent.getStringProvider()));
    }

    /**
     * The paged controller gets the date formatter and colour provider; paging state lives in the
     * new controller, not in anything shared.
     */
    @Override
    public final void injectGossipingEventsPaperTrailFragment(GossipingEventsPaperTrailFragment gossipingEventsPaperTrailFragment) {
        GossipingEventsPaperTrailFragment_MembersInjector.injectEpoxyController(gossipingEventsPaperTrailFragment, new GossipingTrailPagedEpoxyController(AppComponent.provideDateFormatter(this.singletonComponent), this.singletonComponent.getColorProvider()));
    }

    /**
     * Fills eight fields. The alert manager, call manager and space state handler come from app
     * component providers fetched here. The session is captured as it is at injection time, so the
     * fragment holds whichever session was active then.
     */
    @Override
    public final void injectHomeDetailFragment(HomeDetailFragment homeDetailFragment) {
        HomeDetailFragment_MembersInjector.injectAvatarRenderer(homeDetailFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        HomeDetailFragment_MembersInjector.injectColorProvider(homeDetailFragment, this.singletonComponent.getColorProvider());
        HomeDetailFragment_MembersInjector.injectAlertManager(homeDetailFragment, this.singletonComponent.popupAlertManager.get());
        HomeDetailFragment_MembersInjector.injectCallManager(homeDetailFragment, this.singletonComponent.webRtcCallManager.get());
        HomeDetailFragment_MembersInjector.injectVectorPreferences(homeDetailFragment, this.singletonComponent.getVectorPreferences());
        HomeDetailFragment_MembersInjector.injectSpaceStateHandler(homeDetailFragment, this.singletonComponent.spaceStateHandler.get());
        HomeDetailFragment_MembersInjector.injectVectorLocale(homeDetailFragment, this.singletonComponent.getVectorLocaleProvider());
        HomeDetailFragment_MembersInjector.injectSession(homeDetailFragment, this.singletonComponent.getActiveSession());
    }

    /**
     * The incoming requests controller needs only the date formatter, unlike the outgoing one
     * below, which takes no arguments.
     */
    @Override
    public final void injectIncomingKeyRequestListFragment(IncomingKeyRequestListFragment incomingKeyRequestListFragment) {
        IncomingKeyRequestListFragment_MembersInjector.injectEpoxyController(incomingKeyRequestListFragment, new IncomingKeyRequestPagedController(AppComponent.provideDateFormatter(this.singletonComponent)));
    }

    /**
     * The share controller wraps its own RoomSummaryItemFactory, and the fragment also gets its
     * own ShareIntentHandler. Nothing here is shared with the room list or timeline fragments.
     */
    @Override
    public final void injectIncomingShareFragment(IncomingShareFragment incomingShareFragment) {
        IncomingShareFragment_MembersInjector.injectIncomingShareController(incomingShareFragment, new IncomingShareController(createRoomSummaryItemFactory(), this.singletonComponent.getStringProvider()));
        IncomingShareFragment_MembersInjector.injectShareIntentHandler(incomingShareFragment, createShareIntentHandler());
    }

    /**
     * Receives the holder object from activeSessionHolder.get() rather than a session value as
     * getActiveSession would give.
     */
    @Override
    public final void injectInviteRoomSpaceChooserBottomSheet(InviteRoomSpaceChooserBottomSheet inviteRoomSpaceChooserBottomSheet) {
        InviteRoomSpaceChooserBottomSheet_MembersInjector.injectActiveSessionHolder(inviteRoomSpaceChooserBottomSheet, this.singletonComponent.activeSessionHolder.get());
    }

    /**
     * Only the error formatter is injected, fetched at injection time.
     */
    @Override
    public final void injectJoinReplacementRoomBottomSheet(JoinReplacementRoomBottomSheet joinReplacementRoomBottomSheet) {
        JoinReplacementRoomBottomSheet_MembersInjector.injectErrorFormatter(joinReplacementRoomBottomSheet, this.singletonComponent.getErrorFormatter());
    }

    /**
     * The key requests screen's only dependency is a new NoOpClock.
     */
    @Override
    public final void injectKeyRequestsFragment(KeyRequestsFragment keyRequestsFragment) {
        KeyRequestsFragment_MembersInjector.injectClock(keyRequestsFragment, new NoOpClock());
    }

    @Override
    public final void injectKeysBackupRestoreFromKeyFragment(KeysBackupRestoreFromKeyFragment keysBackupRestoreFromKeyFragment) {
    }

    @Override
    public final void injectKeysBackupRestoreFromPassphraseFragment(KeysBackupRestoreFromPassphraseFragment keysBackupRestoreFromPassphraseFragment) {
    }

    @Override
    public final void injectKeysBackupRestoreSuccessFragment(KeysBackupRestoreSuccessFragment keysBackupRestoreSuccessFragment) {
    }

    /**
     * The settings controller is given the active session current at injection time, with the
     * string provider and preferences.
     */
    @Override
    public final void injectKeysBackupSettingsFragment(KeysBackupSettingsFragment keysBackupSettingsFragment) {
        KeysBackupSettingsFragment_MembersInjector.injectKeysBackupSettingsRecyclerViewController(keysBackupSettingsFragment, new KeysBackupSettingsRecyclerViewController(this.singletonComponent.getStringProvider(), this.singletonComponent.getVectorPreferences(), this.singletonComponent.getActiveSession()));
    }

    @Override
    public final void injectKeysBackupSetupStep1Fragment(KeysBackupSetupStep1Fragment keysBackupSetupStep1Fragment) {
    }

    @Override
    public final void injectKeysBackupSetupStep2Fragment(KeysBackupSetupStep2Fragment keysBackupSetupStep2Fragment) {
        KeysBackupSetupStep2Fragment_MembersInjector.injectVectorLocale(keysBackupSetupStep2Fragment, this.singletonComponent.getVectorLocaleProvider());
    }

    @Override
    public final void injectKeysBackupSetupStep3Fragment(KeysBackupSetupStep3Fragment keysBackupSetupStep3Fragment) {
    }

    /**
     * Two separate AppFlavorLegals instances are made: one inside the controller and one set on
     * the fragment itself. The controller also receives its own legals object built from the
     * string provider, plus resources and the error formatter.
     */
    @Override
    public final void injectLegalsFragment(LegalsFragment legalsFragment) {
        LegalsFragment_MembersInjector.injectController(legalsFragment, new LegalsController(this.singletonComponent.getStringProvider(), this.singletonComponent.getResources2(), new ElementLegals(this.singletonComponent.getStringProvider()), this.singletonComponent.getErrorFormatter(), new AppFlavorLegals()));
        LegalsFragment_MembersInjector.injectFlavorLegals(legalsFragment, new AppFlavorLegals());
    }

    /**
     * The map fragment gets a new UrlMapProvider, a bottom sheet controller with its own NoOpClock
     * and date formatter, and a dimension converter from its own static-helper call.
     */
    @Override
    public final void injectLiveLocationMapViewFragment(LiveLocationMapViewFragment liveLocationMapViewFragment) {
        LiveLocationMapViewFragment_MembersInjector.injectUrlMapProvider(liveLocationMapViewFragment, createUrlMapProvider());
        LiveLocationMapViewFragment_MembersInjector.injectBottomSheetController(liveLocationMapViewFragment, new LiveLocationBottomSheetController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), AppComponent.provideDateFormatter(this.singletonComponent), this.singletonComponent.getStringProvider(), new NoOpClock()));
        LiveLocationMapViewFragment_MembersInjector.injectDimensionConverter(liveLocationMapViewFragment, AppComponent.provideDimensionConverter(this.singletonComponent));
    }

    /**
     * The picker controller reads vectorLocale.get(), not getVectorLocaleProvider, along with
     * preferences, strings and the error formatter.
     */
    @Override
    public final void injectLocalePickerFragment(LocalePickerFragment localePickerFragment) {
        LocalePickerFragment_MembersInjector.injectController(localePickerFragment, new LocalePickerController(this.singletonComponent.getVectorPreferences(), this.singletonComponent.getStringProvider(), this.singletonComponent.getErrorFormatter(), this.singletonComponent.vectorLocale.get()));
    }

    /**
     * The preview gets its own URL map provider and the location pin provider's current value.
     */
    @Override
    public final void injectLocationPreviewFragment(LocationPreviewFragment locationPreviewFragment) {
        LocationPreviewFragment_MembersInjector.injectUrlMapProvider(locationPreviewFragment, createUrlMapProvider());
        LocationPreviewFragment_MembersInjector.injectLocationPinProvider(locationPreviewFragment, this.singletonComponent.locationPinProvider.get());
    }

    /**
     * Four fields: a new URL map provider, the cast avatar renderer, the matrix item colour
     * provider and preferences.
     */
    @Override
    public final void injectLocationSharingFragment(LocationSharingFragment locationSharingFragment) {
        LocationSharingFragment_MembersInjector.injectUrlMapProvider(locationSharingFragment, createUrlMapProvider());
        LocationSharingFragment_MembersInjector.injectAvatarRenderer(locationSharingFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        LocationSharingFragment_MembersInjector.injectMatrixItemColorProvider(locationSharingFragment, this.singletonComponent.matrixItemColorProvider.get());
        LocationSharingFragment_MembersInjector.injectVectorPreferences(locationSharingFragment, this.singletonComponent.getVectorPreferences());
    }

    @Override
    public final void injectLoadingFragment(LoadingFragment loadingFragment) {
    }

    /**
     * AssetReader is built over the application context per injection; the web login fragment
     * below gets a separate one in the same way.
     */
    @Override
    public final void injectLoginCaptchaFragment(LoginCaptchaFragment loginCaptchaFragment) {
        LoginCaptchaFragment_MembersInjector.injectAssetReader(loginCaptchaFragment, new AssetReader(this.singletonComponent.getApplicationContext2()));
    }

    @Override
    public final void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public final void injectLoginGenericTextInputFormFragment(LoginGenericTextInputFormFragment loginGenericTextInputFormFragment) {
    }

    @Override
    public final void injectLoginResetPasswordFragment(LoginResetPasswordFragment loginResetPasswordFragment) {
    }

    @Override
    public final void injectLoginResetPasswordMailConfirmationFragment(LoginResetPasswordMailConfirmationFragment loginResetPasswordMailConfirmationFragment) {
    }

    @Override
    public final void injectLoginResetPasswordSuccessFragment(LoginResetPasswordSuccessFragment loginResetPasswordSuccessFragment) {
    }

    @Override
    public final void injectLoginServerSelectionFragment(LoginServerSelectionFragment loginServerSelectionFragment) {
    }

    /**
     * Only build metadata is injected, from the buildMeta provider.
     */
    @Override
    public final void injectLoginServerUrlFormFragment(LoginServerUrlFormFragment loginServerUrlFormFragment) {
        LoginServerUrlFormFragment_MembersInjector.injectBuildMeta(loginServerUrlFormFragment, this.singletonComponent.buildMeta.get());
    }

    @Override
    public final void injectLoginSignUpSignInSelectionFragment(LoginSignUpSignInSelectionFragment loginSignUpSignInSelectionFragment) {
    }

    /**
     * Preferences and build metadata are set; both are fetched when injection runs.
     */
    @Override
    public final void injectLoginSplashFragment(LoginSplashFragment loginSplashFragment) {
        LoginSplashFragment_MembersInjector.injectVectorPreferences(loginSplashFragment, this.singletonComponent.getVectorPreferences());
        LoginSplashFragment_MembersInjector.injectBuildMeta(loginSplashFragment, this.singletonComponent.buildMeta.get());
    }

    @Override
    public final void injectLoginWaitForEmailFragment(LoginWaitForEmailFragment loginWaitForEmailFragment) {
    }

    @Override
    public final void injectLoginWebFragment(LoginWebFragment loginWebFragment) {
        LoginWebFragment_MembersInjector.injectAssetReader(loginWebFragment, new AssetReader(this.singletonComponent.getApplicationContext2()));
    }

    /**
     * The matrix-to sheet and its two fragments each receive the cast avatar renderer. Only the
     * room/space fragment also gets a SpaceCardRenderer, built from a second avatarRenderer.get()
     * call and the string provider.
     */
    @Override
    public final void injectMatrixToBottomSheet(MatrixToBottomSheet matrixToBottomSheet) {
        MatrixToBottomSheet_MembersInjector.injectAvatarRenderer(matrixToBottomSheet, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    @Override
    public final void injectMatrixToRoomSpaceFragment(MatrixToRoomSpaceFragment matrixToRoomSpaceFragment) {
        MatrixToRoomSpaceFragment_MembersInjector.injectAvatarRenderer(matrixToRoomSpaceFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        MatrixToRoomSpaceFragment_MembersInjector.injectSpaceCardRenderer(matrixToRoomSpaceFragment, new SpaceCardRenderer((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider()));
    }

    @Override
    public final void injectMatrixToUserFragment(MatrixToUserFragment matrixToUserFragment) {
        MatrixToUserFragment_MembersInjector.injectAvatarRenderer(matrixToUserFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    @Override
    public final void injectMenuNoOp() {
    }

    @Override
    public final void injectDialogNoOp() {
    }

    /**
     * Builds the message actions controller from thirteen positional arguments. The SpanUtils and
     * EventDetailsFormatter are new here, the first over the data store and the second over the
     * application context. The URL map provider comes from createUrlMapProvider.
     */
    @Override
    public final void injectMessageActionsBottomSheet(MessageActionsBottomSheet messageActionsBottomSheet) {
        MessageActionsBottomSheet_MembersInjector.injectMessageActionsEpoxyController(messageActionsBottomSheet, new MessageActionsEpoxyController(this.singletonComponent.getActiveSession(), this.singletonComponent.getStringProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.sessionStore.get(), this.parentComponent.createImageContentRenderer(), AppComponent.provideDimensionConverter(this.singletonComponent), this.singletonComponent.getErrorFormatter(), new SpanUtils(this.singletonComponent.dataStore.get()), new EventDetailsFormatter(this.singletonComponent.getApplicationContext2()), this.singletonComponent.getVectorPreferences(), AppComponent.provideDateFormatter(this.singletonComponent), createUrlMapProvider(), this.singletonComponent.locationPinProvider.get()));
    }

    @Override
    public final void injectMigrateRoomBottomSheet(MigrateRoomBottomSheet migrateRoomBottomSheet) {
        MigrateRoomBottomSheet_MembersInjector.injectErrorFormatter(migrateRoomBottomSheet, this.singletonComponent.getErrorFormatter());
    }

    /**
     * Fills fourteen fields and, like the other timeline fragment, triggers a full
     * createTimelineEventController build. Compared with that fragment it omits the permalink
     * handler, user preferences, pending action store and call manager, and adds a date formatter.
     */
    @Override
    public final void injectNativeSMSRoomTimelineFragment(NativeSMSRoomTimelineFragment nativeSMSRoomTimelineFragment) {
        NativeSMSRoomTimelineFragment_MembersInjector.injectSession(nativeSMSRoomTimelineFragment, this.singletonComponent.getActiveSession());
        NativeSMSRoomTimelineFragment_MembersInjector.injectAvatarRenderer(nativeSMSRoomTimelineFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        NativeSMSRoomTimelineFragment_MembersInjector.injectTimelineEventController(nativeSMSRoomTimelineFragment, createTimelineEventController());
        NativeSMSRoomTimelineFragment_MembersInjector.injectVectorPreferences(nativeSMSRoomTimelineFragment, this.singletonComponent.getVectorPreferences());
        NativeSMSRoomTimelineFragment_MembersInjector.injectColorProvider(nativeSMSRoomTimelineFragment, this.singletonComponent.getColorProvider());
        NativeSMSRoomTimelineFragment_MembersInjector.injectBeeperNotifier(nativeSMSRoomTimelineFragment, this.singletonComponent.beeperNotifier.get());
        NativeSMSRoomTimelineFragment_MembersInjector.injectImageContentRenderer(nativeSMSRoomTimelineFragment, this.parentComponent.createImageContentRenderer());
        NativeSMSRoomTimelineFragment_MembersInjector.injectAudioMessagePlaybackTracker(nativeSMSRoomTimelineFragment, this.singletonComponent.audioMessagePlaybackTracker.get());
        NativeSMSRoomTimelineFragment_MembersInjector.injectShareIntentHandler(nativeSMSRoomTimelineFragment, createShareIntentHandler());
        NativeSMSRoomTimelineFragment_MembersInjector.injectClock(nativeSMSRoomTimelineFragment, new NoOpClock());
        NativeSMSRoomTimelineFragment_MembersInjector.injectBuildMeta(nativeSMSRoomTimelineFragment, this.singletonComponent.buildMeta.get());
        NativeSMSRoomTimelineFragment_MembersInjector.injectGalleryMediaProvider(nativeSMSRoomTimelineFragment, new GalleryMediaProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)));
        NativeSMSRoomTimelineFragment_MembersInjector.injectDateFormatter(nativeSMSRoomTimelineFragment, AppComponent.provideDateFormatter(this.singletonComponent));
        NativeSMSRoomTimelineFragment_MembersInjector.injectBeeperConfiguration(nativeSMSRoomTimelineFragment, this.singletonComponent.growthbookConfiguration.get());
    }

    /**
     * OutgoingKeyRequestPagedController takes no arguments, so each injection simply gets a new
     * one.
     */
    @Override
    public final void injectOutgoingKeyRequestListFragment(OutgoingKeyRequestListFragment outgoingKeyRequestListFragment) {
        OutgoingKeyRequestListFragment_MembersInjector.injectEpoxyController(outgoingKeyRequestListFragment, new OutgoingKeyRequestPagedController());
    }

    @Override
    public final void injectQrCodeScannerFragment(QrCodeScannerFragment qrCodeScannerFragment) {
    }

    @Override
    public final void injectQuadSLoadingFragment(QuadSLoadingFragment quadSLoadingFragment) {
    }

    /**
     * The terms controller needs only the error formatter.
     */
    @Override
    public final void injectReviewTermsFragment(ReviewTermsFragment reviewTermsFragment) {
        ReviewTermsFragment_MembersInjector.injectTermsController(reviewTermsFragment, new TermsController(this.singletonComponent.getErrorFormatter()));
    }

    /**
     * The view pool comes from the activity component's recyclerViewPoolProvider. The history
     * visibility, join rule and room list quick action sheets read the same provider.
     */
    @Override
    public final void injectRoomAliasBottomSheet(RoomAliasBottomSheet roomAliasBottomSheet) {
        RoomAliasBottomSheet_MembersInjector.injectSharedViewPool(roomAliasBottomSheet, this.parentComponent.recyclerViewPoolProvider.get());
        RoomAliasBottomSheet_MembersInjector.injectController(roomAliasBottomSheet, new RoomAliasBottomSheetController());
    }

    /**
     * The alias controller takes strings, the error formatter, colours and a new
     * RoomAliasErrorFormatter; the fragment separately receives the avatar renderer.
     */
    @Override
    public final void injectRoomAliasFragment(RoomAliasFragment roomAliasFragment) {
        RoomAliasFragment_MembersInjector.injectController(roomAliasFragment, new RoomAliasController(this.singletonComponent.getStringProvider(), this.singletonComponent.getErrorFormatter(), this.singletonComponent.getColorProvider(), new RoomAliasErrorFormatter(this.singletonComponent.getStringProvider())));
        RoomAliasFragment_MembersInjector.injectAvatarRenderer(roomAliasFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * A new RoomMemberSummaryFilter is made for this controller; the member list and space people
     * controllers each get their own as well.
     */
    @Override
    public final void injectRoomBannedMemberListFragment(RoomBannedMemberListFragment roomBannedMemberListFragment) {
        RoomBannedMemberListFragment_MembersInjector.injectRoomMemberListController(roomBannedMemberListFragment, new RoomBannedMemberListController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), new RoomMemberSummaryFilter()));
        RoomBannedMemberListFragment_MembersInjector.injectAvatarRenderer(roomBannedMemberListFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    @Override
    public final void injectRoomDevToolEditFragment(RoomDevToolEditFragment roomDevToolEditFragment) {
    }

    /**
     * The developer tool root, send form and state list controllers are each built new from the
     * string provider, with colours added for the state list.
     */
    @Override
    public final void injectRoomDevToolFragment(RoomDevToolFragment roomDevToolFragment) {
        RoomDevToolFragment_MembersInjector.injectEpoxyController(roomDevToolFragment, new RoomDevToolRootController(this.singletonComponent.getStringProvider()));
    }

    @Override
    public final void injectRoomDevToolSendFormFragment(RoomDevToolSendFormFragment roomDevToolSendFormFragment) {
        RoomDevToolSendFormFragment_MembersInjector.injectEpoxyController(roomDevToolSendFormFragment, new RoomDevToolSendFormController(this.singletonComponent.getStringProvider()));
    }

    @Override
    public final void injectRoomDevToolStateEventListFragment(RoomDevToolStateEventListFragment roomDevToolStateEventListFragment) {
        RoomDevToolStateEventListFragment_MembersInjector.injectEpoxyController(roomDevToolStateEventListFragment, new RoomStateListController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    /**
     * Unlike most methods here, this one writes sharedViewPool as a plain field instead of going
     * through a members injector. The sheet's class sits in another package, so that field has to
     * stay public for this line to compile.
     */
    @Override
    public final void injectRoomHistoryVisibilityBottomSheet(RoomHistoryVisibilityBottomSheet roomHistoryVisibilityBottomSheet) {
        roomHistoryVisibilityBottomSheet.sharedViewPool = this.parentComponent.recyclerViewPoolProvider.get();
        RoomHistoryVisibilityBottomSheet_MembersInjector.injectController(roomHistoryVisibilityBottomSheet, new RoomHistoryVisibilityController(new RoomHistoryVisibilityFormatter(this.singletonComponent.getStringProvider()), this.singletonComponent.getStringProvider()));
    }

    /**
     * Uses the same direct field write as the history visibility sheet. The controller also gets a
     * DrawableProvider over the application context, new per injection.
     */
    @Override
    public final void injectRoomJoinRuleBottomSheet(RoomJoinRuleBottomSheet roomJoinRuleBottomSheet) {
        roomJoinRuleBottomSheet.sharedViewPool = this.parentComponent.recyclerViewPoolProvider.get();
        RoomJoinRuleBottomSheet_MembersInjector.injectController(roomJoinRuleBottomSheet, new RoomJoinRuleController(this.singletonComponent.getStringProvider(), new DrawableProvider(this.singletonComponent.getApplicationContext2())));
    }

    /**
     * The avatar renderer is fetched twice, once for the restricted-choice controller and once for
     * the fragment's own field.
     */
    @Override
    public final void injectRoomJoinRuleChooseRestrictedFragment(RoomJoinRuleChooseRestrictedFragment roomJoinRuleChooseRestrictedFragment) {
        RoomJoinRuleChooseRestrictedFragment_MembersInjector.injectController(roomJoinRuleChooseRestrictedFragment, new ChooseRestrictedController(this.singletonComponent.getStringProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get()));
        RoomJoinRuleChooseRestrictedFragment_MembersInjector.injectAvatarRenderer(roomJoinRuleChooseRestrictedFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * The advanced join rule controller takes strings, colours and the avatar renderer; the
     * fragment also keeps its own avatar renderer reference.
     */
    @Override
    public final void injectRoomJoinRuleFragment(RoomJoinRuleFragment roomJoinRuleFragment) {
        RoomJoinRuleFragment_MembersInjector.injectController(roomJoinRuleFragment, new RoomJoinRuleAdvancedController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get()));
        RoomJoinRuleFragment_MembersInjector.injectAvatarRenderer(roomJoinRuleFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * The paged controller factory wraps a new RoomSummaryItemFactory and the font scale
     * preferences. The footer controller takes no arguments. The session is the one active at
     * injection time.
     */
    @Override
    public final void injectRoomListFragment(RoomListFragment roomListFragment) {
        RoomListFragment_MembersInjector.injectPagedControllerFactory(roomListFragment, new RoomSummaryPagedControllerFactory(createRoomSummaryItemFactory(), this.singletonComponent.getFontScalePreferences()));
        RoomListFragment_MembersInjector.injectFooterController(roomListFragment, new RoomListFooterController());
        RoomListFragment_MembersInjector.injectStringProvider(roomListFragment, this.singletonComponent.getStringProvider());
        RoomListFragment_MembersInjector.injectSession(roomListFragment, this.singletonComponent.getActiveSession());
    }

    /**
     * Four fields: the pool from the activity component, a new quick actions controller, the
     * navigator and the error formatter.
     */
    @Override
    public final void injectRoomListQuickActionsBottomSheet(RoomListQuickActionsBottomSheet roomListQuickActionsBottomSheet) {
        RoomListQuickActionsBottomSheet_MembersInjector.injectSharedViewPool(roomListQuickActionsBottomSheet, this.parentComponent.recyclerViewPoolProvider.get());
        RoomListQuickActionsBottomSheet_MembersInjector.injectRoomListActionsEpoxyController(roomListQuickActionsBottomSheet, new RoomListQuickActionsEpoxyController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getColorProvider(), this.singletonComponent.getStringProvider(), this.singletonComponent.getVectorPreferences()));
        RoomListQuickActionsBottomSheet_MembersInjector.injectNavigator(roomListQuickActionsBottomSheet, this.singletonComponent.navigator.get());
        RoomListQuickActionsBottomSheet_MembersInjector.injectErrorFormatter(roomListQuickActionsBottomSheet, this.singletonComponent.getErrorFormatter());
    }

    /**
     * The member list controller receives the avatar renderer, strings, colours and a new summary
     * filter, in that order.
     */
    @Override
    public final void injectRoomMemberListFragment(RoomMemberListFragment roomMemberListFragment) {
        RoomMemberListFragment_MembersInjector.injectRoomMemberListController(roomMemberListFragment, new RoomMemberListController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), new RoomMemberSummaryFilter()));
        RoomMemberListFragment_MembersInjector.injectAvatarRenderer(roomMemberListFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * Four fields. The pending action store is the same provider's value that the timeline and
     * room profile fragments receive.
     */
    @Override
    public final void injectRoomMemberProfileFragment(RoomMemberProfileFragment roomMemberProfileFragment) {
        RoomMemberProfileFragment_MembersInjector.injectRoomMemberProfileController(roomMemberProfileFragment, new RoomMemberProfileController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.getActiveSession()));
        RoomMemberProfileFragment_MembersInjector.injectAvatarRenderer(roomMemberProfileFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        RoomMemberProfileFragment_MembersInjector.injectRoomDetailPendingActionStore(roomMemberProfileFragment, this.singletonComponent.roomDetailPendingActionStore.get());
        RoomMemberProfileFragment_MembersInjector.injectMatrixItemColorProvider(roomMemberProfileFragment, this.singletonComponent.matrixItemColorProvider.get());
    }

    /**
     * The view-model factory is the memoised one from the constructor, so fragments injected by
     * one instance normally share it. The controller is new and takes no arguments.
     */
    @Override
    public final void injectRoomNotificationSettingsFragment(RoomNotificationSettingsFragment roomNotificationSettingsFragment) {
        RoomNotificationSettingsFragment_MembersInjector.injectViewModelFactory(roomNotificationSettingsFragment, this.roomNotificationSettingsViewModelFactory.get());
        RoomNotificationSettingsFragment_MembersInjector.injectRoomNotificationSettingsController(roomNotificationSettingsFragment, new RoomNotificationSettingsController());
        RoomNotificationSettingsFragment_MembersInjector.injectAvatarRenderer(roomNotificationSettingsFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * The permissions controller gets its own RoleFormatter, built like the one inside
     * NoticeEventFormatter but as a separate instance.
     */
    @Override
    public final void injectRoomPermissionsFragment(RoomPermissionsFragment roomPermissionsFragment) {
        RoomPermissionsFragment_MembersInjector.injectController(roomPermissionsFragment, new RoomPermissionsController(this.singletonComponent.getStringProvider(), new RoleFormatter(this.singletonComponent.getStringProvider())));
        RoomPermissionsFragment_MembersInjector.injectAvatarRenderer(roomPermissionsFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    @Override
    public final void injectRoomPreviewNoPreviewFragment(RoomPreviewNoPreviewFragment roomPreviewNoPreviewFragment) {
        RoomPreviewNoPreviewFragment_MembersInjector.injectAvatarRenderer(roomPreviewNoPreviewFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * The profile controller takes a DrawableProvider over the application context and a shortcut
     * creator from the activity component, both new per injection.
     */
    @Override
    public final void injectRoomProfileFragment(RoomProfileFragment roomProfileFragment) {
        RoomProfileFragment_MembersInjector.injectRoomProfileController(roomProfileFragment, new RoomProfileController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.getVectorPreferences(), new DrawableProvider(this.singletonComponent.getApplicationContext2()), this.parentComponent.createShortcutCreator()));
        RoomProfileFragment_MembersInjector.injectAvatarRenderer(roomProfileFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        RoomProfileFragment_MembersInjector.injectRoomDetailPendingActionStore(roomProfileFragment, this.singletonComponent.roomDetailPendingActionStore.get());
    }

    /**
     * The settings controller gets its own RoomHistoryVisibilityFormatter and dimension converter;
     * a gallery-or-camera helper factory is also injected.
     */
    @Override
    public final void injectRoomSettingsFragment(RoomSettingsFragment roomSettingsFragment) {
        RoomSettingsFragment_MembersInjector.injectController(roomSettingsFragment, new RoomSettingsController(this.singletonComponent.getStringProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), AppComponent.provideDimensionConverter(this.singletonComponent), new RoomHistoryVisibilityFormatter(this.singletonComponent.getStringProvider()), this.singletonComponent.getVectorPreferences()));
        RoomSettingsFragment_MembersInjector.injectAvatarRenderer(roomSettingsFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        RoomSettingsFragment_MembersInjector.injectGalleryOrCameraDialogHelperFactory(roomSettingsFragment, createGalleryOrCameraDialogHelperFactory());
    }

    /**
     * The files controller needs only strings and the date formatter.
     */
    @Override
    public final void injectRoomUploadsFilesFragment(RoomUploadsFilesFragment roomUploadsFilesFragment) {
        RoomUploadsFilesFragment_MembersInjector.injectController(roomUploadsFilesFragment, new UploadsFileController(this.singletonComponent.getStringProvider(), AppComponent.provideDateFormatter(this.singletonComponent)));
    }

    /**
     * The uploads fragment gets the avatar renderer, the notifier and a new NoOpClock.
     */
    @Override
    public final void injectRoomUploadsFragment(RoomUploadsFragment roomUploadsFragment) {
        RoomUploadsFragment_MembersInjector.injectAvatarRenderer(roomUploadsFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        RoomUploadsFragment_MembersInjector.injectBeeperNotifier(roomUploadsFragment, this.singletonComponent.beeperNotifier.get());
        RoomUploadsFragment_MembersInjector.injectClock(roomUploadsFragment, new NoOpClock());
    }

    @Override
    public final void injectRoomUploadsMediaFragment(RoomUploadsMediaFragment roomUploadsMediaFragment) {
        // The media controller and the fragment each get the value of provideDimensionConverter through
        // separate calls.
        RoomUploadsMediaFragment_MembersInjector.injectController(roomUploadsMediaFragment, new UploadsMediaController(this.singletonComponent.getErrorFormatter(), this.parentComponent.createImageContentRenderer(), this.singletonComponent.getStringProvider(), AppComponent.provideDimensionConverter(this.singletonComponent)));
        RoomUploadsMediaFragment_MembersInjector.injectDimensionConverter(roomUploadsMediaFragment, AppComponent.provideDimensionConverter(this.singletonComponent));
    }

    /**
     * The widget permission sheet's only dependency is the cast avatar renderer.
     */
    @Override
    public final void injectRoomWidgetPermissionBottomSheet(RoomWidgetPermissionBottomSheet roomWidgetPermissionBottomSheet) {
        RoomWidgetPermissionBottomSheet_MembersInjector.injectAvatarRenderer(roomWidgetPermissionBottomSheet, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * The colour provider goes both into the controller and onto the sheet itself, through two
     * getColorProvider calls; the navigator is also set.
     */
    @Override
    public final void injectRoomWidgetsBottomSheet(RoomWidgetsBottomSheet roomWidgetsBottomSheet) {
        RoomWidgetsBottomSheet_MembersInjector.injectEpoxyController(roomWidgetsBottomSheet, new RoomWidgetsController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
        RoomWidgetsBottomSheet_MembersInjector.injectColorProvider(roomWidgetsBottomSheet, this.singletonComponent.getColorProvider());
        RoomWidgetsBottomSheet_MembersInjector.injectNavigator(roomWidgetsBottomSheet, this.singletonComponent.navigator.get());
    }

    /**
     * The search controller is built from seven arguments, including its own
     * DisplayableEventFormatter and NoOpClock and the preference store from the activity
     * component.
     */
    @Override
    public final void injectSearchFragment(SearchFragment searchFragment) {
        SearchFragment_MembersInjector.injectController(searchFragment, new SearchResultController(this.singletonComponent.getActiveSession(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), AppComponent.provideDateFormatter(this.singletonComponent), createDisplayableEventFormatter(), this.parentComponent.createPreferenceStore(), new NoOpClock()));
    }

    @Override
    public final void injectShareSpaceBottomSheet(ShareSpaceBottomSheet shareSpaceBottomSheet) {
    }

    @Override
    public final void injectSharedSecuredStorageKeyFragment(SharedSecuredStorageKeyFragment sharedSecuredStorageKeyFragment) {
    }

    @Override
    public final void injectSharedSecuredStoragePassphraseFragment(SharedSecuredStoragePassphraseFragment sharedSecuredStoragePassphraseFragment) {
    }

    @Override
    public final void injectSharedSecuredStorageResetAllFragment(SharedSecuredStorageResetAllFragment sharedSecuredStorageResetAllFragment) {
    }

    /**
     * Only the avatar renderer is injected into the user code screen.
     */
    @Override
    public final void injectShowUserCodeFragment(ShowUserCodeFragment showUserCodeFragment) {
        ShowUserCodeFragment_MembersInjector.injectAvatarRenderer(showUserCodeFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    @Override
    public final void injectSignOutBottomSheetDialogFragment(SignOutBottomSheetDialogFragment signOutBottomSheetDialogFragment) {
    }

    @Override
    public final void injectSmsBridgeUpgradeWarningDialog(SMSBridgeUpgradeWarningDialog smsBridgeUpgradeWarningDialog) {
        // Nothing is stored on the dialog; the preferences are still resolved.
        this.singletonComponent.getVectorPreferences();
    }

    /**
     * Writes three fields directly instead of using members injectors. session, dateFormatter and
     * navigator must therefore stay public on the fragment, which lives in another package. The
     * session is the one active at injection time.
     */
    @Override
    public final void injectNativeSmsListFragment(NativeSmsListFragment nativeSmsListFragment) {
        nativeSmsListFragment.session = this.singletonComponent.getActiveSession();
        nativeSmsListFragment.dateFormatter = AppComponent.provideDateFormatter(this.singletonComponent);
        nativeSmsListFragment.navigator = this.singletonComponent.navigator.get();
    }

    /**
     * The soft logout controller takes strings and the error formatter only.
     */
    @Override
    public final void injectSoftLogoutFragment(SoftLogoutFragment softLogoutFragment) {
        SoftLogoutFragment_MembersInjector.injectSoftLogoutController(softLogoutFragment, new SoftLogoutController(this.singletonComponent.getStringProvider(), this.singletonComponent.getErrorFormatter()));
    }

    /**
     * Three separate controllers are made, one each for the space, room and direct-message lists,
     * so none of the lists share controller state.
     */
    @Override
    public final void injectSpaceAddRoomFragment(SpaceAddRoomFragment spaceAddRoomFragment) {
        SpaceAddRoomFragment_MembersInjector.injectSpaceEpoxyController(spaceAddRoomFragment, createAddRoomListController());
        SpaceAddRoomFragment_MembersInjector.injectRoomEpoxyController(spaceAddRoomFragment, createAddRoomListController());
        SpaceAddRoomFragment_MembersInjector.injectDmEpoxyController(spaceAddRoomFragment, createAddRoomListController());
    }

    /**
     * The directory fragment gets a new controller, a permalink handler from the activity
     * component and the colour provider.
     */
    @Override
    public final void injectSpaceDirectoryFragment(SpaceDirectoryFragment spaceDirectoryFragment) {
        SpaceDirectoryFragment_MembersInjector.injectEpoxyController(spaceDirectoryFragment, new SpaceDirectoryController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.getErrorFormatter()));
        SpaceDirectoryFragment_MembersInjector.injectPermalinkHandler(spaceDirectoryFragment, this.parentComponent.createPermalinkHandler());
        SpaceDirectoryFragment_MembersInjector.injectColorProvider(spaceDirectoryFragment, this.singletonComponent.getColorProvider());
    }

    /**
     * The invite sheet receives the avatar renderer both directly and inside a new
     * SpaceCardRenderer.
     */
    @Override
    public final void injectSpaceInviteBottomSheet(SpaceInviteBottomSheet spaceInviteBottomSheet) {
        SpaceInviteBottomSheet_MembersInjector.injectAvatarRenderer(spaceInviteBottomSheet, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        SpaceInviteBottomSheet_MembersInjector.injectSpaceCardRenderer(spaceInviteBottomSheet, new SpaceCardRenderer((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider()));
    }

    /**
     * The leave-space controller takes the avatar renderer and strings only.
     */
    @Override
    public final void injectSpaceLeaveAdvancedFragment(SpaceLeaveAdvancedFragment spaceLeaveAdvancedFragment) {
        SpaceLeaveAdvancedFragment_MembersInjector.injectController(spaceLeaveAdvancedFragment, new SelectChildrenController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider()));
    }

    /**
     * The manage-rooms controller takes the avatar renderer, the error formatter and strings, in
     * that order.
     */
    @Override
    public final void injectSpaceManageRoomsFragment(SpaceManageRoomsFragment spaceManageRoomsFragment) {
        SpaceManageRoomsFragment_MembersInjector.injectEpoxyController(spaceManageRoomsFragment, new SpaceManageRoomsController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getErrorFormatter(), this.singletonComponent.getStringProvider()));
    }

    /**
     * The people list controller gets a new summary filter and its own dimension converter.
     */
    @Override
    public final void injectSpacePeopleFragment(SpacePeopleFragment spacePeopleFragment) {
        SpacePeopleFragment_MembersInjector.injectEpoxyController(spacePeopleFragment, new SpacePeopleListController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getColorProvider(), this.singletonComponent.getStringProvider(), AppComponent.provideDimensionConverter(this.singletonComponent), new RoomMemberSummaryFilter()));
    }

    /**
     * Both the fragment and its preview controller receive the avatar renderer, fetched by two
     * separate get() calls.
     */
    @Override
    public final void injectSpacePreviewFragment(SpacePreviewFragment spacePreviewFragment) {
        SpacePreviewFragment_MembersInjector.injectAvatarRenderer(spacePreviewFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        SpacePreviewFragment_MembersInjector.injectEpoxyController(spacePreviewFragment, new SpacePreviewController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider()));
    }

    /**
     * The settings controller, the gallery-or-camera helper factory and the avatar renderer are
     * set in three independent setter calls.
     */
    @Override
    public final void injectSpaceSettingsFragment(SpaceSettingsFragment spaceSettingsFragment) {
        SpaceSettingsFragment_MembersInjector.injectEpoxyController(spaceSettingsFragment, new SpaceSettingsController(this.singletonComponent.getStringProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getVectorPreferences()));
        SpaceSettingsFragment_MembersInjector.injectGalleryOrCameraDialogHelperFactory(spaceSettingsFragment, createGalleryOrCameraDialogHelperFactory());
        SpaceSettingsFragment_MembersInjector.injectAvatarRenderer(spaceSettingsFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * The menu sheet gets the navigator, the avatar renderer and the bug reporter, all taken from
     * app component providers.
     */
    @Override
    public final void injectSpaceSettingsMenuBottomSheet(SpaceSettingsMenuBottomSheet spaceSettingsMenuBottomSheet) {
        SpaceSettingsMenuBottomSheet_MembersInjector.injectNavigator(spaceSettingsMenuBottomSheet, this.singletonComponent.navigator.get());
        SpaceSettingsMenuBottomSheet_MembersInjector.injectAvatarRenderer(spaceSettingsMenuBottomSheet, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        SpaceSettingsMenuBottomSheet_MembersInjector.injectBugReporter(spaceSettingsMenuBottomSheet, this.singletonComponent.bugReporter.get());
    }

    /**
     * The thread list controller gets its own DisplayableEventFormatter. The view-model factory is
     * the memoised id-2 factory, so later injections by this instance normally reuse it.
     */
    @Override
    public final void injectThreadListFragment(ThreadListFragment threadListFragment) {
        ThreadListFragment_MembersInjector.injectAvatarRenderer(threadListFragment, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
        ThreadListFragment_MembersInjector.injectBugReporter(threadListFragment, this.singletonComponent.bugReporter.get());
        ThreadListFragment_MembersInjector.injectThreadListController(threadListFragment, new ThreadListController((AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), AppComponent.provideDateFormatter(this.singletonComponent), createDisplayableEventFormatter(), this.singletonComponent.getActiveSession()));
        ThreadListFragment_MembersInjector.injectThreadListViewModelFactory(threadListFragment, this.threadListViewModelFactory.get());
    }

    /**
     * The user list controller receives the session active at injection time; the fragment gets a
     * dimension converter.
     */
    @Override
    public final void injectUserListFragment(UserListFragment userListFragment) {
        UserListFragment_MembersInjector.injectUserListController(userListFragment, new UserListController(this.singletonComponent.getActiveSession(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get(), this.singletonComponent.getStringProvider(), this.singletonComponent.getErrorFormatter()));
        UserListFragment_MembersInjector.injectDimensionConverter(userListFragment, AppComponent.provideDimensionConverter(this.singletonComponent));
    }

    @Override
    public final void injectVectorSettingsAdvancedSettingsFragment(VectorSettingsAdvancedSettingsFragment vectorSettingsAdvancedSettingsFragment) {
    }

    /**
     * The devices controller takes six positional arguments: error formatter, strings, colours,
     * date formatter, dimension converter and preferences.
     */
    @Override
    public final void injectVectorSettingsDevicesFragment(VectorSettingsDevicesFragment vectorSettingsDevicesFragment) {
        VectorSettingsDevicesFragment_MembersInjector.injectDevicesController(vectorSettingsDevicesFragment, new DevicesController(this.singletonComponent.getErrorFormatter(), this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), AppComponent.provideDateFormatter(this.singletonComponent), AppComponent.provideDimensionConverter(this.singletonComponent), this.singletonComponent.getVectorPreferences()));
    }

    /**
     * General settings receive preferences and a new gallery-or-camera helper factory.
     */
    @Override
    public final void injectVectorSettingsGeneralFragment(VectorSettingsGeneralFragment vectorSettingsGeneralFragment) {
        VectorSettingsGeneralFragment_MembersInjector.injectVectorPreferences(vectorSettingsGeneralFragment, this.singletonComponent.getVectorPreferences());
        VectorSettingsGeneralFragment_MembersInjector.injectGalleryOrCameraDialogHelperFactory(vectorSettingsGeneralFragment, createGalleryOrCameraDialogHelperFactory());
    }

    /**
     * The version provider and build metadata are fetched at injection time.
     */
    @Override
    public final void injectVectorSettingsHelpAboutFragment(VectorSettingsHelpAboutFragment vectorSettingsHelpAboutFragment) {
        VectorSettingsHelpAboutFragment_MembersInjector.injectVersionProvider(vectorSettingsHelpAboutFragment, this.singletonComponent.getVersionProvider());
        VectorSettingsHelpAboutFragment_MembersInjector.injectBuildMeta(vectorSettingsHelpAboutFragment, this.singletonComponent.buildMeta.get());
    }

    /**
     * The ignored users controller takes strings and the avatar renderer.
     */
    @Override
    public final void injectVectorSettingsIgnoredUsersFragment(VectorSettingsIgnoredUsersFragment vectorSettingsIgnoredUsersFragment) {
        VectorSettingsIgnoredUsersFragment_MembersInjector.injectIgnoredUsersController(vectorSettingsIgnoredUsersFragment, new IgnoredUsersController(this.singletonComponent.getStringProvider(), (AvatarRenderer) this.singletonComponent.avatarRenderer.get()));
    }

    /**
     * Six fields. The lightweight settings storage is obtained twice, once for the fragment and
     * once inside the new ThreadsManager, and the session holder is passed rather than a session.
     */
    @Override
    public final void injectVectorSettingsLabsFragment(VectorSettingsLabsFragment vectorSettingsLabsFragment) {
        VectorSettingsLabsFragment_MembersInjector.injectVectorPreferences(vectorSettingsLabsFragment, this.singletonComponent.getVectorPreferences());
        VectorSettingsLabsFragment_MembersInjector.injectNavigator(vectorSettingsLabsFragment, this.singletonComponent.navigator.get());
        VectorSettingsLabsFragment_MembersInjector.injectLightweightSettingsStorage(vectorSettingsLabsFragment, AppComponent.provideLightweightSettingsStorage(this.singletonComponent));
        VectorSettingsLabsFragment_MembersInjector.injectThreadsManager(vectorSettingsLabsFragment, new ThreadsManager(this.singletonComponent.getVectorPreferences(), AppComponent.provideLightweightSettingsStorage(this.singletonComponent), this.singletonComponent.getStringProvider()));
        VectorSettingsLabsFragment_MembersInjector.injectHolder(vectorSettingsLabsFragment, this.singletonComponent.activeSessionHolder.get());
        VectorSettingsLabsFragment_MembersInjector.injectVectorFeatures(vectorSettingsLabsFragment, new DefaultVectorFeatures());
    }

    /**
     * Seven fields. GuardServiceStarter and DefaultVectorFeatures are constructed here; the push
     * helpers and pushers manager come from app component getters.
     */
    @Override
    public final void injectVectorSettingsNotificationPreferenceFragment(VectorSettingsNotificationPreferenceFragment vectorSettingsNotificationPreferenceFragment) {
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectUnifiedPushHelper(vectorSettingsNotificationPreferenceFragment, this.singletonComponent.getUnifiedPushHelper());
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectPushersManager(vectorSettingsNotificationPreferenceFragment, this.singletonComponent.getPushNotificationFactory());
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectFcmHelper(vectorSettingsNotificationPreferenceFragment, this.singletonComponent.getGoogleFcmHelper());
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectActiveSessionHolder(vectorSettingsNotificationPreferenceFragment, this.singletonComponent.activeSessionHolder.get());
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectVectorPreferences(vectorSettingsNotificationPreferenceFragment, this.singletonComponent.getVectorPreferences());
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectGuardServiceStarter(vectorSettingsNotificationPreferenceFragment, new GuardServiceStarter());
        VectorSettingsNotificationPreferenceFragment_MembersInjector.injectVectorFeatures(vectorSettingsNotificationPreferenceFragment, new DefaultVectorFeatures());
    }

    /**
     * Builds the troubleshoot test manager factory from fourteen test objects and a
     * DefaultVectorFeatures, all new per injection. Five of the tests take the fragment activity
     * from the activity component. These tests are built through
     * parentComponent.applicationComponent rather than singletonComponent. Their positions must
     * match the factory's constructor.
     */
    @Override
    public final void injectVectorSettingsNotificationsTroubleshootFragment(VectorSettingsNotificationsTroubleshootFragment vectorSettingsNotificationsTroubleshootFragment) {
        VectorSettingsNotificationsTroubleshootFragment_MembersInjector.injectBugReporter(vectorSettingsNotificationsTroubleshootFragment, this.singletonComponent.bugReporter.get());
        VectorSettingsNotificationsTroubleshootFragment_MembersInjector.injectTestManagerFactory(vectorSettingsNotificationsTroubleshootFragment, new NotificationTroubleshootTestManagerFactory(this.parentComponent.applicationComponent.getUnifiedPushHelper(), new TestSystemSettings(this.parentComponent.fragmentActivityProvider.get(), this.parentComponent.applicationComponent.getStringProvider()), new TestAccountSettings(this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.activeSessionHolder.get()), new TestDeviceSettings(this.parentComponent.applicationComponent.getVectorPreferences(), this.parentComponent.applicationComponent.getStringProvider()), new TestPushRulesSettings(this.parentComponent.applicationComponent.activeSessionHolder.get(), this.parentComponent.applicationComponent.getStringProvider()), new TestBatteryOptimization(this.parentComponent.fragmentActivityProvider.get(), this.parentComponent.applicationComponent.getStringProvider()), new TestBackgroundRestrictions(this.parentComponent.fragmentActivityProvider.get(), this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.getGoogleFcmHelper()), new TestPushEndpointSettings(this.parentComponent.fragmentActivityProvider.get(), this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.getPushNotificationFactory(), this.parentComponent.applicationComponent.activeSessionHolder.get(), this.parentComponent.applicationComponent.getGoogleFcmHelper()), new TestCurrentUnifiedPushDistributor(this.parentComponent.applicationComponent.getUnifiedPushHelper(), this.parentComponent.applicationComponent.getStringProvider()), new TestUnifiedPushGateway(this.parentComponent.applicationComponent.getUnifiedPushHelper(), this.parentComponent.applicationComponent.getStringProvider()), new TestUnifiedPushEndpoint(this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.getUnifiedPushHelper()), new TestAvailableUnifiedPushDistributors(this.parentComponent.applicationComponent.getUnifiedPushHelper(), this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.getGoogleFcmHelper()), new TestEndpointAsTokenRegistration(this.parentComponent.fragmentActivityProvider.get(), this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.getPushNotificationFactory(), this.parentComponent.applicationComponent.activeSessionHolder.get(), this.parentComponent.applicationComponent.getUnifiedPushHelper()), new TestPushFromPushGateway(this.parentComponent.applicationComponent.getStringProvider(), this.parentComponent.applicationComponent.getErrorFormatter(), this.parentComponent.applicationComponent.getPushNotificationFactory(), this.parentComponent.applicationComponent.activeSessionHolder.get()), new TestNotification(this.parentComponent.applicationComponent.getApplicationContext2(), this.parentComponent.applicationComponent.notificationUtils.get(), this.parentComponent.applicationComponent.getStringProvider()), new DefaultVectorFeatures()));
        VectorSettingsNotificationsTroubleshootFragment_MembersInjector.injectActionIds(vectorSettingsNotificationsTroubleshootFragment, this.singletonComponent.getNotificationActionIds());
    }

    /**
     * Preferences, font scale preferences, a new DefaultVectorFeatures and vectorLocale.get() are
     * set.
     */
    @Override
    public final void injectVectorSettingsPreferencesFragment(VectorSettingsPreferencesFragment vectorSettingsPreferencesFragment) {
        VectorSettingsPreferencesFragment_MembersInjector.injectVectorPreferences(vectorSettingsPreferencesFragment, this.singletonComponent.getVectorPreferences());
        VectorSettingsPreferencesFragment_MembersInjector.injectFontScalePreferences(vectorSettingsPreferencesFragment, this.singletonComponent.getFontScalePreferences());
        VectorSettingsPreferencesFragment_MembersInjector.injectVectorFeatures(vectorSettingsPreferencesFragment, new DefaultVectorFeatures());
        VectorSettingsPreferencesFragment_MembersInjector.injectVectorLocale(vectorSettingsPreferencesFragment, this.singletonComponent.vectorLocale.get());
    }

    /**
     * The root settings screen needs only the navigator.
     */
    @Override
    public final void injectVectorSettingsRootFragment(VectorSettingsRootFragment vectorSettingsRootFragment) {
        VectorSettingsRootFragment_MembersInjector.injectNavigator(vectorSettingsRootFragment, this.singletonComponent.navigator.get());
    }

    /**
     * Five fields. The key exporter gets a SessionExporterFactory whose two dispatcher arguments
     * are positional: IO first, then Default. Both are coroutine dispatchers, so swapping them
     * would still compile but change which pool does each job.
     */
    @Override
    public final void injectVectorSettingsSecurityPrivacyFragment(VectorSettingsSecurityPrivacyFragment vectorSettingsSecurityPrivacyFragment) {
        VectorSettingsSecurityPrivacyFragment_MembersInjector.injectActiveSessionHolder(vectorSettingsSecurityPrivacyFragment, this.singletonComponent.activeSessionHolder.get());
        VectorSettingsSecurityPrivacyFragment_MembersInjector.injectKeysExporter(vectorSettingsSecurityPrivacyFragment, new KeysExporter(this.parentComponent.applicationComponent.getActiveSession(), this.parentComponent.applicationComponent.getApplicationContext2(), new SessionExporterFactory(Dispatchers.getIO(), Dispatchers.getDefault())));
        VectorSettingsSecurityPrivacyFragment_MembersInjector.injectKeysImporter(vectorSettingsSecurityPrivacyFragment, new KeysImporter(this.singletonComponent.getApplicationContext2(), this.singletonComponent.getActiveSession()));
        VectorSettingsSecurityPrivacyFragment_MembersInjector.injectRawService(vectorSettingsSecurityPrivacyFragment, AppComponent.provideRawService(this.singletonComponent));
        VectorSettingsSecurityPrivacyFragment_MembersInjector.injectVectorFeatures(vectorSettingsSecurityPrivacyFragment, new DefaultVectorFeatures());
    }

    /**
     * The verification sheet's only dependency is the cast avatar renderer.
     */
    @Override
    public final void injectVerificationBottomSheet(VerificationBottomSheet verificationBottomSheet) {
        VerificationBottomSheet_MembersInjector.injectAvatarRenderer(verificationBottomSheet, (AvatarRenderer) this.singletonComponent.avatarRenderer.get());
    }

    /**
     * Like the other verification step controllers below, this one is built new from strings and
     * colours.
     */
    @Override
    public final void injectVerificationCancelFragment(VerificationCancelFragment verificationCancelFragment) {
        VerificationCancelFragment_MembersInjector.injectController(verificationCancelFragment, new VerificationCancelController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    @Override
    public final void injectVerificationChooseMethodFragment(VerificationChooseMethodFragment verificationChooseMethodFragment) {
        VerificationChooseMethodFragment_MembersInjector.injectController(verificationChooseMethodFragment, new VerificationChooseMethodController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    @Override
    public final void injectVerificationConclusionFragment(VerificationConclusionFragment verificationConclusionFragment) {
        // The verification conclusion and "not me" controllers take the HTML renderer straight
        // from its provider. The timeline graph passes that provider through DoubleCheck.lazy instead.
        VerificationConclusionFragment_MembersInjector.injectController(verificationConclusionFragment, new VerificationConclusionController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.eventHtmlRenderer.get()));
    }

    /**
     * The emoji code controller additionally takes the error formatter.
     */
    @Override
    public final void injectVerificationEmojiCodeFragment(VerificationEmojiCodeFragment verificationEmojiCodeFragment) {
        VerificationEmojiCodeFragment_MembersInjector.injectController(verificationEmojiCodeFragment, new VerificationEmojiCodeController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.getErrorFormatter()));
    }

    @Override
    public final void injectVerificationNotMeFragment(VerificationNotMeFragment verificationNotMeFragment) {
        VerificationNotMeFragment_MembersInjector.injectController(verificationNotMeFragment, new VerificationNotMeController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.eventHtmlRenderer.get()));
    }

    @Override
    public final void injectVerificationQRWaitingFragment(VerificationQRWaitingFragment verificationQRWaitingFragment) {
        VerificationQRWaitingFragment_MembersInjector.injectController(verificationQRWaitingFragment, new VerificationQRWaitingController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    @Override
    public final void injectVerificationQrScannedByOtherFragment(VerificationQrScannedByOtherFragment verificationQrScannedByOtherFragment) {
        VerificationQrScannedByOtherFragment_MembersInjector.injectController(verificationQrScannedByOtherFragment, new VerificationQrScannedByOtherController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    @Override
    public final void injectVerificationRequestFragment(VerificationRequestFragment verificationRequestFragment) {
        VerificationRequestFragment_MembersInjector.injectController(verificationRequestFragment, new VerificationRequestController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider()));
    }

    /**
     * The edit history controller takes the HTML renderer directly, plus the date formatter and
     * its own NoOpClock.
     */
    @Override
    public final void injectViewEditHistoryBottomSheet(ViewEditHistoryBottomSheet viewEditHistoryBottomSheet) {
        ViewEditHistoryBottomSheet_MembersInjector.injectEpoxyController(viewEditHistoryBottomSheet, new ViewEditHistoryEpoxyController(this.singletonComponent.getStringProvider(), this.singletonComponent.getColorProvider(), this.singletonComponent.eventHtmlRenderer.get(), AppComponent.provideDateFormatter(this.singletonComponent), new NoOpClock()));
    }

    /**
     * The reactions controller takes strings and the data store value.
     */
    @Override
    public final void injectViewReactionsBottomSheet(ViewReactionsBottomSheet viewReactionsBottomSheet) {
        ViewReactionsBottomSheet_MembersInjector.injectEpoxyController(viewReactionsBottomSheet, new ViewReactionsEpoxyController(this.singletonComponent.getStringProvider(), this.singletonComponent.dataStore.get()));
    }

    /**
     * The widget fragment gets a WebviewPermissionUtils over preferences, a new permissions use
     * case and preferences again from a separate call.
     */
    @Override
    public final void injectWidgetFragment(WidgetFragment widgetFragment) {
        WidgetFragment_MembersInjector.injectPermissionUtils(widgetFragment, new WebviewPermissionUtils(this.singletonComponent.getVectorPreferences()));
        WidgetFragment_MembersInjector.injectCheckWebViewPermissionsUseCase(widgetFragment, new CheckWebViewPermissionsUseCase());
        WidgetFragment_MembersInjector.injectVectorPreferences(widgetFragment, this.singletonComponent.getVectorPreferences());
    }
}
