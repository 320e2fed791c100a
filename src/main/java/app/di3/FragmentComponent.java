package app.di3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.fenlavel.ui.compose.dialog.SMSBridgeUpgradeWarningDialog_GeneratedInjector;
import com.fenlavel.ui.compose.fragment.NativeSmsListFragment_GeneratedInjector;
import im.vector.app.features.attachments.preview.AttachmentsPreviewFragment_GeneratedInjector;
import im.vector.app.features.call.CallControlsBottomSheet_GeneratedInjector;
import im.vector.app.features.call.dialpad.CallDialPadBottomSheet_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyFragment_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseFragment_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreSuccessFragment_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingsFragment_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep1Fragment_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep2Fragment_GeneratedInjector;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupStep3Fragment_GeneratedInjector;
import im.vector.app.features.crypto.quads.SharedSecuredStorageKeyFragment_GeneratedInjector;
import im.vector.app.features.crypto.quads.SharedSecuredStoragePassphraseFragment_GeneratedInjector;
import im.vector.app.features.crypto.quads.SharedSecuredStorageResetAllFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapBottomSheet_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapConclusionFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapConfirmPassphraseFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapEnterPassphraseFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapMigrateBackupFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapReAuthFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapSaveRecoveryKeyFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapSetupRecoveryKeyFragment_GeneratedInjector;
import im.vector.app.features.crypto.recover.BootstrapWaitingFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.QuadSLoadingFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.VerificationBottomSheet_GeneratedInjector;
import im.vector.app.features.crypto.verification.cancel.VerificationCancelFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.cancel.VerificationNotMeFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootBottomSheetFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootSsssFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment_GeneratedInjector;
import im.vector.app.features.crypto.verification.request.VerificationRequestFragment_GeneratedInjector;
import im.vector.app.features.devtools.RoomDevToolEditFragment_GeneratedInjector;
import im.vector.app.features.devtools.RoomDevToolFragment_GeneratedInjector;
import im.vector.app.features.devtools.RoomDevToolSendFormFragment_GeneratedInjector;
import im.vector.app.features.devtools.RoomDevToolStateEventListFragment_GeneratedInjector;
import im.vector.app.features.home.HomeDetailFragment_GeneratedInjector;
import im.vector.app.features.home.LoadingFragment_GeneratedInjector;
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsFragment_GeneratedInjector;
import im.vector.app.features.home.room.detail.BeeperTimelineFragment_GeneratedInjector;
import im.vector.app.features.home.room.detail.JoinReplacementRoomBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.detail.NativeSMSRoomTimelineFragment_GeneratedInjector;
import im.vector.app.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.detail.search.SearchFragment_GeneratedInjector;
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.detail.upgrade.MigrateRoomBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.detail.widget.RoomWidgetsBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.list.RoomListFragment_GeneratedInjector;
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet_GeneratedInjector;
import im.vector.app.features.home.room.threads.list.views.ThreadListFragment_GeneratedInjector;
import im.vector.app.features.location.LocationSharingFragment_GeneratedInjector;
import im.vector.app.features.location.live.duration.ChooseLiveDurationBottomSheet_GeneratedInjector;
import im.vector.app.features.location.live.map.LiveLocationMapViewFragment_GeneratedInjector;
import im.vector.app.features.location.preview.LocationPreviewFragment_GeneratedInjector;
import im.vector.app.features.login.LoginCaptchaFragment_GeneratedInjector;
import im.vector.app.features.login.LoginFragment_GeneratedInjector;
import im.vector.app.features.login.LoginGenericTextInputFormFragment_GeneratedInjector;
import im.vector.app.features.login.LoginResetPasswordFragment_GeneratedInjector;
import im.vector.app.features.login.LoginResetPasswordMailConfirmationFragment_GeneratedInjector;
import im.vector.app.features.login.LoginResetPasswordSuccessFragment_GeneratedInjector;
import im.vector.app.features.login.LoginServerSelectionFragment_GeneratedInjector;
import im.vector.app.features.login.LoginServerUrlFormFragment_GeneratedInjector;
import im.vector.app.features.login.LoginSignUpSignInSelectionFragment_GeneratedInjector;
import im.vector.app.features.login.LoginSplashFragment_GeneratedInjector;
import im.vector.app.features.login.LoginWaitForEmailFragment_GeneratedInjector;
import im.vector.app.features.login.LoginWebFragment_GeneratedInjector;
import im.vector.app.features.matrixto.MatrixToBottomSheet_GeneratedInjector;
import im.vector.app.features.matrixto.MatrixToRoomSpaceFragment_GeneratedInjector;
import im.vector.app.features.matrixto.MatrixToUserFragment_GeneratedInjector;
import im.vector.app.features.poll.create.CreatePollFragment_GeneratedInjector;
import im.vector.app.features.qrcode.QrCodeScannerFragment_GeneratedInjector;
import im.vector.app.features.reactions.EmojiChooserFragment_GeneratedInjector;
import im.vector.app.features.reactions.EmojiSearchResultFragment_GeneratedInjector;
import im.vector.app.features.roomdirectory.createroom.CreateRoomFragment_GeneratedInjector;
import im.vector.app.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment_GeneratedInjector;
import im.vector.app.features.roommemberprofile.RoomMemberProfileFragment_GeneratedInjector;
import im.vector.app.features.roommemberprofile.devices.DeviceListBottomSheet_GeneratedInjector;
import im.vector.app.features.roommemberprofile.devices.DeviceListFragment_GeneratedInjector;
import im.vector.app.features.roommemberprofile.devices.DeviceTrustInfoActionFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.RoomProfileFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.alias.RoomAliasFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet_GeneratedInjector;
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.members.RoomMemberListFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.permissions.RoomPermissionsFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.settings.RoomSettingsFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilityBottomSheet_GeneratedInjector;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleBottomSheet_GeneratedInjector;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.uploads.files.RoomUploadsFilesFragment_GeneratedInjector;
import im.vector.app.features.roomprofile.uploads.media.RoomUploadsMediaFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsAdvancedSettingsFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsGeneralFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsHelpAboutFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsLabsFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsPreferencesFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsRootFragment_GeneratedInjector;
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment_GeneratedInjector;
import im.vector.app.features.settings.crosssigning.CrossSigningSettingsFragment_GeneratedInjector;
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheet_GeneratedInjector;
import im.vector.app.features.settings.devices.VectorSettingsDevicesFragment_GeneratedInjector;
import im.vector.app.features.settings.devtools.AccountDataFragment_GeneratedInjector;
import im.vector.app.features.settings.devtools.GossipingEventsPaperTrailFragment_GeneratedInjector;
import im.vector.app.features.settings.devtools.IncomingKeyRequestListFragment_GeneratedInjector;
import im.vector.app.features.settings.devtools.KeyRequestsFragment_GeneratedInjector;
import im.vector.app.features.settings.devtools.OutgoingKeyRequestListFragment_GeneratedInjector;
import im.vector.app.features.settings.font.FontScaleSettingFragment_GeneratedInjector;
import im.vector.app.features.settings.ignored.VectorSettingsIgnoredUsersFragment_GeneratedInjector;
import im.vector.app.features.settings.legals.LegalsFragment_GeneratedInjector;
import im.vector.app.features.settings.locale.LocalePickerFragment_GeneratedInjector;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment_GeneratedInjector;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationsTroubleshootFragment_GeneratedInjector;
import im.vector.app.features.share.IncomingShareFragment_GeneratedInjector;
import im.vector.app.features.signout.soft.SoftLogoutFragment_GeneratedInjector;
import im.vector.app.features.spaces.InviteRoomSpaceChooserBottomSheet_GeneratedInjector;
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheet_GeneratedInjector;
import im.vector.app.features.spaces.create.ChoosePrivateSpaceTypeFragment_GeneratedInjector;
import im.vector.app.features.spaces.create.ChooseSpaceTypeFragment_GeneratedInjector;
import im.vector.app.features.spaces.create.CreateSpaceAdd3pidInvitesFragment_GeneratedInjector;
import im.vector.app.features.spaces.create.CreateSpaceDefaultRoomsFragment_GeneratedInjector;
import im.vector.app.features.spaces.create.CreateSpaceDetailsFragment_GeneratedInjector;
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment_GeneratedInjector;
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheet_GeneratedInjector;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedFragment_GeneratedInjector;
import im.vector.app.features.spaces.manage.SpaceAddRoomFragment_GeneratedInjector;
import im.vector.app.features.spaces.manage.SpaceManageRoomsFragment_GeneratedInjector;
import im.vector.app.features.spaces.manage.SpaceSettingsFragment_GeneratedInjector;
import im.vector.app.features.spaces.people.SpacePeopleFragment_GeneratedInjector;
import im.vector.app.features.spaces.preview.SpacePreviewFragment_GeneratedInjector;
import im.vector.app.features.spaces.share.ShareSpaceBottomSheet_GeneratedInjector;
import im.vector.app.features.terms.ReviewTermsFragment_GeneratedInjector;
import im.vector.app.features.usercode.ShowUserCodeFragment_GeneratedInjector;
import im.vector.app.features.userdirectory.UserListFragment_GeneratedInjector;
import im.vector.app.features.widgets.WidgetFragment_GeneratedInjector;
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionBottomSheet_GeneratedInjector;
import im.vector.app.features.workers.signout.SignOutBottomSheetDialogFragment_GeneratedInjector;
import verification.ChooseVerificationMethodFragment_GeneratedInjector;

