/*
 * Supplies each Mavericks view model with an assisted factory, built by hand from one shared
 * AppComponent. Each Provider field wraps a SwitchingProvider that carries an integer id.
 * SingleCheck caches the first factory that SwitchingProvider.get() returns for that id. Each
 * factory's create() then builds a view model from the initial state plus dependencies read from
 * AppComponent at that moment. viewModelInitializers() gathers 87 of these factories into an
 * immutable map keyed by view-model class. Ids 10, 66 and 73 build String-keyed factories that
 * other factories reach only through the registry's fields, and the helper methods at the end
 * build new collaborators on every call.
 */
package app.di3;

import app.time.NoOpClock;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;

import app.brimevio.BrimeVioDefaults;
import org.gallarel.android.sdk.api.auth.AuthenticationService;
import org.gallarel.android.sdk.api.auth.HomeServerHistory;
import im.vector.app.core.resources.StringProvider;
import im.vector.app.core.resources.UserPreferences;
import im.vector.app.core.dispatchers.SessionExporterFactory;

import kotlinx.coroutines.Dispatchers;
import configuration.EventBusWrapper;
import org.gallarel.android.sdk.api.Matrix;
import org.gallarel.android.sdk.api.session.Session;
import app.chat.ui.EmptyState;
import dagger.internal.SingleCheck;
import im.vector.app.core.hardware.VerificationMethodsSource;
import im.vector.app.core.di.MavericksAssistedViewModelFactory;
import voice.VoiceRecorderFactory;
import im.vector.app.config.BrimeVioStrategy;
import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.DefaultVectorFeatures;
import im.vector.app.features.analytics.accountdata.AnalyticsAccountDataViewModel;
import im.vector.app.features.analytics.store.AnalyticsStore;
import im.vector.app.features.auth.PendingAuthHandler;
import im.vector.app.features.auth.ReAuthState;
import im.vector.app.features.auth.ReAuthViewModel;
import im.vector.app.features.call.CallProximityManager;
import im.vector.app.features.call.VectorCallViewModel;
import im.vector.app.features.call.VectorCallViewState;
import im.vector.app.features.call.conference.JitsiCallViewModel;
import im.vector.app.features.call.conference.JitsiCallViewState;
import im.vector.app.features.call.conference.JitsiService;
import im.vector.app.features.call.conference.jwt.JitsiJWTFactory;
import im.vector.app.features.call.dialpad.DialPadLookup;
import im.vector.app.features.call.transfer.CallTransferViewModel;
import im.vector.app.features.call.transfer.CallTransferViewState;
import im.vector.app.features.command.CommandParser;
import im.vector.app.features.createdirect.DirectRoomHelper;
import im.vector.app.features.crypto.keys.KeysExporter;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingViewState;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupSettingsViewModel;
import im.vector.app.features.crypto.keysrequest.OutboundSessionBrimeVioStrategy;
import im.vector.app.features.crypto.quads.SharedSecureStorageViewModel;
import im.vector.app.features.crypto.quads.SharedSecureStorageViewState;
import im.vector.app.features.crypto.recover.BackupToQuadSMigrationTask;
import im.vector.app.features.crypto.recover.BootstrapCrossSigningTask;
import im.vector.app.features.crypto.recover.BootstrapSharedViewModel;
import im.vector.app.features.crypto.recover.BootstrapViewState;
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewModel;
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState;
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodViewModel;
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodViewState;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootViewModel;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootViewModel_Factory;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootViewModel_MembersInjector;
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootViewState;
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeViewModel;
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeViewState;
import im.vector.app.features.devtools.RoomDevToolViewModel;
import im.vector.app.features.devtools.RoomDevToolViewState;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.HomeActivityViewModel;
import im.vector.app.features.home.HomeActivityViewState;
import im.vector.app.features.home.HomeDetailViewModel;
import im.vector.app.features.home.HomeDetailViewState;
import im.vector.app.features.home.ShortcutCreator;
import im.vector.app.features.home.UnknownDeviceDetectorSharedViewModel;
import im.vector.app.features.home.UnknownDevicesState;
import im.vector.app.features.home.UserColorAccountDataViewModel;
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsViewModel;
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsViewState;
import im.vector.app.features.home.room.detail.ChatEffectManager;
import im.vector.app.features.home.room.detail.NativeSMSTimelineViewModel;
import im.vector.app.features.home.room.detail.NativeSmsRoomDetailViewState;
import im.vector.app.features.home.room.detail.RoomDetailViewState;
import im.vector.app.features.home.room.detail.TimelineViewModel;
import im.vector.app.features.home.room.detail.composer.AudioMessageHelper;
import im.vector.app.features.home.room.detail.composer.MessageComposerViewModel;
import im.vector.app.features.home.room.detail.composer.MessageComposerViewState;
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator;
import im.vector.app.features.home.room.detail.location.RedactLiveLocationShareEventUseCase;
import im.vector.app.features.home.room.detail.search.SearchViewModel;
import im.vector.app.features.home.room.detail.search.SearchViewState;
import im.vector.app.features.home.room.detail.sticker.StickerPickerActionHandler;
import im.vector.app.features.home.room.detail.timeline.action.CheckIfCanRedactEventUseCase;
import im.vector.app.features.home.room.detail.timeline.action.CheckIfCanReplyEventUseCase;
import im.vector.app.features.home.room.detail.timeline.action.MessageActionState;
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsViewModel;
import im.vector.app.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewModel;
import im.vector.app.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewState;
import im.vector.app.features.home.room.detail.timeline.factory.TimelineFactory;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineSettingsFactory;
import im.vector.app.features.home.room.detail.timeline.reactions.DisplayReactionsViewState;
import im.vector.app.features.home.room.detail.timeline.reactions.ViewReactionsViewModel;
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer;
import im.vector.app.features.home.room.detail.upgrade.MigrateRoomViewModel;
import im.vector.app.features.home.room.detail.upgrade.MigrateRoomViewState;
import im.vector.app.features.home.room.detail.upgrade.UpgradeRoomViewModelTask;
import im.vector.app.features.home.room.list.BreadcrumbsRoomComparator;
import im.vector.app.features.home.room.list.ChronologicalRoomComparator;
import im.vector.app.features.home.room.list.RoomListViewModel;
import im.vector.app.features.home.room.list.RoomListViewState;
import im.vector.app.features.home.room.typing.TypingHelper;
import im.vector.app.features.homeserver.HomeServerCapabilitiesViewModel;
import im.vector.app.features.homeserver.HomeServerCapabilitiesViewState;
import im.vector.app.features.html.PillsPostProcessor;
import im.vector.app.features.html.SpanUtils;
import im.vector.app.features.invite.InviteUsersToRoomViewModel;
import im.vector.app.features.invite.InviteUsersToRoomViewState;
import im.vector.app.features.location.LocationSharingViewModel;
import im.vector.app.features.location.LocationSharingViewState;
import im.vector.app.features.location.domain.usecase.CompareLocationsUseCase;
import im.vector.app.features.location.live.StopLiveLocationShareUseCase;
import im.vector.app.features.location.live.map.GetListOfUserLiveLocationUseCase;
import im.vector.app.features.location.live.map.LiveLocationMapViewModel;
import im.vector.app.features.location.live.map.LiveLocationMapViewState;
import im.vector.app.features.location.live.map.UserLiveLocationViewStateMapper;
import im.vector.app.features.location.preview.LocationPreviewViewModel;
import im.vector.app.features.location.preview.LocationPreviewViewState;
import im.vector.app.features.login.HomeServerConnectionConfigFactory;
import im.vector.app.features.login.LoginViewModel;
import im.vector.app.features.login.LoginViewState;
import im.vector.app.features.login.ReAuthHelper;
import im.vector.app.features.matrixto.MatrixToBottomSheetState;
import im.vector.app.features.matrixto.MatrixToBottomSheetViewModel;
import im.vector.app.features.media.VectorAttachmentViewerViewModel;
import im.vector.app.features.media.domain.usecase.DownloadMediaUseCase;
import im.vector.app.features.poll.create.CreatePollViewModel;
import im.vector.app.features.poll.create.CreatePollViewState;
import im.vector.app.features.qrcode.QrCodeScannerViewModel;
import im.vector.app.features.rageshake.BugReportState;
import im.vector.app.features.rageshake.BugReportViewModel;
import im.vector.app.features.raw.wellknown.CryptoConfig;
import im.vector.app.features.reactions.EmojiSearchResultViewModel;
import im.vector.app.features.reactions.EmojiSearchResultViewState;
import im.vector.app.features.room.RequireActiveMembershipViewModel;
import im.vector.app.features.room.RequireActiveMembershipViewState;
import im.vector.app.features.roomdirectory.createroom.CreateRoomViewModel;
import im.vector.app.features.roomdirectory.createroom.CreateRoomViewState;
import im.vector.app.features.roomdirectory.roompreview.RoomPreviewViewModel;
import im.vector.app.features.roomdirectory.roompreview.RoomPreviewViewState;
import im.vector.app.features.roommemberprofile.RoomMemberProfileViewModel;
import im.vector.app.features.roommemberprofile.RoomMemberProfileViewState;
import im.vector.app.features.roommemberprofile.devices.DeviceListBottomSheetViewModel;
import im.vector.app.features.roommemberprofile.devices.DeviceListViewState;
import im.vector.app.features.roomprofile.RoomProfileViewModel;
import im.vector.app.features.roomprofile.RoomProfileViewState;
import im.vector.app.features.roomprofile.alias.RoomAliasViewModel;
import im.vector.app.features.roomprofile.alias.RoomAliasViewState;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetState;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetViewModel;
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListViewModel;
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListViewState;
import im.vector.app.features.roomprofile.members.RoomMemberListViewModel;
import im.vector.app.features.roomprofile.members.RoomMemberListViewState;
import im.vector.app.features.roomprofile.members.RoomMemberSummaryComparator;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsViewModel;
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsViewState;
import im.vector.app.features.roomprofile.permissions.RoleFormatter;
import im.vector.app.features.roomprofile.permissions.RoomPermissionsViewModel;
import im.vector.app.features.roomprofile.permissions.RoomPermissionsViewState;
import im.vector.app.features.roomprofile.settings.RoomSettingsViewModel;
import im.vector.app.features.roomprofile.settings.RoomSettingsViewState;
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedState;
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel;
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewModel;
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewState;
import im.vector.app.features.settings.VectorDataStore;
import im.vector.app.features.settings.crosssigning.CrossSigningSettingsViewModel;
import im.vector.app.features.settings.crosssigning.CrossSigningSettingsViewState;
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetViewModel;
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetViewState;
import im.vector.app.features.settings.devices.DevicesViewModel;
import im.vector.app.features.settings.devices.DevicesViewState;
import im.vector.app.features.settings.devices.GetCurrentSessionCrossSigningInfoUseCase;
import im.vector.app.features.settings.devices.v2.list.CheckIfSessionIsInactiveUseCase;
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForCurrentDeviceUseCase;
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForDeviceUseCase;
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForOtherDeviceUseCase;
import im.vector.app.features.settings.devtools.AccountDataViewModel;
import im.vector.app.features.settings.devtools.AccountDataViewState;
import im.vector.app.features.settings.devtools.GossipingEventsPaperTrailState;
import im.vector.app.features.settings.devtools.GossipingEventsPaperTrailViewModel;
import im.vector.app.features.settings.devtools.KeyRequestListViewModel;
import im.vector.app.features.settings.devtools.KeyRequestListViewState;
import im.vector.app.features.settings.devtools.KeyRequestViewModel;
import im.vector.app.features.settings.devtools.KeyRequestViewState;
import im.vector.app.features.settings.font.FontScaleSettingViewModel;
import im.vector.app.features.settings.font.FontScaleSettingViewState;
import im.vector.app.features.settings.ignored.IgnoredUsersViewModel;
import im.vector.app.features.settings.ignored.IgnoredUsersViewState;
import im.vector.app.features.settings.legals.LegalsState;
import im.vector.app.features.settings.legals.LegalsViewModel;
import im.vector.app.features.settings.locale.LocalePickerViewModel;
import im.vector.app.features.settings.locale.LocalePickerViewState;
import im.vector.app.features.share.IncomingShareViewModel;
import im.vector.app.features.share.IncomingShareViewState;
import im.vector.app.features.signout.soft.SoftLogoutViewModel;
import im.vector.app.features.signout.soft.SoftLogoutViewState;
import im.vector.app.features.spaces.SpaceListViewModel;
import im.vector.app.features.spaces.SpaceListViewState;
import im.vector.app.features.spaces.SpaceMenuState;
import im.vector.app.features.spaces.SpaceMenuViewModel;
import im.vector.app.features.spaces.create.CreateSpaceState;
import im.vector.app.features.spaces.create.CreateSpaceViewModel;
import im.vector.app.features.spaces.create.CreateSpaceViewModelTask;
import im.vector.app.features.spaces.explore.SpaceDirectoryState;
import im.vector.app.features.spaces.explore.SpaceDirectoryViewModel;
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheetState;
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheetViewModel;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvanceViewState;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedViewModel;
import im.vector.app.features.spaces.manage.SpaceAddRoomsState;
import im.vector.app.features.spaces.manage.SpaceAddRoomsViewModel;
import im.vector.app.features.spaces.manage.SpaceManageRoomViewState;
import im.vector.app.features.spaces.manage.SpaceManageRoomsViewModel;
import im.vector.app.features.spaces.manage.SpaceManageSharedViewModel;
import im.vector.app.features.spaces.manage.SpaceManageViewState;
import im.vector.app.features.spaces.people.SpacePeopleViewModel;
import im.vector.app.features.spaces.people.SpacePeopleViewState;
import im.vector.app.features.spaces.preview.SpacePreviewState;
import im.vector.app.features.spaces.preview.SpacePreviewViewModel;
import im.vector.app.features.spaces.share.ShareSpaceViewModel;
import im.vector.app.features.spaces.share.ShareSpaceViewState;
import im.vector.app.features.start.StartAppViewModel;
import im.vector.app.features.start.StartAppViewState;
import im.vector.app.features.terms.ReviewTermsViewModel;
import im.vector.app.features.terms.ReviewTermsViewState;
import im.vector.app.features.themes.ThemeProvider;
import im.vector.app.features.usercode.UserCodeSharedViewModel;
import im.vector.app.features.usercode.UserCodeState;
import im.vector.app.features.userdirectory.UserListViewModel;
import im.vector.app.features.userdirectory.UserListViewState;
import im.vector.app.features.voice.VoiceRecorderProvider;
import im.vector.app.features.widgets.WidgetPostAPIHandler;
import im.vector.app.features.widgets.WidgetViewModel;
import im.vector.app.features.widgets.WidgetViewState;
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionViewModel;
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionViewState;
import im.vector.app.features.workers.signout.ServerBackupStatusViewModel;
import im.vector.app.features.workers.signout.ServerBackupStatusViewState;
import im.vector.app.features.workers.signout.SignoutCheckViewModel;
import im.vector.app.features.workers.signout.SignoutCheckViewState;
import im.vector.app.gplay.PlayUpdateManager;

import java.util.Map;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

/**
 * Overrides only viewModelInitializers() from DaggerViewModelBase. The constructor must finish
 * before any factory's create() runs, because create() bodies read this registry's provider fields
 * and helper methods through parentComponent.
 */
public final class ViewModelFactoryRegistry extends DaggerViewModelBase {
    /**
     * The one AppComponent behind every dependency. The constructor passes this same reference to
     * each SwitchingProvider, so inside get() singletonComponent and
     * parentComponent.singletonComponent are the same object. The two spellings used across the
     * cases therefore reach identical providers and helpers.
     */
    public final AppComponent singletonComponent;

    /**
     * Each provider field holds SingleCheck.provider around a SwitchingProvider. Its first get()
     * builds one anonymous factory, and later calls return that same instance. The fields are
     * public and not final, and both viewModelInitializers() and the factories read them at call
     * time. Replacing one after construction therefore changes what later lookups and later
     * create() calls receive.
     */
    public Provider<RoomListViewModel.Factory> roomListViewModelFactory;

    public Provider<SpaceManageRoomsViewModel.Factory> spaceManageRoomsViewModelFactory;

    public Provider<SpaceManageSharedViewModel.Factory> spaceManageSharedViewModelFactory;

    public Provider<SpaceListViewModel.Factory> spaceListViewModelFactory;

    public Provider<ReAuthViewModel.Factory> reAuthViewModelFactory;

    public Provider<VectorCallViewModel.Factory> vectorCallViewModelFactory;

    public Provider<JitsiCallViewModel.Factory> jitsiCallViewModelFactory;

    public Provider<ViewReactionsViewModel.Factory> viewReactionsViewModelFactory;

    public Provider<RoomWidgetPermissionViewModel.Factory> roomWidgetPermissionViewModelFactory;

    /**
     * Id 10. Its factory takes a String rather than a view state and has no entry in the
     * view-model map. It is reached only when the widget factory (id 9) calls get() on this field
     * inside its create().
     */
    public Provider<WidgetPostAPIHandler.Factory> widgetPostApiHandlerFactory;

    public Provider<WidgetViewModel.Factory> widgetViewModelFactory;

    public Provider<ServerBackupStatusViewModel.Factory> serverBackupStatusViewModelFactory;

    public Provider<SignoutCheckViewModel.Factory> signoutCheckViewModelFactory;

    public Provider<RoomDevToolViewModel.Factory> roomDevToolViewModelFactory;

    public Provider<MigrateRoomViewModel.Factory> migrateRoomViewModelFactory;

    public Provider<IgnoredUsersViewModel.Factory> ignoredUsersViewModelFactory;

    public Provider<CallTransferViewModel.Factory> callTransferViewModelFactory;

    public Provider<QrCodeScannerViewModel.Factory> qrCodeScannerViewModelFactory;

    public Provider<RoomNotificationSettingsViewModel.Factory> roomNotificationSettingsViewModelFactory;

    public Provider<KeysBackupSettingsViewModel.Factory> keysBackupSettingsViewModelFactory;

    public Provider<SharedSecureStorageViewModel.Factory> sharedSecureStorageViewModelFactory;

    public Provider<UserListViewModel.Factory> userListViewModelFactory;

    public Provider<UserCodeSharedViewModel.Factory> userCodeSharedViewModelFactory;

    public Provider<ReviewTermsViewModel.Factory> reviewTermsViewModelFactory;

    public Provider<ShareSpaceViewModel.Factory> shareSpaceViewModelFactory;

    public Provider<SpacePreviewViewModel.Factory> spacePreviewViewModelFactory;

    public Provider<SpacePeopleViewModel.Factory> spacePeopleViewModelFactory;

    public Provider<SpaceAddRoomsViewModel.Factory> spaceAddRoomsViewModelFactory;

    public Provider<SpaceLeaveAdvancedViewModel.Factory> spaceLeaveAdvancedViewModelFactory;

    public Provider<SpaceInviteBottomSheetViewModel.Factory> spaceInviteBottomSheetViewModelFactory;

    public Provider<SpaceDirectoryViewModel.Factory> spaceDirectoryViewModelFactory;

    public Provider<CreateSpaceViewModel.Factory> createSpaceViewModelFactory;

    public Provider<SpaceMenuViewModel.Factory> spaceMenuViewModelFactory;

    public Provider<SoftLogoutViewModel.Factory> softLogoutViewModelFactory;

    public Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactory;

    public Provider<LocalePickerViewModel.Factory> localePickerViewModelFactory;

    public Provider<GossipingEventsPaperTrailViewModel.Factory> gossipingEventsPaperTrailViewModelFactory;

    public Provider<AccountDataViewModel.Factory> accountDataViewModelFactory;

    public Provider<DevicesViewModel.Factory> devicesViewModelFactory;

    public Provider<KeyRequestListViewModel.Factory> keyRequestListViewModelFactory;

    public Provider<KeyRequestViewModel.Factory> keyRequestViewModelFactory;

    public Provider<CrossSigningSettingsViewModel.Factory> crossSigningSettingsViewModelFactory;

    public Provider<RoomUploadsViewModel.Factory> roomUploadsViewModelFactory;

    public Provider<RoomJoinRuleChooseRestrictedViewModel.Factory> roomJoinRuleChooseRestrictedViewModelFactory;

    public Provider<RoomSettingsViewModel.Factory> roomSettingsViewModelFactory;

    public Provider<RoomPermissionsViewModel.Factory> roomPermissionsViewModelFactory;

    public Provider<RoomMemberListViewModel.Factory> roomMemberListViewModelFactory;

    public Provider<RoomBannedMemberListViewModel.Factory> roomBannedMemberListViewModelFactory;

    public Provider<RoomAliasViewModel.Factory> roomAliasViewModelFactory;

    public Provider<RoomAliasBottomSheetViewModel.Factory> roomAliasBottomSheetViewModelFactory;

    public Provider<RoomProfileViewModel.Factory> roomProfileViewModelFactory;

    public Provider<RoomMemberProfileViewModel.Factory> roomMemberProfileViewModelFactory;

    public Provider<UserColorAccountDataViewModel.Factory> userColorAccountDataViewModelFactory;

    public Provider<RoomPreviewViewModel.Factory> roomPreviewViewModelFactory;

    public Provider<CreateRoomViewModel.Factory> createRoomViewModelFactory;

    public Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactory;

    public Provider<EmojiSearchResultViewModel.Factory> emojiSearchResultViewModelFactory;

    public Provider<BugReportViewModel.Factory> bugReportViewModelFactory;

    public Provider<MatrixToBottomSheetViewModel.Factory> matrixToBottomSheetViewModelFactory;

    public Provider<LoginViewModel.Factory> loginViewModelFactory;

    public Provider<AnalyticsAccountDataViewModel.Factory> analyticsAccountDataViewModelFactory;

    public Provider<StartAppViewModel.Factory> startAppViewModelFactory;

    public Provider<HomeServerCapabilitiesViewModel.Factory> homeServerCapabilitiesViewModelFactory;

    public Provider<InviteUsersToRoomViewModel.Factory> inviteUsersToRoomViewModelFactory;

    public Provider<ViewEditHistoryViewModel.Factory> viewEditHistoryViewModelFactory;

    /**
     * Id 66, keyed by room id. It is read by the message-actions factory (id 65) and the timeline
     * factory (id 72). Because of SingleCheck, both receive the one cached
     * PillsPostProcessor.Factory instance rather than separate ones.
     */
    public Provider<PillsPostProcessor.Factory> pillsPostProcessorFactory;