/**
 * The fragment component's type: every fragment's, bottom sheet's and dialog's generated injector
 * interface, with Hilt's fragment entry points. FragmentInjectorImpl implements each inject method.
 */
public abstract class FragmentComponent
        implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        SMSBridgeUpgradeWarningDialog_GeneratedInjector,
        NativeSmsListFragment_GeneratedInjector,
        AttachmentsPreviewFragment_GeneratedInjector,
        CallControlsBottomSheet_GeneratedInjector,
        CallDialPadBottomSheet_GeneratedInjector,
        KeysBackupRestoreFromKeyFragment_GeneratedInjector,
        KeysBackupRestoreFromPassphraseFragment_GeneratedInjector,
        KeysBackupRestoreSuccessFragment_GeneratedInjector,
        KeysBackupSettingsFragment_GeneratedInjector,
        KeysBackupSetupStep1Fragment_GeneratedInjector,
        KeysBackupSetupStep2Fragment_GeneratedInjector,
        KeysBackupSetupStep3Fragment_GeneratedInjector,
        SharedSecuredStorageKeyFragment_GeneratedInjector,
        SharedSecuredStoragePassphraseFragment_GeneratedInjector,
        SharedSecuredStorageResetAllFragment_GeneratedInjector,
        BootstrapBottomSheet_GeneratedInjector,
        BootstrapConclusionFragment_GeneratedInjector,
        BootstrapConfirmPassphraseFragment_GeneratedInjector,
        BootstrapEnterPassphraseFragment_GeneratedInjector,
        BootstrapMigrateBackupFragment_GeneratedInjector,
        BootstrapReAuthFragment_GeneratedInjector,
        BootstrapSaveRecoveryKeyFragment_GeneratedInjector,
        BootstrapSetupRecoveryKeyFragment_GeneratedInjector,
        BootstrapWaitingFragment_GeneratedInjector,
        QuadSLoadingFragment_GeneratedInjector,
        VerificationBottomSheet_GeneratedInjector,
        VerificationCancelFragment_GeneratedInjector,
        VerificationNotMeFragment_GeneratedInjector,
        VerificationChooseMethodFragment_GeneratedInjector,
        BeeperVerificationTroubleshootBottomSheetFragment_GeneratedInjector,
        BeeperVerificationTroubleshootSsssFragment_GeneratedInjector,
        VerificationConclusionFragment_GeneratedInjector,
        VerificationEmojiCodeFragment_GeneratedInjector,
        VerificationQRWaitingFragment_GeneratedInjector,
        VerificationQrScannedByOtherFragment_GeneratedInjector,
        VerificationRequestFragment_GeneratedInjector,
        RoomDevToolEditFragment_GeneratedInjector,
        RoomDevToolFragment_GeneratedInjector,
        RoomDevToolSendFormFragment_GeneratedInjector,
        RoomDevToolStateEventListFragment_GeneratedInjector,
        HomeDetailFragment_GeneratedInjector,
        LoadingFragment_GeneratedInjector,
        BreadcrumbsFragment_GeneratedInjector,
        BeeperTimelineFragment_GeneratedInjector,
        JoinReplacementRoomBottomSheet_GeneratedInjector,
        NativeSMSRoomTimelineFragment_GeneratedInjector,
        DisplayReadReceiptsBottomSheet_GeneratedInjector,
        SearchFragment_GeneratedInjector,
        MessageActionsBottomSheet_GeneratedInjector,
        ViewEditHistoryBottomSheet_GeneratedInjector,
        ViewReactionsBottomSheet_GeneratedInjector,
        MigrateRoomBottomSheet_GeneratedInjector,
        RoomWidgetsBottomSheet_GeneratedInjector,
        RoomListFragment_GeneratedInjector,
        RoomListQuickActionsBottomSheet_GeneratedInjector,
        ThreadListFragment_GeneratedInjector,
        LocationSharingFragment_GeneratedInjector,
        ChooseLiveDurationBottomSheet_GeneratedInjector,
        LiveLocationMapViewFragment_GeneratedInjector,
        LocationPreviewFragment_GeneratedInjector,
        LoginCaptchaFragment_GeneratedInjector,
        LoginFragment_GeneratedInjector,
        LoginGenericTextInputFormFragment_GeneratedInjector,
        LoginResetPasswordFragment_GeneratedInjector,
        LoginResetPasswordMailConfirmationFragment_GeneratedInjector,
        LoginResetPasswordSuccessFragment_GeneratedInjector,
        LoginServerSelectionFragment_GeneratedInjector,
        LoginServerUrlFormFragment_GeneratedInjector,
        LoginSignUpSignInSelectionFragment_GeneratedInjector,
        LoginSplashFragment_GeneratedInjector,
        LoginWaitForEmailFragment_GeneratedInjector,
        LoginWebFragment_GeneratedInjector,
        MatrixToBottomSheet_GeneratedInjector,
        MatrixToRoomSpaceFragment_GeneratedInjector,
        MatrixToUserFragment_GeneratedInjector,
        CreatePollFragment_GeneratedInjector,
        QrCodeScannerFragment_GeneratedInjector,
        EmojiChooserFragment_GeneratedInjector,
        EmojiSearchResultFragment_GeneratedInjector,
        CreateRoomFragment_GeneratedInjector,
        RoomPreviewNoPreviewFragment_GeneratedInjector,
        RoomMemberProfileFragment_GeneratedInjector,
        DeviceListBottomSheet_GeneratedInjector,
        DeviceListFragment_GeneratedInjector,
        DeviceTrustInfoActionFragment_GeneratedInjector,
        RoomProfileFragment_GeneratedInjector,
        RoomAliasFragment_GeneratedInjector,
        RoomAliasBottomSheet_GeneratedInjector,
        RoomBannedMemberListFragment_GeneratedInjector,
        RoomMemberListFragment_GeneratedInjector,
        RoomNotificationSettingsFragment_GeneratedInjector,
        RoomPermissionsFragment_GeneratedInjector,
        RoomSettingsFragment_GeneratedInjector,
        RoomHistoryVisibilityBottomSheet_GeneratedInjector,
        RoomJoinRuleBottomSheet_GeneratedInjector,
        RoomJoinRuleFragment_GeneratedInjector,
        RoomJoinRuleChooseRestrictedFragment_GeneratedInjector,
        RoomUploadsFragment_GeneratedInjector,
        RoomUploadsFilesFragment_GeneratedInjector,
        RoomUploadsMediaFragment_GeneratedInjector,
        VectorSettingsAdvancedSettingsFragment_GeneratedInjector,
        VectorSettingsGeneralFragment_GeneratedInjector,
        VectorSettingsHelpAboutFragment_GeneratedInjector,
        VectorSettingsLabsFragment_GeneratedInjector,
        VectorSettingsPreferencesFragment_GeneratedInjector,
        VectorSettingsRootFragment_GeneratedInjector,
        VectorSettingsSecurityPrivacyFragment_GeneratedInjector,
        CrossSigningSettingsFragment_GeneratedInjector,
        DeviceVerificationInfoBottomSheet_GeneratedInjector,
        VectorSettingsDevicesFragment_GeneratedInjector,
        AccountDataFragment_GeneratedInjector,
        GossipingEventsPaperTrailFragment_GeneratedInjector,
        IncomingKeyRequestListFragment_GeneratedInjector,
        KeyRequestsFragment_GeneratedInjector,
        OutgoingKeyRequestListFragment_GeneratedInjector,
        FontScaleSettingFragment_GeneratedInjector,
        VectorSettingsIgnoredUsersFragment_GeneratedInjector,
        LegalsFragment_GeneratedInjector,
        LocalePickerFragment_GeneratedInjector,
        VectorSettingsNotificationPreferenceFragment_GeneratedInjector,
        VectorSettingsNotificationsTroubleshootFragment_GeneratedInjector,
        IncomingShareFragment_GeneratedInjector,
        SoftLogoutFragment_GeneratedInjector,
        InviteRoomSpaceChooserBottomSheet_GeneratedInjector,
        SpaceSettingsMenuBottomSheet_GeneratedInjector,
        ChoosePrivateSpaceTypeFragment_GeneratedInjector,
        ChooseSpaceTypeFragment_GeneratedInjector,
        CreateSpaceAdd3pidInvitesFragment_GeneratedInjector,
        CreateSpaceDefaultRoomsFragment_GeneratedInjector,
        CreateSpaceDetailsFragment_GeneratedInjector,
        SpaceDirectoryFragment_GeneratedInjector,
        SpaceInviteBottomSheet_GeneratedInjector,
        SpaceLeaveAdvancedFragment_GeneratedInjector,
        SpaceAddRoomFragment_GeneratedInjector,
        SpaceManageRoomsFragment_GeneratedInjector,
        SpaceSettingsFragment_GeneratedInjector,
        SpacePeopleFragment_GeneratedInjector,
        SpacePreviewFragment_GeneratedInjector,
        ShareSpaceBottomSheet_GeneratedInjector,
        ReviewTermsFragment_GeneratedInjector,
        ShowUserCodeFragment_GeneratedInjector,
        UserListFragment_GeneratedInjector,
        WidgetFragment_GeneratedInjector,
        RoomWidgetPermissionBottomSheet_GeneratedInjector,
        SignOutBottomSheetDialogFragment_GeneratedInjector,
        ChooseVerificationMethodFragment_GeneratedInjector, NoOpInjector {
}