    public Provider<MessageActionsViewModel.Factory> messageActionsViewModelFactory;

    public Provider<VerificationChooseMethodViewModel.Factory> verificationChooseMethodViewModelFactory;

    public Provider<VerificationEmojiCodeViewModel.Factory> verificationEmojiCodeViewModelFactory;

    public Provider<SearchViewModel.Factory> searchViewModelFactory;

    public Provider<UnknownDeviceDetectorSharedViewModel.Factory> unknownDeviceDetectorSharedViewModelFactory;

    public Provider<LegalsViewModel.Factory> legalsViewModelFactory;

    /**
     * Id 73, keyed by room id, and read only by the timeline factory (id 72). Like ids 10 and 66,
     * it is left out of the map returned by viewModelInitializers().
     */
    public Provider<EventTextRenderer.Factory> eventTextRendererFactory;

    public Provider<TimelineViewModel.Factory> timelineViewModelFactory;

    public Provider<NativeSMSTimelineViewModel.Factory> nativeSmsTimelineViewModelFactory;

    public Provider<MessageComposerViewModel.Factory> messageComposerViewModelFactory;

    public Provider<BreadcrumbsViewModel.Factory> breadcrumbsViewModelFactory;

    public Provider<HomeDetailViewModel.Factory> homeDetailViewModelFactory;

    public Provider<DeviceVerificationInfoBottomSheetViewModel.Factory> deviceVerificationInfoBottomSheetViewModelFactory;

    public Provider<DeviceListBottomSheetViewModel.Factory> deviceListBottomSheetViewModelFactory;

    public Provider<HomeActivityViewModel.Factory> homeActivityViewModelFactory;

    public Provider<BootstrapSharedViewModel.Factory> bootstrapSharedViewModelFactory;

    public Provider<VerificationBottomSheetViewModel.Factory> verificationBottomSheetViewModelFactory;

    public Provider<CreatePollViewModel.Factory> createPollViewModelFactory;

    /**
     * Id 84. Its view model is the only one built here that receives a dependency by member
     * injection after construction rather than through its constructor.
     */
    public Provider<BeeperVerificationTroubleshootViewModel.Factory> beeperVerificationTroubleshootViewModelFactory;

    public Provider<LocationSharingViewModel.Factory> locationSharingViewModelFactory;

    public Provider<LocationPreviewViewModel.Factory> locationPreviewViewModelFactory;

    public Provider<VectorAttachmentViewerViewModel.Factory> vectorAttachmentViewerViewModelFactory;

    public Provider<LiveLocationMapViewModel.Factory> liveLocationMapViewModelFactory;

    public Provider<FontScaleSettingViewModel.Factory> fontScaleSettingViewModelFactory;

    /**
     * Runs no factory code: each SwitchingProvider is only given its id and the two references.
     * Handing out `this` before the constructor ends works because SwitchingProvider only stores
     * the reference. It reads parentComponent fields from inside create(), which runs after
     * construction is over.
     */
    public ViewModelFactoryRegistry(
            AppComponent singletonComponent) {

        // Assigned first so that the SwitchingProviders created below and the helper methods at
        // the end can read it.
        this.singletonComponent = singletonComponent;
        // Ids are bound to factory types by the switch in SwitchingProvider.get(), so each id must
        // match the case that builds this field's factory type. A mismatch is not caught here,
        // because the (T) cast is erased. It can surface later as ClassCastException where the
        // value meets its declared type, or as a wrong entry in the map when the other factory
        // also fits the map's value type.
        this.roomListViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 0));
        this.spaceManageRoomsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 1));
        this.spaceManageSharedViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 2));
        this.spaceListViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 3));
        this.reAuthViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 4));
        this.vectorCallViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 5));
        this.jitsiCallViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 6));
        this.viewReactionsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 7));
        this.roomWidgetPermissionViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 8));
        // Id 10 is assigned just before id 9, id 66 just before id 65, and id 73 just before id
        // 72, each ahead of the provider whose factory reads it. Those reads happen inside
        // create(). What matters is that every field is set before the first view model is built,
        // and the constructor ensures that by finishing first.
        this.widgetPostApiHandlerFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 10));
        this.widgetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 9));
        this.serverBackupStatusViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 11));
        this.signoutCheckViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 12));
        this.roomDevToolViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 13));
        this.migrateRoomViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 14));
        this.ignoredUsersViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 15));
        this.callTransferViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 16));
        this.qrCodeScannerViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 17));
        this.roomNotificationSettingsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 18));
        this.keysBackupSettingsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 19));
        this.sharedSecureStorageViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 20));
        this.userListViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 21));
        this.userCodeSharedViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 22));
        this.reviewTermsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 23));
        this.shareSpaceViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 24));
        this.spacePreviewViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 25));
        this.spacePeopleViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 26));
        this.spaceAddRoomsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 27));
        this.spaceLeaveAdvancedViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 28));
        this.spaceInviteBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 29));
        this.spaceDirectoryViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 30));
        this.createSpaceViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 31));
        this.spaceMenuViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 32));
        this.softLogoutViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 33));
        this.incomingShareViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 34));
        this.localePickerViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 35));
        this.gossipingEventsPaperTrailViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 36));
        this.accountDataViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 37));
        this.devicesViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 38));
        this.keyRequestListViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 39));
        this.keyRequestViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 40));
        this.crossSigningSettingsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 41));
        this.roomUploadsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 42));
        this.roomJoinRuleChooseRestrictedViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 43));
        this.roomSettingsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 44));
        this.roomPermissionsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 45));
        this.roomMemberListViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 46));
        this.roomBannedMemberListViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 47));
        this.roomAliasViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 48));
        this.roomAliasBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 49));
        this.roomProfileViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 50));
        this.roomMemberProfileViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 51));
        this.userColorAccountDataViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 52));
        this.roomPreviewViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 53));
        this.createRoomViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 54));
        this.requireActiveMembershipViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 55));
        this.emojiSearchResultViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 56));
        this.bugReportViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 57));
        this.matrixToBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 58));
        this.loginViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 59));
        this.analyticsAccountDataViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 60));
        this.startAppViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 61));
        this.homeServerCapabilitiesViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 62));
        this.inviteUsersToRoomViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 63));
        this.viewEditHistoryViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 64));
        this.pillsPostProcessorFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 66));
        this.messageActionsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 65));
        this.verificationChooseMethodViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 67));
        this.verificationEmojiCodeViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 68));
        this.searchViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 69));
        this.unknownDeviceDetectorSharedViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 70));
        this.legalsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 71));
        this.eventTextRendererFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 73));
        this.timelineViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 72));
        this.nativeSmsTimelineViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 74));
        this.messageComposerViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 75));
        this.breadcrumbsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 76));
        this.homeDetailViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 77));
        this.deviceVerificationInfoBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 78));
        this.deviceListBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 79));
        this.homeActivityViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 80));
        this.bootstrapSharedViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 81));
        this.verificationBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 82));
        this.createPollViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 83));
        this.beeperVerificationTroubleshootViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 84));
        this.locationSharingViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 85));
        this.locationPreviewViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 86));
        this.vectorAttachmentViewerViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 87));
        this.liveLocationMapViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 88));
        // Id 89 is the highest. The switch handles 0 through 89, and any other id falls to the
        // default branch, which throws AssertionError holding that id.
        this.fontScaleSettingViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 89));
    }

    /**
     * Calling get() on every field means the first call creates all 87 factories at once. Later
     * calls build a fresh ImmutableMap over the same cached factory instances. The expected size
     * 87 equals the number of puts and only presizes the builder. Putting one class twice makes
     * build() throw IllegalArgumentException instead of keeping either factory. The String-keyed
     * factories for ids 10, 66 and 73 are not touched here.
     */
    @Override
    public Map<Class<? extends MavericksViewModel<?>>, MavericksAssistedViewModelFactory<?, ?>> viewModelInitializers() {
        // Each raw MavericksAssistedViewModelFactory cast is checked at run time. A factory type that does not
        // implement MavericksAssistedViewModelFactory therefore throws ClassCastException while the map is
        // being built, before any lookup. Keys match exact classes only, so a new view model needs
        // a put here as well as a field, an id and a case.
        return ImmutableMap.<Class<? extends MavericksViewModel<?>>, MavericksAssistedViewModelFactory<?, ?>>builderWithExpectedSize(87).put(RoomListViewModel.class, (MavericksAssistedViewModelFactory) roomListViewModelFactory.get()).put(SpaceManageRoomsViewModel.class, (MavericksAssistedViewModelFactory) spaceManageRoomsViewModelFactory.get()).put(SpaceManageSharedViewModel.class, (MavericksAssistedViewModelFactory) spaceManageSharedViewModelFactory.get()).put(SpaceListViewModel.class, (MavericksAssistedViewModelFactory) spaceListViewModelFactory.get()).put(ReAuthViewModel.class, (MavericksAssistedViewModelFactory) reAuthViewModelFactory.get()).put(VectorCallViewModel.class, (MavericksAssistedViewModelFactory) vectorCallViewModelFactory.get()).put(JitsiCallViewModel.class, (MavericksAssistedViewModelFactory) jitsiCallViewModelFactory.get()).put(ViewReactionsViewModel.class, (MavericksAssistedViewModelFactory) viewReactionsViewModelFactory.get()).put(RoomWidgetPermissionViewModel.class, (MavericksAssistedViewModelFactory) roomWidgetPermissionViewModelFactory.get()).put(WidgetViewModel.class, (MavericksAssistedViewModelFactory) widgetViewModelFactory.get()).put(ServerBackupStatusViewModel.class, (MavericksAssistedViewModelFactory) serverBackupStatusViewModelFactory.get()).put(SignoutCheckViewModel.class, (MavericksAssistedViewModelFactory) signoutCheckViewModelFactory.get()).put(RoomDevToolViewModel.class, (MavericksAssistedViewModelFactory) roomDevToolViewModelFactory.get()).put(MigrateRoomViewModel.class, (MavericksAssistedViewModelFactory) migrateRoomViewModelFactory.get()).put(IgnoredUsersViewModel.class, (MavericksAssistedViewModelFactory) ignoredUsersViewModelFactory.get()).put(CallTransferViewModel.class, (MavericksAssistedViewModelFactory) callTransferViewModelFactory.get()).put(QrCodeScannerViewModel.class, (MavericksAssistedViewModelFactory) qrCodeScannerViewModelFactory.get()).put(RoomNotificationSettingsViewModel.class, (MavericksAssistedViewModelFactory) roomNotificationSettingsViewModelFactory.get()).put(KeysBackupSettingsViewModel.class, (MavericksAssistedViewModelFactory) keysBackupSettingsViewModelFactory.get()).put(SharedSecureStorageViewModel.class, (MavericksAssistedViewModelFactory) sharedSecureStorageViewModelFactory.get()).put(UserListViewModel.class, (MavericksAssistedViewModelFactory) userListViewModelFactory.get()).put(UserCodeSharedViewModel.class, (MavericksAssistedViewModelFactory) userCodeSharedViewModelFactory.get()).put(ReviewTermsViewModel.class, (MavericksAssistedViewModelFactory) reviewTermsViewModelFactory.get()).put(ShareSpaceViewModel.class, (MavericksAssistedViewModelFactory) shareSpaceViewModelFactory.get()).put(SpacePreviewViewModel.class, (MavericksAssistedViewModelFactory) spacePreviewViewModelFactory.get()).put(SpacePeopleViewModel.class, (MavericksAssistedViewModelFactory) spacePeopleViewModelFactory.get()).put(SpaceAddRoomsViewModel.class, (MavericksAssistedViewModelFactory) spaceAddRoomsViewModelFactory.get()).put(SpaceLeaveAdvancedViewModel.class, (MavericksAssistedViewModelFactory) spaceLeaveAdvancedViewModelFactory.get()).put(SpaceInviteBottomSheetViewModel.class, (MavericksAssistedViewModelFactory) spaceInviteBottomSheetViewModelFactory.get()).put(SpaceDirectoryViewModel.class, (MavericksAssistedViewModelFactory) spaceDirectoryViewModelFactory.get()).put(CreateSpaceViewModel.class, (MavericksAssistedViewModelFactory) createSpaceViewModelFactory.get()).put(SpaceMenuViewModel.class, (MavericksAssistedViewModelFactory) spaceMenuViewModelFactory.get()).put(SoftLogoutViewModel.class, (MavericksAssistedViewModelFactory) softLogoutViewModelFactory.get()).put(IncomingShareViewModel.class, (MavericksAssistedViewModelFactory) incomingShareViewModelFactory.get()).put(LocalePickerViewModel.class, (MavericksAssistedViewModelFactory) localePickerViewModelFactory.get()).put(GossipingEventsPaperTrailViewModel.class, (MavericksAssistedViewModelFactory) gossipingEventsPaperTrailViewModelFactory.get()).put(AccountDataViewModel.class, (MavericksAssistedViewModelFactory) accountDataViewModelFactory.get()).put(DevicesViewModel.class, (MavericksAssistedViewModelFactory) devicesViewModelFactory.get()).put(KeyRequestListViewModel.class, (MavericksAssistedViewModelFactory) keyRequestListViewModelFactory.get()).put(KeyRequestViewModel.class, (MavericksAssistedViewModelFactory) keyRequestViewModelFactory.get()).put(CrossSigningSettingsViewModel.class, (MavericksAssistedViewModelFactory) crossSigningSettingsViewModelFactory.get()).put(RoomUploadsViewModel.class, (MavericksAssistedViewModelFactory) roomUploadsViewModelFactory.get()).put(RoomJoinRuleChooseRestrictedViewModel.class, (MavericksAssistedViewModelFactory) roomJoinRuleChooseRestrictedViewModelFactory.get()).put(RoomSettingsViewModel.class, (MavericksAssistedViewModelFactory) roomSettingsViewModelFactory.get()).put(RoomPermissionsViewModel.class, (MavericksAssistedViewModelFactory) roomPermissionsViewModelFactory.get()).put(RoomMemberListViewModel.class, (MavericksAssistedViewModelFactory) roomMemberListViewModelFactory.get()).put(RoomBannedMemberListViewModel.class, (MavericksAssistedViewModelFactory) roomBannedMemberListViewModelFactory.get()).put(RoomAliasViewModel.class, (MavericksAssistedViewModelFactory) roomAliasViewModelFactory.get()).put(RoomAliasBottomSheetViewModel.class, (MavericksAssistedViewModelFactory) roomAliasBottomSheetViewModelFactory.get()).put(RoomProfileViewModel.class, (MavericksAssistedViewModelFactory) roomProfileViewModelFactory.get()).put(RoomMemberProfileViewModel.class, (MavericksAssistedViewModelFactory) roomMemberProfileViewModelFactory.get()).put(UserColorAccountDataViewModel.class, (MavericksAssistedViewModelFactory) userColorAccountDataViewModelFactory.get()).put(RoomPreviewViewModel.class, (MavericksAssistedViewModelFactory) roomPreviewViewModelFactory.get()).put(CreateRoomViewModel.class, (MavericksAssistedViewModelFactory) createRoomViewModelFactory.get()).put(RequireActiveMembershipViewModel.class, (MavericksAssistedViewModelFactory) requireActiveMembershipViewModelFactory.get()).put(EmojiSearchResultViewModel.class, (MavericksAssistedViewModelFactory) emojiSearchResultViewModelFactory.get()).put(BugReportViewModel.class, (MavericksAssistedViewModelFactory) bugReportViewModelFactory.get()).put(MatrixToBottomSheetViewModel.class, (MavericksAssistedViewModelFactory) matrixToBottomSheetViewModelFactory.get()).put(LoginViewModel.class, (MavericksAssistedViewModelFactory) loginViewModelFactory.get()).put(AnalyticsAccountDataViewModel.class, (MavericksAssistedViewModelFactory) analyticsAccountDataViewModelFactory.get()).put(StartAppViewModel.class, (MavericksAssistedViewModelFactory) startAppViewModelFactory.get()).put(HomeServerCapabilitiesViewModel.class, (MavericksAssistedViewModelFactory) homeServerCapabilitiesViewModelFactory.get()).put(InviteUsersToRoomViewModel.class, (MavericksAssistedViewModelFactory) inviteUsersToRoomViewModelFactory.get()).put(ViewEditHistoryViewModel.class, (MavericksAssistedViewModelFactory) viewEditHistoryViewModelFactory.get()).put(MessageActionsViewModel.class, (MavericksAssistedViewModelFactory) messageActionsViewModelFactory.get()).put(VerificationChooseMethodViewModel.class, (MavericksAssistedViewModelFactory) verificationChooseMethodViewModelFactory.get()).put(VerificationEmojiCodeViewModel.class, (MavericksAssistedViewModelFactory) verificationEmojiCodeViewModelFactory.get()).put(SearchViewModel.class, (MavericksAssistedViewModelFactory) searchViewModelFactory.get()).put(UnknownDeviceDetectorSharedViewModel.class, (MavericksAssistedViewModelFactory) unknownDeviceDetectorSharedViewModelFactory.get()).put(LegalsViewModel.class, (MavericksAssistedViewModelFactory) legalsViewModelFactory.get()).put(TimelineViewModel.class, (MavericksAssistedViewModelFactory) timelineViewModelFactory.get()).put(NativeSMSTimelineViewModel.class, (MavericksAssistedViewModelFactory) nativeSmsTimelineViewModelFactory.get()).put(MessageComposerViewModel.class, (MavericksAssistedViewModelFactory) messageComposerViewModelFactory.get()).put(BreadcrumbsViewModel.class, (MavericksAssistedViewModelFactory) breadcrumbsViewModelFactory.get()).put(HomeDetailViewModel.class, (MavericksAssistedViewModelFactory) homeDetailViewModelFactory.get()).put(DeviceVerificationInfoBottomSheetViewModel.class, (MavericksAssistedViewModelFactory) deviceVerificationInfoBottomSheetViewModelFactory.get()).put(DeviceListBottomSheetViewModel.class, (MavericksAssistedViewModelFactory) deviceListBottomSheetViewModelFactory.get()).put(HomeActivityViewModel.class, (MavericksAssistedViewModelFactory) homeActivityViewModelFactory.get()).put(BootstrapSharedViewModel.class, (MavericksAssistedViewModelFactory) bootstrapSharedViewModelFactory.get()).put(VerificationBottomSheetViewModel.class, (MavericksAssistedViewModelFactory) verificationBottomSheetViewModelFactory.get()).put(CreatePollViewModel.class, (MavericksAssistedViewModelFactory) createPollViewModelFactory.get()).put(BeeperVerificationTroubleshootViewModel.class, (MavericksAssistedViewModelFactory) beeperVerificationTroubleshootViewModelFactory.get()).put(LocationSharingViewModel.class, (MavericksAssistedViewModelFactory) locationSharingViewModelFactory.get()).put(LocationPreviewViewModel.class, (MavericksAssistedViewModelFactory) locationPreviewViewModelFactory.get()).put(VectorAttachmentViewerViewModel.class, (MavericksAssistedViewModelFactory) vectorAttachmentViewerViewModelFactory.get()).put(LiveLocationMapViewModel.class, (MavericksAssistedViewModelFactory) liveLocationMapViewModelFactory.get()).put(FontScaleSettingViewModel.class, (MavericksAssistedViewModelFactory) fontScaleSettingViewModelFactory.get()).build();
    }

    // Builds the assisted factory bound to each provider id.
    public static final class SwitchingProvider<T extends Object> implements Provider<T> {
        /**
         * The same AppComponent the registry holds. The anonymous factories below capture it
         * through the enclosing SwitchingProvider instance rather than copying it.
         */
        public final AppComponent singletonComponent;

        /**
         * The registry that created this provider. Factories use it for the sibling provider
         * fields (ids 10, 66 and 73) and for the helper methods that build shared-shape
         * collaborators.
         */
        public final ViewModelFactoryRegistry parentComponent;

        /**
         * Chooses the case in get(). It is fixed at construction and valid only from 0 to 89.
         */
        public final int providerId;

        public SwitchingProvider(
                AppComponent singletonComponent,
                ViewModelFactoryRegistry parentComponent,
                int providerId) {

            this.singletonComponent = singletonComponent;
            this.parentComponent = parentComponent;
            this.providerId = providerId;
        }

        /**
         * Returns a new factory object on every call and leaves caching to the SingleCheck wrapper
         * around this provider. Every dependency lookup is deferred to create(), so obtaining a
         * factory never calls getActiveSession() or any AppComponent provider. Only using the
         * factory does that.
         */
        @Override
        public T get() {
            // Each case casts its factory to T without a run-time check, since T is erased. The
            // field that owns this provider is what declares which factory type the id must
            // produce.
            switch (providerId) {
                // The pattern for every view-model case below: create(initialState) forwards the
                // state as the first constructor argument. It reads AppComponent providers at call
                // time, so each new view model gets whatever those providers return at that
                // moment, not what they returned when the factory was made.
                case 0: {
                    return (T) new RoomListViewModel.Factory() {
                        @Override
                        public RoomListViewModel create(RoomListViewState initialState) {
                            // getActiveSession() is called inside create(), so each room list gets
                            // the value returned then. The DisplayableEventFormatter comes from
                            // the static helper and is new for each room list view model, as is
                            // the NoticeEventFormatter inside it.
                            return new RoomListViewModel(initialState, singletonComponent.getActiveSession(), createDisplayableEventFormatter(parentComponent), AppComponent.provideDateFormatter(singletonComponent), singletonComponent.getStringProvider(), singletonComponent.spaceStateHandler.get(), singletonComponent.getVectorPreferences(), singletonComponent.analyticsTracker.get(), singletonComponent.getApplicationContext2());
                        }
                    };
                }
                case 1: {
                    return (T) new SpaceManageRoomsViewModel.Factory() {
                        @Override
                        public SpaceManageRoomsViewModel create(SpaceManageRoomViewState initialState) {
                            return new SpaceManageRoomsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 2: {
                    return (T) new SpaceManageSharedViewModel.Factory() {
                        @Override
                        public SpaceManageSharedViewModel create(SpaceManageViewState initialState) {
                            return new SpaceManageSharedViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 3: {
                    return (T) new SpaceListViewModel.Factory() {
                        @Override
                        public SpaceListViewModel create(SpaceListViewState initialState) {
                            // The space list, space menu, space leave, create room, room list,
                            // timeline and home detail factories all read the same
                            // spaceStateHandler provider, so they receive whatever instance that
                            // provider returns.
                            return new SpaceListViewModel(initialState, singletonComponent.spaceStateHandler.get(), singletonComponent.getActiveSession(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 4: {
                    return (T) new ReAuthViewModel.Factory() {
                        @Override
                        public ReAuthViewModel create(ReAuthState initialState) {
                            // Receives both the active session and the Matrix instance. The shared
                            // secure storage (id 20), verification bottom sheet (id 82) and login
                            // (id 59) factories, and createPendingAuthHandler, also read
                            // matrix.get().
                            return new ReAuthViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.matrix.get());
                        }
                    };
                }
                case 5: {
                    return (T) new VectorCallViewModel.Factory() {
                        @Override
                        public VectorCallViewModel create(VectorCallViewState initialState) {
                            // createDirectRoomHelper() runs twice here, so the DialPadLookup and
                            // the call view model each hold their own DirectRoomHelper.
                            // webRtcCallManager.get() is also read twice, once for the view model
                            // and once for the lookup. The CallProximityManager is new for each
                            // call view model.
                            return new VectorCallViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.webRtcCallManager.get(), new CallProximityManager(parentComponent.singletonComponent.getApplicationContext2(), parentComponent.singletonComponent.getStringProvider()), new DialPadLookup(parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.webRtcCallManager.get(), parentComponent.createDirectRoomHelper()), parentComponent.createDirectRoomHelper());
                        }
                    };
                }
                case 6: {
                    return (T) new JitsiCallViewModel.Factory() {
                        @Override
                        public JitsiCallViewModel create(JitsiCallViewState initialState) {
                            // Passing parentComponent lets the static createJitsiService reach the
                            // AppComponent. The service it returns belongs to this Jitsi view
                            // model alone and is not shared with the timeline view models, which
                            // make their own.
                            return new JitsiCallViewModel(initialState, singletonComponent.getActiveSession(), createJitsiService(parentComponent));
                        }
                    };
                }
                case 7: {
                    return (T) new ViewReactionsViewModel.Factory() {
                        @Override
                        public ViewReactionsViewModel create(DisplayReactionsViewState initialState) {
                            // provideDateFormatter is a static AppComponent method called with the
                            // component on each create(). The room list factory (id 0) and
                            // createDisplayableEventFormatter call it the same way.
                            return new ViewReactionsViewModel(initialState, singletonComponent.getActiveSession(), AppComponent.provideDateFormatter(singletonComponent));
                        }
                    };
                }
                case 8: {
                    return (T) new RoomWidgetPermissionViewModel.Factory() {
                        @Override
                        public RoomWidgetPermissionViewModel create(RoomWidgetPermissionViewState initialState) {
                            return new RoomWidgetPermissionViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 9: {
                    return (T) new WidgetViewModel.Factory() {
                        @Override
                        public WidgetViewModel create(WidgetViewState initialState) {
                            // The WidgetPostAPIHandler.Factory argument is the cached id-10
                            // factory, so every widget view model shares one factory instance.
                            // Handlers are built by that factory's create(), not here.
                            return new WidgetViewModel(initialState, parentComponent.widgetPostApiHandlerFactory.get(), singletonComponent.getStringProvider(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 10: {
                    return (T) new WidgetPostAPIHandler.Factory() {
                        @Override
                        public WidgetPostAPIHandler create(String postAPIMediator) {
                            // The postAPIMediator string is forwarded unchanged as the first
                            // constructor argument; its content is not inspected at this point.
                            return new WidgetPostAPIHandler(postAPIMediator, singletonComponent.getStringProvider(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 11: {
                    return (T) new ServerBackupStatusViewModel.Factory() {
                        @Override
                        public ServerBackupStatusViewModel create(ServerBackupStatusViewState initialState) {
                            return new ServerBackupStatusViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.sharedPreferences.get());
                        }
                    };
                }
                case 12: {
                    return (T) new SignoutCheckViewModel.Factory() {
                        @Override
                        public SignoutCheckViewModel create(SignoutCheckViewState initialState) {
                            // The KeysExporter is built for each sign-out check with a new
                            // SessionExporterFactory over Kotlin's IO and Default dispatchers. The
                            // start-app factory (id 61) builds the same kind of exporter factory
                            // on its own, so the two never share one.
                            return new SignoutCheckViewModel(initialState, singletonComponent.getActiveSession(), new KeysExporter(parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.getApplicationContext2(), new SessionExporterFactory(Dispatchers.getIO(), Dispatchers.getDefault())));
                        }
                    };
                }
                case 13: {
                    return (T) new RoomDevToolViewModel.Factory() {
                        @Override
                        public RoomDevToolViewModel create(RoomDevToolViewState initialState) {
                            return new RoomDevToolViewModel(initialState, singletonComponent.getErrorFormatter(), singletonComponent.getStringProvider(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 14: {
                    return (T) new MigrateRoomViewModel.Factory() {
                        @Override
                        public MigrateRoomViewModel create(MigrateRoomViewState initialState) {
                            // UpgradeRoomViewModelTask is new for each migrate view model. It gets
                            // the session and string provider by the parentComponent route, which
                            // reaches the same AppComponent as the view model's own session
                            // argument.
                            return new MigrateRoomViewModel(initialState, singletonComponent.getActiveSession(), new UpgradeRoomViewModelTask(parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.getStringProvider()));
                        }
                    };
                }
                case 15: {
                    return (T) new IgnoredUsersViewModel.Factory() {
                        @Override
                        public IgnoredUsersViewModel create(IgnoredUsersViewState initialState) {
                            return new IgnoredUsersViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 16: {
                    return (T) new CallTransferViewModel.Factory() {
                        @Override
                        public CallTransferViewModel create(CallTransferViewState initialState) {
                            // The call manager is the only dependency besides the initial state.
                            // Unlike most cases, this factory never calls getActiveSession().
                            return new CallTransferViewModel(initialState, singletonComponent.webRtcCallManager.get());
                        }
                    };
                }
                case 17: {
                    return (T) new QrCodeScannerViewModel.Factory() {
                        @Override
                        public QrCodeScannerViewModel create(EmptyState initialState) {
                            return new QrCodeScannerViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 18: {
                    return (T) new RoomNotificationSettingsViewModel.Factory() {
                        @Override
                        public RoomNotificationSettingsViewModel create(RoomNotificationSettingsViewState initialState) {
                            return new RoomNotificationSettingsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 19: {
                    return (T) new KeysBackupSettingsViewModel.Factory() {
                        @Override
                        public KeysBackupSettingsViewModel create(KeysBackupSettingViewState initialState) {
                            return new KeysBackupSettingsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 20: {
                    return (T) new SharedSecureStorageViewModel.Factory() {
                        @Override
                        public SharedSecureStorageViewModel create(SharedSecureStorageViewState initialState) {
                            return new SharedSecureStorageViewModel(initialState, singletonComponent.getStringProvider(), singletonComponent.getActiveSession(), singletonComponent.matrix.get());
                        }
                    };
                }
                case 21: {
                    return (T) new UserListViewModel.Factory() {
                        @Override
                        public UserListViewModel create(UserListViewState initialState) {
                            return new UserListViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 22: {
                    return (T) new UserCodeSharedViewModel.Factory() {
                        @Override
                        public UserCodeSharedViewModel create(UserCodeState initialState) {
                            return new UserCodeSharedViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getStringProvider(), parentComponent.createDirectRoomHelper());
                        }
                    };
                }
                case 23: {
                    return (T) new ReviewTermsViewModel.Factory() {
                        @Override
                        public ReviewTermsViewModel create(ReviewTermsViewState initialState) {
                            return new ReviewTermsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 24: {
                    return (T) new ShareSpaceViewModel.Factory() {
                        @Override
                        public ShareSpaceViewModel create(ShareSpaceViewState initialState) {
                            return new ShareSpaceViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 25: {
                    return (T) new SpacePreviewViewModel.Factory() {
                        @Override
                        public SpacePreviewViewModel create(SpacePreviewState initialState) {
                            return new SpacePreviewViewModel(initialState, singletonComponent.getErrorFormatter(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 26: {
                    return (T) new SpacePeopleViewModel.Factory() {
                        @Override
                        public SpacePeopleViewModel create(SpacePeopleViewState initialState) {
                            // provideRawService is a static AppComponent method that takes the
                            // component and is called on each create(). The same call appears in
                            // cases 26, 31, 54, 62, 72, 80, 81 and 82, and in createJitsiService
                            // and createDirectRoomHelper.
                            return new SpacePeopleViewModel(initialState, AppComponent.provideRawService(singletonComponent), singletonComponent.getActiveSession(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 27: {
                    return (T) new SpaceAddRoomsViewModel.Factory() {
                        @Override
                        public SpaceAddRoomsViewModel create(SpaceAddRoomsState initialState) {
                            return new SpaceAddRoomsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 28: {
                    return (T) new SpaceLeaveAdvancedViewModel.Factory() {
                        @Override
                        public SpaceLeaveAdvancedViewModel create(SpaceLeaveAdvanceViewState initialState) {
                            return new SpaceLeaveAdvancedViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.spaceStateHandler.get());
                        }
                    };
                }
                case 29: {
                    return (T) new SpaceInviteBottomSheetViewModel.Factory() {
                        @Override
                        public SpaceInviteBottomSheetViewModel create(SpaceInviteBottomSheetState initialState) {
                            return new SpaceInviteBottomSheetViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getErrorFormatter());
                        }
                    };
                }
                case 30: {
                    return (T) new SpaceDirectoryViewModel.Factory() {
                        @Override
                        public SpaceDirectoryViewModel create(SpaceDirectoryState initialState) {
                            return new SpaceDirectoryViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 31: {
                    return (T) new CreateSpaceViewModel.Factory() {
                        @Override
                        public CreateSpaceViewModel create(CreateSpaceState initialState) {
                            // The CreateSpaceViewModelTask is built inline for each create-space
                            // view model from the session, the vector preferences and the raw
                            // service. The view model separately receives the string provider, the
                            // error formatter and the analytics tracker.
                            return new CreateSpaceViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getStringProvider(), new CreateSpaceViewModelTask(parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.getVectorPreferences(), AppComponent.provideRawService(parentComponent.singletonComponent)), singletonComponent.getErrorFormatter(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 32: {
                    return (T) new SpaceMenuViewModel.Factory() {
                        @Override
                        public SpaceMenuViewModel create(SpaceMenuState initialState) {
                            return new SpaceMenuViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.spaceStateHandler.get());
                        }
                    };
                }
                case 33: {
                    return (T) new SoftLogoutViewModel.Factory() {
                        @Override
                        public SoftLogoutViewModel create(SoftLogoutViewState initialState) {
                            // Receives both the active session and the ActiveSessionHolder, plus
                            // the authentication service and the notification decryption listener
                            // that the login factory (id 59) also passes to its view model.
                            return new SoftLogoutViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.activeSessionHolder.get(), singletonComponent.getAuthenticationService(), singletonComponent.notificationEventDecryptionListener.get());
                        }
                    };
                }
                case 34: {
                    return (T) new IncomingShareViewModel.Factory() {
                        @Override
                        public IncomingShareViewModel create(IncomingShareViewState initialState) {
                            // A new BreadcrumbsRoomComparator, wrapping a new
                            // ChronologicalRoomComparator, is made for each share view model. No
                            // other case here builds or shares these comparators.
                            return new IncomingShareViewModel(initialState, singletonComponent.getActiveSession(), new BreadcrumbsRoomComparator(new ChronologicalRoomComparator()));
                        }
                    };
                }
                case 35: {
                    return (T) new LocalePickerViewModel.Factory() {
                        @Override
                        public LocalePickerViewModel create(LocalePickerViewState initialState) {
                            // Never calls getActiveSession(). It receives only the vector
                            // configuration and the value of the vectorLocale provider.
                            return new LocalePickerViewModel(initialState, singletonComponent.getVectorConfiguration(), singletonComponent.vectorLocale.get());
                        }
                    };
                }
                case 36: {
                    return (T) new GossipingEventsPaperTrailViewModel.Factory() {
                        @Override
                        public GossipingEventsPaperTrailViewModel create(GossipingEventsPaperTrailState initialState) {
                            return new GossipingEventsPaperTrailViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 37: {
                    return (T) new AccountDataViewModel.Factory() {
                        @Override
                        public AccountDataViewModel create(AccountDataViewState initialState) {
                            return new AccountDataViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                // Each devices view model gets its own PendingAuthHandler, NoOpClock and use-case
                // instances. The device trust-level use case is composed of the current-device and
                // other-device use cases built alongside it.
                case 38: {
                    return (T) new DevicesViewModel.Factory() {
                        @Override
                        public DevicesViewModel create(DevicesViewState initialState) {
                            return new DevicesViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.reAuthHelper.get(), singletonComponent.getStringProvider(), createPendingAuthHandler(parentComponent), new CheckIfSessionIsInactiveUseCase(new NoOpClock()), new GetCurrentSessionCrossSigningInfoUseCase(parentComponent.singletonComponent.activeSessionHolder.get()), new GetEncryptionTrustLevelForDeviceUseCase(new GetEncryptionTrustLevelForCurrentDeviceUseCase(), new GetEncryptionTrustLevelForOtherDeviceUseCase()));
                        }
                    };
                }
                case 39: {
                    return (T) new KeyRequestListViewModel.Factory() {
                        @Override
                        public KeyRequestListViewModel create(KeyRequestListViewState initialState) {
                            return new KeyRequestListViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 40: {
                    return (T) new KeyRequestViewModel.Factory() {
                        @Override
                        public KeyRequestViewModel create(KeyRequestViewState initialState) {
                            return new KeyRequestViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 41: {
                    return (T) new CrossSigningSettingsViewModel.Factory() {
                        @Override
                        public CrossSigningSettingsViewModel create(CrossSigningSettingsViewState initialState) {
                            // Shares the reAuthHelper provider with the devices (id 38) and login
                            // (id 59) factories. createPendingAuthHandler returns a new handler
                            // here, so this view model never shares a PendingAuthHandler with the
                            // devices or bootstrap view models.
                            return new CrossSigningSettingsViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.reAuthHelper.get(), singletonComponent.getStringProvider(), createPendingAuthHandler(parentComponent));
                        }
                    };
                }
                case 42: {
                    return (T) new RoomUploadsViewModel.Factory() {
                        @Override
                        public RoomUploadsViewModel create(RoomUploadsViewState initialState) {
                            return new RoomUploadsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 43: {
                    return (T) new RoomJoinRuleChooseRestrictedViewModel.Factory() {
                        @Override
                        public RoomJoinRuleChooseRestrictedViewModel create(RoomJoinRuleChooseRestrictedState initialState) {
                            return new RoomJoinRuleChooseRestrictedViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getVectorPreferences(), singletonComponent.getStringProvider());
                        }
                    };
                }
                case 44: {
                    return (T) new RoomSettingsViewModel.Factory() {
                        @Override
                        public RoomSettingsViewModel create(RoomSettingsViewState initialState) {
                            return new RoomSettingsViewModel(initialState, singletonComponent.getVectorPreferences(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 45: {
                    return (T) new RoomPermissionsViewModel.Factory() {
                        @Override
                        public RoomPermissionsViewModel create(RoomPermissionsViewState initialState) {
                            return new RoomPermissionsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 46: {
                    return (T) new RoomMemberListViewModel.Factory() {
                        @Override
                        public RoomMemberListViewModel create(RoomMemberListViewState initialState) {
                            // A new RoomMemberSummaryComparator comes before the session, so the
                            // session is the last argument here rather than following the state as
                            // in most cases.
                            return new RoomMemberListViewModel(initialState, new RoomMemberSummaryComparator(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 47: {
                    return (T) new RoomBannedMemberListViewModel.Factory() {
                        @Override
                        public RoomBannedMemberListViewModel create(RoomBannedMemberListViewState initialState) {
                            return new RoomBannedMemberListViewModel(initialState, singletonComponent.getStringProvider(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 48: {
                    return (T) new RoomAliasViewModel.Factory() {
                        @Override
                        public RoomAliasViewModel create(RoomAliasViewState initialState) {
                            return new RoomAliasViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 49: {
                    return (T) new RoomAliasBottomSheetViewModel.Factory() {
                        @Override
                        public RoomAliasBottomSheetViewModel create(RoomAliasBottomSheetState initialState) {
                            return new RoomAliasBottomSheetViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 50: {
                    return (T) new RoomProfileViewModel.Factory() {
                        @Override
                        public RoomProfileViewModel create(RoomProfileViewState initialState) {
                            // ShortcutCreator is built for each room-profile view model. The
                            // (AvatarRenderer) cast is checked at run time: if avatarRenderer's
                            // provider yields another type, create() throws ClassCastException.
                            // Cases 66 and 73 cast the same value the same way.
                            return new RoomProfileViewModel(initialState, singletonComponent.getStringProvider(), new ShortcutCreator(parentComponent.singletonComponent.getApplicationContext2(), (AvatarRenderer) parentComponent.singletonComponent.avatarRenderer.get(), AppComponent.provideDimensionConverter(parentComponent.singletonComponent), parentComponent.singletonComponent.buildMeta.get()), singletonComponent.getActiveSession(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 51: {
                    return (T) new RoomMemberProfileViewModel.Factory() {
                        @Override
                        public RoomMemberProfileViewModel create(RoomMemberProfileViewState initialState) {
                            // createDirectRoomHelper() is an instance method called on the
                            // registry itself rather than a static helper. It returns a new helper
                            // for this profile view model alone.
                            return new RoomMemberProfileViewModel(initialState, singletonComponent.getStringProvider(), singletonComponent.matrixItemColorProvider.get(), parentComponent.createDirectRoomHelper(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 52: {
                    return (T) new UserColorAccountDataViewModel.Factory() {
                        @Override
                        public UserColorAccountDataViewModel create(EmptyState initialState) {
                            return new UserColorAccountDataViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.matrixItemColorProvider.get());
                        }
                    };
                }
                case 53: {
                    return (T) new RoomPreviewViewModel.Factory() {
                        @Override
                        public RoomPreviewViewModel create(RoomPreviewViewState initialState) {
                            return new RoomPreviewViewModel(initialState, singletonComponent.analyticsTracker.get(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 54: {
                    return (T) new CreateRoomViewModel.Factory() {
                        @Override
                        public CreateRoomViewModel create(CreateRoomViewState initialState) {
                            return new CreateRoomViewModel(initialState, singletonComponent.getActiveSession(), AppComponent.provideRawService(singletonComponent), singletonComponent.spaceStateHandler.get(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 55: {
                    return (T) new RequireActiveMembershipViewModel.Factory() {
                        @Override
                        public RequireActiveMembershipViewModel create(RequireActiveMembershipViewState initialState) {
                            return new RequireActiveMembershipViewModel(initialState, singletonComponent.getStringProvider(), singletonComponent.getActiveSession());
                        }
                    };
                }
                case 56: {
                    return (T) new EmojiSearchResultViewModel.Factory() {
                        @Override
                        public EmojiSearchResultViewModel create(EmojiSearchResultViewState initialState) {
                            // The emoji data source is read from AppComponent on each create().
                            // The timeline factory (id 72) reads the same provider for its own
                            // view models.
                            return new EmojiSearchResultViewModel(initialState, singletonComponent.emojiDataSource.get());
                        }
                    };
                }
                case 57: {
                    return (T) new BugReportViewModel.Factory() {
                        @Override
                        public BugReportViewModel create(BugReportState initialState) {
                            // Takes the ActiveSessionHolder instead of a session, so building a
                            // bug report view model does not call getActiveSession().
                            return new BugReportViewModel(initialState, singletonComponent.activeSessionHolder.get());
                        }
                    };
                }
                case 58: {
                    return (T) new MatrixToBottomSheetViewModel.Factory() {
                        @Override
                        public MatrixToBottomSheetViewModel create(MatrixToBottomSheetState initialState) {
                            return new MatrixToBottomSheetViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getStringProvider(), parentComponent.createDirectRoomHelper(), singletonComponent.getErrorFormatter(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 59: {
                    return (T) new LoginViewModel.Factory() {
                        @Override
                        public LoginViewModel create(LoginViewState initialState) {
                            // The locals are filled before the homeServerHistoryService check, so
                            // these providers are read even when the check then throws. Only
                            // notificationEventDecryptionListener is read after the check, inside
                            // the return expression.
                            Context context = singletonComponent.getApplicationContext2();
                            AuthenticationService authenticationService = singletonComponent.getAuthenticationService();
                            ActiveSessionHolder activeSessionHolder = singletonComponent.activeSessionHolder.get();
                            // A new HomeServerConnectionConfigFactory is made for each login view
                            // model rather than taken from AppComponent.
                            HomeServerConnectionConfigFactory configFactory = new HomeServerConnectionConfigFactory();
                            ReAuthHelper reAuthHelper = singletonComponent.reAuthHelper.get();
                            StringProvider resourceManager = singletonComponent.getStringProvider();
                            // The Matrix instance is read once and used only to reach
                            // homeServerHistoryService. It is not itself passed to LoginViewModel.
                            Matrix matrix = singletonComponent.matrix.get();
                            // Lateinit property of Matrix; fails when it was never set.
                            HomeServerHistory homeServerHistoryService = matrix.homeServerHistoryService;
                            // Null means the property was never assigned. The Kotlin intrinsic
                            // then throws UninitializedPropertyAccessException naming
                            // homeServerHistoryService, so create() fails instead of building a
                            // login view model without a history service.
                            if (homeServerHistoryService == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeServerHistoryService");
                                // Never reached, because the call above always throws. The
                                // statement only ends this branch for Java's flow analysis.
                                throw null;
                            }
                            return new LoginViewModel(initialState, context, authenticationService, activeSessionHolder, configFactory, reAuthHelper, resourceManager, homeServerHistoryService, singletonComponent.notificationEventDecryptionListener.get());
                        }
                    };
                }
                case 60: {
                    return (T) new AnalyticsAccountDataViewModel.Factory() {
                        @Override
                        public AnalyticsAccountDataViewModel create(EmptyState initialState) {
                            return new AnalyticsAccountDataViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 61: {
                    return (T) new StartAppViewModel.Factory() {
                        @Override
                        public StartAppViewModel create(StartAppViewState initialState) {
                            // Receives the ActiveSessionHolder instead of a session, together with
                            // a SessionExporterFactory on Kotlin's IO and Default dispatchers that
                            // is new for this view model.
                            return new StartAppViewModel(initialState, singletonComponent.activeSessionHolder.get(), new SessionExporterFactory(Dispatchers.getIO(), Dispatchers.getDefault()));
                        }
                    };
                }
                case 62: {
                    return (T) new HomeServerCapabilitiesViewModel.Factory() {
                        @Override
                        public HomeServerCapabilitiesViewModel create(HomeServerCapabilitiesViewState initialState) {
                            return new HomeServerCapabilitiesViewModel(initialState, singletonComponent.getActiveSession(), AppComponent.provideRawService(singletonComponent));
                        }
                    };
                }
                case 63: {
                    return (T) new InviteUsersToRoomViewModel.Factory() {
                        @Override
                        public InviteUsersToRoomViewModel create(InviteUsersToRoomViewState initialState) {
                            return new InviteUsersToRoomViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getStringProvider());
                        }
                    };
                }
                case 64: {
                    return (T) new ViewEditHistoryViewModel.Factory() {
                        @Override
                        public ViewEditHistoryViewModel create(ViewEditHistoryViewState initialState) {
                            return new ViewEditHistoryViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 65: {
                    return (T) new MessageActionsViewModel.Factory() {
                        @Override
                        public MessageActionsViewModel create(MessageActionState initialState) {
                            // The event HTML renderer is wrapped in DoubleCheck.lazy, so it is
                            // fetched on the first get() of that Lazy and cached afterwards. The
                            // timeline factory (id 72) instead calls eventHtmlRenderer.get() while
                            // building. The pills factory is the cached id-66 factory, and the
                            // NoticeEventFormatter and CheckIfCanRedactEventUseCase are new for
                            // each view model.
                            return new MessageActionsViewModel(initialState, dagger.internal.DoubleCheck.lazy(singletonComponent.eventHtmlRenderer), singletonComponent.vectorHtmlCompressor.get(), singletonComponent.getActiveSession(), parentComponent.createNoticeEventFormatter(), singletonComponent.getErrorFormatter(), singletonComponent.getStringProvider(), parentComponent.pillsPostProcessorFactory.get(), singletonComponent.getVectorPreferences(), new CheckIfCanReplyEventUseCase(), new CheckIfCanRedactEventUseCase(parentComponent.singletonComponent.activeSessionHolder.get()));
                        }
                    };
                }
                case 66: {
                    return (T) new PillsPostProcessor.Factory() {
                        @Override
                        public PillsPostProcessor create(String roomId) {
                            // Unlike the view-model factories, this create() takes a room id
                            // string. The avatar renderer is cast to AvatarRenderer, which throws
                            // ClassCastException if its provider returns another type. Case 73 has
                            // the same shape.
                            return new PillsPostProcessor(roomId, singletonComponent.getApplicationContext2(), (AvatarRenderer) singletonComponent.avatarRenderer.get(), singletonComponent.activeSessionHolder.get());
                        }
                    };
                }
                case 67: {
                    return (T) new VerificationChooseMethodViewModel.Factory() {
                        @Override
                        public VerificationChooseMethodViewModel create(VerificationChooseMethodViewState initialState) {
                            return new VerificationChooseMethodViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 68: {
                    return (T) new VerificationEmojiCodeViewModel.Factory() {
                        @Override
                        public VerificationEmojiCodeViewModel create(VerificationEmojiCodeViewState initialState) {
                            return new VerificationEmojiCodeViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 69: {
                    return (T) new SearchViewModel.Factory() {
                        @Override
                        public SearchViewModel create(SearchViewState initialState) {
                            return new SearchViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                // The NoOpClock is new for each view model, as it is in cases 38, 72, 77 and 87.
                case 70: {
                    return (T) new UnknownDeviceDetectorSharedViewModel.Factory() {
                        @Override
                        public UnknownDeviceDetectorSharedViewModel create(UnknownDevicesState initialState) {
                            return new UnknownDeviceDetectorSharedViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getVectorPreferences(), new NoOpClock());
                        }
                    };
                }
                case 71: {
                    return (T) new LegalsViewModel.Factory() {
                        @Override
                        public LegalsViewModel create(LegalsState initialState) {
                            return new LegalsViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getStringProvider());
                        }
                    };
                }
                // The whole view model is assembled inside one return expression that follows the
                // strategy switch. If the switch throws, none of the per-timeline helpers are
                // built and no partial view model escapes.
                case 72: {
                    return (T) new TimelineViewModel.Factory() {
                        @Override
                        public TimelineViewModel create(RoomDetailViewState initialState) {
                            // Maps the configured key sharing strategy onto the outbound session one.
                            BrimeVioStrategy brimeVioStrategy = BrimeVioDefaults.INSTANCE.getDefaultStrategy();
                            // The strategy is read on every create(), so a changed
                            // BrimeVioDefaults value affects only timelines created after the
                            // change. Example: WhenTyping becomes
                            // OutboundSessionBrimeVioStrategy.WhenTyping and is passed to
                            // CryptoConfig.
                            OutboundSessionBrimeVioStrategy outboundStrategy;
                            // In Java, switching on a null enum value throws NullPointerException
                            // before any branch is taken. A null from getDefaultStrategy() would
                            // therefore fail here rather than reach the default branch.
                            switch (brimeVioStrategy) {
                                // Each named branch assigns outboundStrategy and then breaks.
                                // Every path that reaches CryptoConfig has therefore assigned the
                                // variable, and the remaining path throws.
                                case WhenSendingEvent:
                                    outboundStrategy = OutboundSessionBrimeVioStrategy.WhenSendingEvent;
                                    break;
                                case WhenEnteringRoom:
                                    outboundStrategy = OutboundSessionBrimeVioStrategy.WhenEnteringRoom;
                                    break;
                                case WhenTyping:
                                    outboundStrategy = OutboundSessionBrimeVioStrategy.WhenTyping;
                                    break;
                                default:
                                    // This branch is reached only by a BrimeVioStrategy constant
                                    // that has no case above. Adding a constant there without a
                                    // case here makes every timeline creation throw.
                                    throw new NoWhenBranchMatchedException();
                            }
                            // Most helpers are new for each timeline: VectorDataStore, NoOpClock,
                            // RainbowGenerator, JitsiService, DisplayableEventFormatter, the use
                            // cases and TimelineFactory. The pills and event-text factories come
                            // from the parent's providers. growthbookConfiguration.get() is called
                            // twice in this call, once for EventBusWrapper and once as the last
                            // argument.
                            return new TimelineViewModel(initialState, singletonComponent.getVectorPreferences(), new VectorDataStore(parentComponent.singletonComponent.getApplicationContext2()), singletonComponent.getStringProvider(), singletonComponent.getActiveSession(), AppComponent.provideRawService(singletonComponent), new SupportedVerificationMethodsProvider(new VerificationMethodsSource(singletonComponent.getApplicationContext2())), new StickerPickerActionHandler(parentComponent.singletonComponent.getActiveSession()), new TypingHelper(parentComponent.singletonComponent.getStringProvider()), singletonComponent.webRtcCallManager.get(), new ChatEffectManager(new NoOpClock()), createJitsiService(parentComponent), singletonComponent.analyticsTracker.get(), singletonComponent.jitsiActiveConferenceHolder.get(), singletonComponent.decryptionFailureTracker.get(), singletonComponent.emojiDataSource.get(), new RainbowGenerator(), singletonComponent.sessionStore.get(), singletonComponent.locationSharingServiceConnection.get(), new StopLiveLocationShareUseCase(parentComponent.singletonComponent.activeSessionHolder.get()), new RedactLiveLocationShareEventUseCase(), new CryptoConfig(outboundStrategy), singletonComponent.buildMeta.get(), new TimelineFactory(parentComponent.singletonComponent.getActiveSession(), new TimelineSettingsFactory(new UserPreferences(parentComponent.singletonComponent.getVectorPreferences()))), new EventBusWrapper(parentComponent.singletonComponent.growthbookConfiguration.get()), singletonComponent.spaceStateHandler.get(), createDisplayableEventFormatter(parentComponent), parentComponent.pillsPostProcessorFactory.get(), parentComponent.eventTextRendererFactory.get(), singletonComponent.vectorHtmlCompressor.get(), singletonComponent.eventHtmlRenderer.get(), new SpanUtils(parentComponent.singletonComponent.dataStore.get()), singletonComponent.growthbookConfiguration.get());
                        }
                    };
                }
                // Mirrors id 66: it takes the same four constructor inputs and is keyed by room
                // id. It is reached only through eventTextRendererFactory from the timeline
                // factory, and is never placed in the view-model map.
                case 73: {
                    return (T) new EventTextRenderer.Factory() {
                        @Override
                        public EventTextRenderer create(String roomId) {
                            return new EventTextRenderer(roomId, singletonComponent.getApplicationContext2(), (AvatarRenderer) singletonComponent.avatarRenderer.get(), singletonComponent.activeSessionHolder.get());
                        }
                    };
                }
                case 74: {
                    return (T) new NativeSMSTimelineViewModel.Factory() {
                        @Override
                        public NativeSMSTimelineViewModel create(NativeSmsRoomDetailViewState initialState) {
                            // Receives buildMeta and the application context directly. No
                            // formatter, helper factory or per-view-model collaborator is built
                            // for it, unlike the timeline case.
                            return new NativeSMSTimelineViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.buildMeta.get(), singletonComponent.getApplicationContext2());
                        }
                    };
                }
                case 75: {
                    return (T) new MessageComposerViewModel.Factory() {
                        @Override
                        public MessageComposerViewModel create(MessageComposerViewState initialState) {
                            // The AudioMessageHelper and its VoiceRecorderProvider are built for
                            // each composer, the latter with a new DefaultVectorFeatures and a new
                            // system.BuildVersionSdkInt. CommandParser and RainbowGenerator are
                            // also new each time, so the composer and the timeline never share a
                            // RainbowGenerator.
                            return new MessageComposerViewModel(initialState, singletonComponent.getActiveSession(), singletonComponent.getStringProvider(), singletonComponent.getVectorPreferences(), new CommandParser(), new RainbowGenerator(), new AudioMessageHelper(parentComponent.singletonComponent.getApplicationContext2(), parentComponent.singletonComponent.audioMessagePlaybackTracker.get(), parentComponent.singletonComponent.buildMeta.get(), new VoiceRecorderProvider(parentComponent.singletonComponent.getApplicationContext2(), new DefaultVectorFeatures(), new system.BuildVersionSdkInt())), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 76: {
                    return (T) new BreadcrumbsViewModel.Factory() {
                        @Override
                        public BreadcrumbsViewModel create(BreadcrumbsViewState initialState) {
                            return new BreadcrumbsViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                // A new VectorDataStore and NoOpClock are built for each home detail view model. Case
                // 72 also builds its own VectorDataStore.
                case 77: {
                    return (T) new HomeDetailViewModel.Factory() {
                        @Override
                        public HomeDetailViewModel create(HomeDetailViewState initialState) {
                            return new HomeDetailViewModel(initialState, singletonComponent.getActiveSession(), new VectorDataStore(parentComponent.singletonComponent.getApplicationContext2()), singletonComponent.spaceStateHandler.get(), singletonComponent.getStringProvider(), singletonComponent.navigator.get(), new NoOpClock());
                        }
                    };
                }
                case 78: {
                    return (T) new DeviceVerificationInfoBottomSheetViewModel.Factory() {
                        @Override
                        public DeviceVerificationInfoBottomSheetViewModel create(DeviceVerificationInfoBottomSheetViewState initialState) {
                            return new DeviceVerificationInfoBottomSheetViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 79: {
                    return (T) new DeviceListBottomSheetViewModel.Factory() {
                        @Override
                        public DeviceListBottomSheetViewModel create(DeviceListViewState initialState) {
                            return new DeviceListBottomSheetViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 80: {
                    return (T) new HomeActivityViewModel.Factory() {
                        @Override
                        public HomeActivityViewModel create(HomeActivityViewState initialState) {
                            // AnalyticsStore and PlayUpdateManager are new for each home-activity
                            // view model. provideLightweightSettingsStorage is a static
                            // AppComponent method called with the component. getActiveSession() is
                            // reached only while building PlayUpdateManager, because the view
                            // model itself gets the holder.
                            return new HomeActivityViewModel(initialState, singletonComponent.activeSessionHolder.get(), AppComponent.provideRawService(singletonComponent), singletonComponent.reAuthHelper.get(), new AnalyticsStore(singletonComponent.getApplicationContext2()), new PlayUpdateManager(parentComponent.singletonComponent.getApplicationContext2(), parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.getVectorPreferences()), AppComponent.provideLightweightSettingsStorage(singletonComponent), singletonComponent.getVectorPreferences());
                        }
                    };
                }
                case 81: {
                    return (T) new BootstrapSharedViewModel.Factory() {
                        @Override
                        public BootstrapSharedViewModel create(BootstrapViewState initialState) {
                            // Both tasks are built for each bootstrap view model from the same
                            // session and string provider. createPendingAuthHandler gives the view
                            // model a handler of its own. The order is strings, error formatter,
                            // session, raw service, then the two tasks and the handler.
                            return new BootstrapSharedViewModel(initialState, singletonComponent.getStringProvider(), singletonComponent.getErrorFormatter(), singletonComponent.getActiveSession(), AppComponent.provideRawService(singletonComponent), new BootstrapCrossSigningTask(parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.getStringProvider()), new BackupToQuadSMigrationTask(parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.getStringProvider()), createPendingAuthHandler(parentComponent));
                        }
                    };
                }
                case 82: {
                    return (T) new VerificationBottomSheetViewModel.Factory() {
                        @Override
                        public VerificationBottomSheetViewModel create(VerificationBottomSheetViewState initialState) {
                            // Builds the same SupportedVerificationMethodsProvider over
                            // VerificationMethodsSource as the timeline case, but as a separate
                            // instance for each bottom sheet.
                            return new VerificationBottomSheetViewModel(initialState, AppComponent.provideRawService(singletonComponent), singletonComponent.getActiveSession(), new SupportedVerificationMethodsProvider(new VerificationMethodsSource(singletonComponent.getApplicationContext2())), singletonComponent.getStringProvider(), singletonComponent.matrix.get(), singletonComponent.analyticsTracker.get());
                        }
                    };
                }
                case 83: {
                    return (T) new CreatePollViewModel.Factory() {
                        @Override
                        public CreatePollViewModel create(CreatePollViewState initialState) {
                            return new CreatePollViewModel(initialState, singletonComponent.getActiveSession());
                        }
                    };
                }
                case 84: {
                    return (T) new BeeperVerificationTroubleshootViewModel.Factory() {
                        @Override
                        public BeeperVerificationTroubleshootViewModel create(BeeperVerificationTroubleshootViewState initialState) {
                            // newInstance runs the view model's constructor first. The bug
                            // reporter is set by member injection on the next line, so it is not
                            // yet present while that constructor runs.
                            BeeperVerificationTroubleshootViewModel viewModel = BeeperVerificationTroubleshootViewModel_Factory.newInstance(initialState, singletonComponent.getActiveSession());
                            // Must run before the view model is returned. Without it, callers
                            // would hold a view model whose injected bugReporter member was never
                            // set.
                            BeeperVerificationTroubleshootViewModel_MembersInjector.injectBugReporter(viewModel, parentComponent.singletonComponent.bugReporter.get());
                            return viewModel;
                        }
                    };
                }
                case 85: {
                    return (T) new LocationSharingViewModel.Factory() {
                        @Override
                        public LocationSharingViewModel create(LocationSharingViewState initialState) {
                            // CompareLocationsUseCase is new for each view model. locationTracker
                            // and locationPinProvider are AppComponent providers, and cases 86 and
                            // 88 also read locationPinProvider.
                            return new LocationSharingViewModel(initialState, singletonComponent.locationTracker.get(), singletonComponent.locationPinProvider.get(), singletonComponent.getActiveSession(), new CompareLocationsUseCase(parentComponent.singletonComponent.getActiveSession()), singletonComponent.getVectorPreferences());
                        }
                    };
                }
                case 86: {
                    // The only case that returns a named class instead of an anonymous one. It is
                    // still new on each get(), and SingleCheck keeps the first instance.
                    return (T) new LocationPreviewViewModelFactory();
                }
                case 87: {
                    return (T) new VectorAttachmentViewerViewModel.Factory() {
                        @Override
                        public VectorAttachmentViewerViewModel create(viewstate.VectorAttachmentViewerState initialState) {
                            Session session = singletonComponent.getActiveSession();
                            // The context comes from the application-context module here rather
                            // than from getApplicationContext2(), which the other cases use.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
                            // Throws NullPointerException when the module yields no context. That
                            // happens before DownloadMediaUseCase is built, but after the session
                            // has already been fetched.
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            // DownloadMediaUseCase is new for each viewer and has its own
                            // NoOpClock. It fetches the session a second time through
                            // parentComponent and receives the value of the beeperNotifier
                            // provider.
                            return new VectorAttachmentViewerViewModel(initialState, session, new DownloadMediaUseCase(context, parentComponent.singletonComponent.getActiveSession(), parentComponent.singletonComponent.beeperNotifier.get(), new NoOpClock()));
                        }
                    };
                }
                case 88: {
                    return (T) new LiveLocationMapViewModel.Factory() {
                        @Override
                        public LiveLocationMapViewModel create(LiveLocationMapViewState initialState) {
                            // GetListOfUserLiveLocationUseCase and its
                            // UserLiveLocationViewStateMapper are new for each map view model.
                            // This StopLiveLocationShareUseCase is also separate from the one each
                            // timeline builds.
                            return new LiveLocationMapViewModel(initialState, new GetListOfUserLiveLocationUseCase(parentComponent.singletonComponent.getActiveSession(), new UserLiveLocationViewStateMapper(parentComponent.singletonComponent.locationPinProvider.get(), parentComponent.singletonComponent.activeSessionHolder.get())), singletonComponent.locationSharingServiceConnection.get(), new StopLiveLocationShareUseCase(parentComponent.singletonComponent.activeSessionHolder.get()));
                        }
                    };
                }
                case 89: {
                    return (T) new FontScaleSettingViewModel.Factory() {
                        @Override
                        public FontScaleSettingViewModel create(FontScaleSettingViewState initialState) {
                            // Needs no session or session holder, only the vector configuration
                            // and the font scale preferences.
                            return new FontScaleSettingViewModel(initialState, singletonComponent.getVectorConfiguration(), singletonComponent.getFontScalePreferences());
                        }
                    };
                }
                // Reached for any id outside 0 to 89. AssertionError carries the id as its
                // message. SingleCheck does not store a thrown error, so every later get() on that
                // field throws again.
                default: {
                    throw new AssertionError(providerId);
                }
            }
        }

        /**
         * An inner, non-static class of SwitchingProvider, so create() reads the enclosing
         * provider's singletonComponent. locationPinProvider is its only dependency besides the
         * initial state.
         */
        private final class LocationPreviewViewModelFactory implements LocationPreviewViewModel.Factory {
            @Override
            public LocationPreviewViewModel create(LocationPreviewViewState initialState) {
                return new LocationPreviewViewModel(initialState, singletonComponent.locationPinProvider.get());
            }
        }
    }

    /**
     * Builds a new JitsiService on every call, with its own ThemeProvider, JitsiJWTFactory and
     * NoOpClock. It is used by cases 6 and 72. Being static, it takes the registry explicitly.
     */
    public static JitsiService createJitsiService(ViewModelFactoryRegistry registry) {
        // The locale comes from getVectorLocaleProvider() and the raw service from the static
        // provideRawService call. Both are read again on each invocation, so each service reflects
        // the values current when it was built.
        return new JitsiService(registry.singletonComponent.getActiveSession(), AppComponent.provideRawService(registry.singletonComponent), registry.singletonComponent.getStringProvider(), new ThemeProvider(registry.singletonComponent.getApplicationContext2()), new JitsiJWTFactory(), new NoOpClock(), registry.singletonComponent.getVectorLocaleProvider());
    }

    /**
     * Returns a new handler on every call, built from the Matrix instance and the
     * ActiveSessionHolder. Cases 38, 41 and 81 call it, so those view models never share a
     * PendingAuthHandler.
     */
    public static PendingAuthHandler createPendingAuthHandler(ViewModelFactoryRegistry registry) {
        return new PendingAuthHandler(registry.singletonComponent.matrix.get(), registry.singletonComponent.activeSessionHolder.get());
    }

    /**
     * Returns a new formatter on every call and is used by cases 0 and 72. Its
     * NoticeEventFormatter is also new, from createNoticeEventFormatter(). The event HTML renderer
     * is wrapped in DoubleCheck.lazy, so it is fetched on first use rather than here.
     */
    public static DisplayableEventFormatter createDisplayableEventFormatter(ViewModelFactoryRegistry registry) {
        return new DisplayableEventFormatter(registry.singletonComponent.getStringProvider(), registry.singletonComponent.getColorProvider(), AppComponent.provideDateFormatter(registry.singletonComponent), registry.singletonComponent.dataStore.get(), registry.createNoticeEventFormatter(), dagger.internal.DoubleCheck.lazy(registry.singletonComponent.eventHtmlRenderer));
    }

    /**
     * An instance method returning a new DirectRoomHelper on each call. Cases 5 (twice), 22, 51
     * and 58 call it, so each of those view models holds its own helper.
     */
    public final DirectRoomHelper createDirectRoomHelper() {
        return new DirectRoomHelper(AppComponent.provideRawService(singletonComponent), singletonComponent.getActiveSession(), singletonComponent.analyticsTracker.get(), singletonComponent.getVectorPreferences());
    }

    /**
     * Used by case 65 and by createDisplayableEventFormatter. getStringProvider() is read three
     * times here: for the visibility formatter, for the role formatter and for the formatter
     * itself.
     */
    public final NoticeEventFormatter createNoticeEventFormatter() {
        // The AppComponent registry provider and the vector preferences are read on each call, and
        // the two inner formatters are built new. Nothing here is cached between calls.
        return new NoticeEventFormatter(singletonComponent.registry.get(), new RoomHistoryVisibilityFormatter(singletonComponent.getStringProvider()), new RoleFormatter(singletonComponent.getStringProvider()), singletonComponent.getVectorPreferences(), singletonComponent.getStringProvider());
    }
}
