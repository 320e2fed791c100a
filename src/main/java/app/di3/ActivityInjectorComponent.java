/*
 * Wires dependencies into one Activity and its screens: the constructor receives the app-level
 * component, the retained component and the Activity, then creates one SwitchingProvider per
 * binding id (0 to 25) and stores it in a field. Each inject method reads objects from the
 * app-level component, or builds fresh helpers through the create methods, and assigns them to
 * fields of the Activity or view being set up. View-model providers are left unwrapped, so each
 * get() builds a new object, while ids 21 to 25 are memoised and id 0 is cached once cast. Nothing
 * is built in the constructor; every binding is made on the first get().
 */
package app.di3;

import app.time.NoOpClock;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.fenlavel.api.RegistrationProvider;
import com.fenlavel.bridge.BridgeContactService;
import com.fenlavel.localsearch.ManageMessageSearchActivity;
import com.fenlavel.ui.ImageViewer;
import com.fenlavel.ui.VideoViewer;
import com.fenlavel.ui.compose.activity.ManageSmsBridgeActivity;
import com.fenlavel.ui.compose.screen.newchat.NewSMSChatActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import config.ConfigurationViewModel;
import core.DebugReceiver;
import im.vector.app.core.di.ViewModelFactory;
import im.vector.app.features.DefaultVectorFeatures;
import im.vector.app.features.MainActivity;
import im.vector.app.features.MainActivity_MembersInjector;
import im.vector.app.features.attachments.preview.AttachmentsPreviewActivity;
import im.vector.app.features.auth.ReAuthActivity;
import im.vector.app.features.auth.ReAuthActivity_MembersInjector;
import im.vector.app.features.call.SharedKnownCallsViewModel;
import im.vector.app.features.call.VectorCallActivity;
import im.vector.app.features.call.VectorCallActivity_MembersInjector;
import im.vector.app.features.call.conference.VectorJitsiActivity;
import im.vector.app.features.call.dialpad.PstnDialActivity;
import im.vector.app.features.call.dialpad.PstnDialActivity_MembersInjector;
import im.vector.app.features.call.transfer.CallTransferActivity;
import im.vector.app.features.call.transfer.CallTransferActivity_MembersInjector;
import im.vector.app.features.call.webrtc.ScreenCaptureServiceConnection;
import im.vector.app.features.createdirect.DirectRoomHelper;
import im.vector.app.features.crypto.keys.KeysExporter;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreActivity;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreActivity_MembersInjector;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel;
import im.vector.app.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel;
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupManageActivity;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity_MembersInjector;
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel;
import im.vector.app.features.crypto.quads.SharedSecureStorageActivity;
import im.vector.app.features.crypto.quads.SharedSecureStorageActivity_MembersInjector;
import im.vector.app.features.devtools.RoomDevToolActivity;
import im.vector.app.features.devtools.RoomDevToolActivity_MembersInjector;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.HomeActivity;
import im.vector.app.features.home.HomeActivity_MembersInjector;
import im.vector.app.features.home.HomeSharedActionViewModel;
import im.vector.app.features.home.InitSyncStepFormatter;
import im.vector.app.features.home.ShortcutCreator;
import im.vector.app.features.home.ShortcutsHandler;
import im.vector.app.features.home.room.detail.NativeSMSRoomDetailActivity;
import im.vector.app.features.home.room.detail.NativeSMSRoomDetailActivity_MembersInjector;
import im.vector.app.features.home.room.detail.RoomDetailActivity;
import im.vector.app.features.home.room.detail.RoomDetailActivity_MembersInjector;
import im.vector.app.features.home.room.detail.RoomDetailSharedActionViewModel;
import im.vector.app.features.home.room.detail.search.SearchActivity;
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.app.features.home.room.detail.timeline.action.MessageSharedActionViewModel;
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ReactionsSummaryFactory;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.app.features.home.room.filtered.FilteredRoomsActivity;
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel;
import im.vector.app.features.home.room.list.actions.RoomListSharedActionViewModel;
import im.vector.app.features.home.room.threads.ThreadsActivity;
import im.vector.app.features.home.room.threads.ThreadsActivity_MembersInjector;
import im.vector.app.features.invite.InviteUsersToRoomActivity;
import im.vector.app.features.invite.InviteUsersToRoomActivity_MembersInjector;
import im.vector.app.features.link.LinkHandlerActivity;
import im.vector.app.features.link.LinkHandlerActivity_MembersInjector;
import im.vector.app.features.location.LocationSharingActivity;
import im.vector.app.features.location.live.map.LiveLocationMapViewActivity;
import im.vector.app.features.login.LoginActivity;
import im.vector.app.features.login.SSORedirectRouterActivity;
import im.vector.app.features.login.SSORedirectRouterActivity_MembersInjector;
import im.vector.app.features.media.AttachmentProviderFactory;
import im.vector.app.features.media.BigImageViewerActivity;
import im.vector.app.features.media.BigImageViewerActivity_MembersInjector;
import im.vector.app.features.media.ImageContentRenderer;
import im.vector.app.features.media.VideoContentRenderer_Factory;
import im.vector.app.features.media.VectorAttachmentViewerActivity;
import im.vector.app.features.media.VectorAttachmentViewerActivity_MembersInjector;
import im.vector.app.features.permalink.PermalinkHandler;
import im.vector.app.features.poll.create.CreatePollActivity;
import im.vector.app.features.qrcode.QrCodeScannerActivity;
import im.vector.app.features.rageshake.BugReportActivity;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.reactions.EmojiChooserViewModel;
import im.vector.app.features.reactions.EmojiReactionPickerActivity;
import im.vector.app.features.reactions.EmojiReactionPickerActivity_MembersInjector;
import im.vector.app.features.roomdirectory.RoomDirectorySharedActionViewModel;
import im.vector.app.features.roomdirectory.createroom.CreateRoomActivity;
import im.vector.app.features.roomdirectory.roompreview.RoomPreviewActivity;
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity;
import im.vector.app.features.roomprofile.RoomProfileActivity;
import im.vector.app.features.roomprofile.RoomProfileActivity_MembersInjector;
import im.vector.app.features.roomprofile.RoomProfileSharedActionViewModel;
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetSharedActionViewModel;
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilitySharedActionViewModel;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleActivity;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleActivity_MembersInjector;
import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleSharedActionViewModel;
import im.vector.app.features.settings.VectorSettingsActivity;
import im.vector.app.features.settings.VectorSettingsActivity_MembersInjector;
import im.vector.app.features.settings.font.FontScaleSettingActivity;
import im.vector.app.features.share.IncomingShareActivity;
import im.vector.app.features.share.IncomingShareActivity_MembersInjector;
import im.vector.app.features.signout.hard.SignedOutActivity;
import im.vector.app.features.signout.soft.SoftLogoutActivity;
import im.vector.app.features.signout.soft.SoftLogoutActivity_MembersInjector;
import im.vector.app.features.spaces.SpaceCreationActivity;
import im.vector.app.features.spaces.SpaceExploreActivity;
import im.vector.app.features.spaces.SpacePreviewActivity;
import im.vector.app.features.spaces.SpacePreviewSharedActionViewModel;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedActivity;
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedActivity_MembersInjector;
import im.vector.app.features.spaces.manage.SpaceManageActivity;
import im.vector.app.features.spaces.people.SpacePeopleActivity;
import im.vector.app.features.spaces.people.SpacePeopleSharedActionViewModel;
import im.vector.app.features.terms.ReviewTermsActivity;
import im.vector.app.features.terms.ReviewTermsActivity_MembersInjector;
import im.vector.app.features.usercode.UserCodeActivity;
import im.vector.app.features.userdirectory.UserListSharedActionViewModel;
import im.vector.app.features.widgets.WidgetActivity;
import im.vector.app.features.widgets.WidgetActivity_MembersInjector;
import media.LocalFileHelper;
import im.vector.app.core.resources.UserPreferences;
import im.vector.app.core.dispatchers.SessionExporterFactory;

import kotlinx.coroutines.Dispatchers;

import javax.inject.Provider;

/**
 * One instance serves exactly the Activity passed to its constructor. It implements the inject,
 * builder and factory methods of ActivityInjectorBase. All of its non-static state is provider
 * fields plus the three constructor references, so separate Activities never share the view models
 * or memoised bindings held here.
 */
public final class ActivityInjectorComponent extends ActivityInjectorBase {

    /**
     * Not read by any binding in this class. It is only forwarded to ViewModelHolder, PopupHolder
     * and ViewModelComponentBuilder so that child scopes can reach it.
     */
    public final SingletonComponent activityRetainedComponent;
    /**
     * Read only by provider id 0. That provider casts it to FragmentActivity, and createRageShake
     * consumes the result.
     */
    public final Activity activity;
    /**
     * The same object as this. It is handed to the child builders so they can reach this
     * component's providers and create methods.
     */
    public final ActivityInjectorComponent component = this;
    /**
     * The app-wide source of dependencies. Every inject method reads from it, and it is also given
     * to each SwitchingProvider so that switch cases can build objects without going through this
     * component.
     */
    public final AppComponent applicationComponent;
    /**
     * Typed as a plain Provider because SingleCheck wraps the SwitchingProvider. After the first
     * successful get(), the cast Activity is cached and returned again without rechecking the
     * type.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;
    /**
     * These twenty fields, ids 1 to 20 in declaration order, hold bare SwitchingProviders with no
     * caching. Each get() therefore constructs a new view model, and getViewModelFactoryMap hands
     * these exact provider objects to ViewModelFactory.
     */
    public SwitchingProvider<EmojiChooserViewModel> emojiChooserViewModelProvider;
    public SwitchingProvider<KeysBackupRestoreFromKeyViewModel> keysBackupRestoreFromKeyViewModelProvider;
    public SwitchingProvider<KeysBackupRestoreSharedViewModel> keysBackupRestoreSharedViewModelProvider;
    public SwitchingProvider<KeysBackupRestoreFromPassphraseViewModel> keysBackupRestoreFromPassphraseViewModelProvider;
    public SwitchingProvider<KeysBackupSetupSharedViewModel> keysBackupSetupSharedViewModelProvider;
    public SwitchingProvider<ConfigurationViewModel> configurationViewModelProvider;
    public SwitchingProvider<SharedKnownCallsViewModel> sharedKnownCallsViewModelProvider;
    public SwitchingProvider<UserListSharedActionViewModel> userListSharedActionViewModelProvider;
    public SwitchingProvider<HomeSharedActionViewModel> homeSharedActionViewModelProvider;
    public SwitchingProvider<MessageSharedActionViewModel> messageSharedActionViewModelProvider;
    public SwitchingProvider<RoomListQuickActionsSharedActionViewModel> roomListQuickActionsSharedActionViewModelProvider;
    public SwitchingProvider<RoomAliasBottomSheetSharedActionViewModel> roomAliasBottomSheetSharedActionViewModelProvider;
    public SwitchingProvider<RoomHistoryVisibilitySharedActionViewModel> roomHistoryVisibilitySharedActionViewModelProvider;
    public SwitchingProvider<RoomJoinRuleSharedActionViewModel> roomJoinRuleSharedActionViewModelProvider;
    public SwitchingProvider<RoomDirectorySharedActionViewModel> roomDirectorySharedActionViewModelProvider;
    public SwitchingProvider<RoomDetailSharedActionViewModel> roomDetailSharedActionViewModelProvider;
    public SwitchingProvider<RoomProfileSharedActionViewModel> roomProfileSharedActionViewModelProvider;
    public SwitchingProvider<SpacePreviewSharedActionViewModel> spacePreviewSharedActionViewModelProvider;
    public SwitchingProvider<SpacePeopleSharedActionViewModel> spacePeopleSharedActionViewModelProvider;
    public SwitchingProvider<RoomListSharedActionViewModel> roomListSharedActionViewModelProvider;
    /**
     * Ids 21 to 25. Unlike the view-model providers, these pass through DoubleCheck.provider in the constructor
     * before being stored.
     */
    public Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;
    public Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider;
    public Provider<TimelineMediaSizeProvider> timelineMediaSizeProviderProvider;
    public Provider<ReactionsSummaryFactory> reactionsSummaryFactoryProvider;
    /**
     * Because DoubleCheck wraps this provider, every caller going through this component receives
     * the same RecycledViewPool. RecyclerViews that share it can reuse each other's detached item
     * views.
     */
    public Provider<RecyclerView.RecycledViewPool> recyclerViewPoolProvider;

    /**
     * The three references are assigned before any provider is created. Creating a provider only
     * records the component and an id and calls no get(), so passing a partly built this is
     * harmless here. By the time a case reads activityComponent.activity or the app component,
     * both are set.
     */
    public ActivityInjectorComponent(AppComponent applicationComponent, SingletonComponent activityRetainedComponent, Activity activity) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;

        // SingleCheck memoises without the locking DoubleCheck uses. That is enough for a value
        // tied to one Activity. If the cast in case 0 throws, nothing is cached and the next get()
        // repeats the check.
        this.fragmentActivityProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 0));
        // Each id must match the switch case that builds the field's type. The casts in get() are
        // unchecked, so a mismatched id would only surface as a ClassCastException where the
        // caller uses the value.
        this.emojiChooserViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 1);
        this.keysBackupRestoreFromKeyViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 2);
        this.keysBackupRestoreSharedViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 3);
        this.keysBackupRestoreFromPassphraseViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 4);
        this.keysBackupSetupSharedViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 5);
        this.configurationViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 6);
        this.sharedKnownCallsViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 7);
        this.userListSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 8);
        this.homeSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 9);
        this.messageSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 10);
        this.roomListQuickActionsSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 11);
        this.roomAliasBottomSheetSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 12);
        this.roomHistoryVisibilitySharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 13);
        this.roomJoinRuleSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 14);
        this.roomDirectorySharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 15);
        this.roomDetailSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 16);
        this.roomProfileSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 17);
        this.spacePreviewSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 18);
        this.spacePeopleSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 19);
        this.roomListSharedActionViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 20);
        // Wrapping ids 21 to 25 in DoubleCheck means the first get() from any thread builds the
        // object and later calls return that same instance. The binder, size provider, summary
        // factory and pool are therefore shared by everything this component injects.
        this.contentUploadStateTrackerBinderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 21));
        this.contentDownloadStateTrackerBinderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 22));
        this.timelineMediaSizeProviderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 23));
        this.reactionsSummaryFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 24));
        this.recyclerViewPoolProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 25));
    }

    /**
     * Static and taking the component explicitly so that case 21 of SwitchingProvider, which holds
     * only a component reference, can call it. It builds a new MessageColorProvider on each call,
     * but the binder that uses it is memoised, so in practice it runs once per component.
     */
    public static MessageColorProvider createMessageColorProvider(ActivityInjectorComponent component) {
        return new MessageColorProvider(component.applicationComponent.getColorProvider(), component.applicationComponent.matrixItemColorProvider.get(), component.applicationComponent.getVectorPreferences());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ImmutableSet set = ImmutableSet.of("com.fenlavel.ui.compose.components.ChatNetworkBarViewModel");
        ViewModelHolder holder = new ViewModelHolder(applicationComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, holder);
    }

    @Override
    public final void injectManageSmsBridgeActivity(ManageSmsBridgeActivity activity) {
        // The session is read once at injection time. The activity keeps whatever object
        // getActiveSession returned at that moment.
        activity.session = applicationComponent.getActiveSession();
        activity.spaceStateHandler = applicationComponent.spaceStateHandler.get();
        activity.vectorPreferences = applicationComponent.getVectorPreferences();
    }

    @Override
    public final void injectVideoViewer(VideoViewer videoViewer) {
        // Only the notifier is injected. The same provider-backed notifier is used for ImageViewer
        // below and for the room detail activities.
        videoViewer.beeperNotifier = applicationComponent.beeperNotifier.get();
    }

    @Override
    public final void injectImageViewer(ImageViewer imageViewer) {
        imageViewer.beeperNotifier = applicationComponent.beeperNotifier.get();
    }

    @Override
    public final PopupHolder viewComponentBuilder() {
        return new PopupHolder(applicationComponent, activityRetainedComponent, component);
    }

    @Override
    public final void injectManageMessageSearchActivity(ManageMessageSearchActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectNewSMSChatActivity(NewSMSChatActivity activity) {
        // This method skips the standard six fields, so the activity gets no RageShake or build
        // metadata from here. The navigator and session holder come from app-level providers.
        activity.activeSessionHolder = this.applicationComponent.activeSessionHolder.get();
        activity.vectorNavigator = this.applicationComponent.navigator.get();
        // The local variable shadows the field but refers to the same object. The lines below mix
        // both names for the same component.
        AppComponent applicationComponent = this.applicationComponent;
        // RegistrationProvider and BridgeContactService are created new for each injected
        // activity. Each receives the session current at injection time, read through separate
        // getActiveSession calls.
        activity.registrationProvider = new RegistrationProvider(applicationComponent.getActiveSession());
        activity.vectorPreferences = this.applicationComponent.getVectorPreferences();
        activity.bridgeContactService = new BridgeContactService(this.applicationComponent.getVectorPreferences(), this.applicationComponent.getActiveSession());
    }

    @Override
    public final ViewModelFactory getViewModelFactoryMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
        builder.put(EmojiChooserViewModel.class, this.emojiChooserViewModelProvider);
        builder.put(KeysBackupRestoreFromKeyViewModel.class, this.keysBackupRestoreFromKeyViewModelProvider);
        builder.put(KeysBackupRestoreSharedViewModel.class, this.keysBackupRestoreSharedViewModelProvider);
        builder.put(KeysBackupRestoreFromPassphraseViewModel.class, this.keysBackupRestoreFromPassphraseViewModelProvider);
        builder.put(KeysBackupSetupSharedViewModel.class, this.keysBackupSetupSharedViewModelProvider);
        builder.put(ConfigurationViewModel.class, this.configurationViewModelProvider);
        builder.put(SharedKnownCallsViewModel.class, this.sharedKnownCallsViewModelProvider);
        builder.put(UserListSharedActionViewModel.class, this.userListSharedActionViewModelProvider);
        builder.put(HomeSharedActionViewModel.class, this.homeSharedActionViewModelProvider);
        builder.put(MessageSharedActionViewModel.class, this.messageSharedActionViewModelProvider);
        builder.put(RoomListQuickActionsSharedActionViewModel.class, this.roomListQuickActionsSharedActionViewModelProvider);
        builder.put(RoomAliasBottomSheetSharedActionViewModel.class, this.roomAliasBottomSheetSharedActionViewModelProvider);
        builder.put(RoomHistoryVisibilitySharedActionViewModel.class, this.roomHistoryVisibilitySharedActionViewModelProvider);
        builder.put(RoomJoinRuleSharedActionViewModel.class, this.roomJoinRuleSharedActionViewModelProvider);
        builder.put(RoomDirectorySharedActionViewModel.class, this.roomDirectorySharedActionViewModelProvider);
        builder.put(RoomDetailSharedActionViewModel.class, this.roomDetailSharedActionViewModelProvider);
        builder.put(RoomProfileSharedActionViewModel.class, this.roomProfileSharedActionViewModelProvider);
        builder.put(SpacePreviewSharedActionViewModel.class, this.spacePreviewSharedActionViewModelProvider);
        builder.put(SpacePeopleSharedActionViewModel.class, this.spacePeopleSharedActionViewModelProvider);
        builder.put(RoomListSharedActionViewModel.class, this.roomListSharedActionViewModelProvider);
        // Guava's build rejects duplicate keys with an IllegalArgumentException. Registering the
        // same class twice would therefore fail here rather than silently overwrite an entry.
        ImmutableMap map = builder.build();
        return new ViewModelFactory(map);
    }

    @Override
    public final ViewModelComponentBuilder fragmentComponentBuilder() {
        return new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent, component);
    }

    @Override
    public final void injectAttachmentsPreviewActivity(AttachmentsPreviewActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectBigImageViewerActivity(BigImageViewerActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        BigImageViewerActivity_MembersInjector.injectSessionHolder(activity, applicationComponent.activeSessionHolder.get());
    }

    @Override
    public final void injectBugReportActivity(BugReportActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectCallTransferActivity(CallTransferActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        CallTransferActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectCreatePollActivity(CreatePollActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectCreateRoomActivity(CreateRoomActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectEmojiReactionPickerActivity(EmojiReactionPickerActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        EmojiReactionPickerActivity_MembersInjector.injectEmojiCompatFontProvider(activity, applicationComponent.sessionStore.get());
        EmojiReactionPickerActivity_MembersInjector.injectEmojiDataSource(activity, applicationComponent.emojiDataSource.get());
    }

    @Override
    public final void injectFilteredRoomsActivity(FilteredRoomsActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectFontScaleSettingActivity(FontScaleSettingActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectHomeActivity(HomeActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        HomeActivity_MembersInjector.injectActiveSessionHolder(activity, applicationComponent.activeSessionHolder.get());
        HomeActivity_MembersInjector.injectVectorUncaughtExceptionHandler(activity, applicationComponent.uncaughtExceptionHandler.get());
        HomeActivity_MembersInjector.injectPushersManager(activity, applicationComponent.getPushNotificationFactory());
        HomeActivity_MembersInjector.injectVectorPreferences(activity, applicationComponent.getVectorPreferences());
        HomeActivity_MembersInjector.injectPopupAlertManager(activity, applicationComponent.popupAlertManager.get());
        // createShortcutsHandler also builds a new ShortcutCreator, so each HomeActivity gets its
        // own handler and creator.
        HomeActivity_MembersInjector.injectShortcutsHandler(activity, createShortcutsHandler());
        // A new PermalinkHandler per injection, holding its own UserPreferences wrapper from
        // createPreferenceStore.
        HomeActivity_MembersInjector.injectPermalinkHandler(activity, createPermalinkHandler());
        // The provider's value is cast to AvatarRenderer at this point. A provider yielding
        // another type would throw ClassCastException during injection rather than later.
        HomeActivity_MembersInjector.injectAvatarRenderer(activity, (AvatarRenderer) applicationComponent.avatarRenderer.get());
        // A new formatter built from the app's string provider. It is not shared with any other
        // activity.
        HomeActivity_MembersInjector.injectInitSyncStepFormatter(activity, new InitSyncStepFormatter(applicationComponent.getStringProvider()));
        HomeActivity_MembersInjector.injectSpaceStateHandler(activity, applicationComponent.spaceStateHandler.get());
        // The UnifiedPush and FCM helpers are both injected. This component makes no choice
        // between them.
        HomeActivity_MembersInjector.injectUnifiedPushHelper(activity, applicationComponent.getUnifiedPushHelper());
        HomeActivity_MembersInjector.injectFcmHelper(activity, applicationComponent.getGoogleFcmHelper());
    }

    @Override
    public final void injectIncomingShareActivity(IncomingShareActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        IncomingShareActivity_MembersInjector.injectActiveSessionHolder(activity, applicationComponent.activeSessionHolder.get());
    }

    @Override
    public final void injectInviteUsersToRoomActivity(InviteUsersToRoomActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        InviteUsersToRoomActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectKeysBackupManageActivity(KeysBackupManageActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectKeysBackupRestoreActivity(KeysBackupRestoreActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        KeysBackupRestoreActivity_MembersInjector.injectActiveSessionHolder(activity, applicationComponent.activeSessionHolder.get());
    }

    @Override
    public final void injectKeysBackupSetupActivity(KeysBackupSetupActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        // A new KeysExporter and SessionExporterFactory are created per injection. The factory is
        // given the IO and Default coroutine dispatchers, and the exporter captures the session
        // current at injection time.
        KeysBackupSetupActivity_MembersInjector.injectKeysExporter(activity, new KeysExporter(applicationComponent.getActiveSession(), applicationComponent.getApplicationContext2(), new SessionExporterFactory(Dispatchers.getIO(), Dispatchers.getDefault())));
        KeysBackupSetupActivity_MembersInjector.injectActiveSessionHolder(activity, applicationComponent.activeSessionHolder.get());
    }

    @Override
    public final void injectLinkHandlerActivity(LinkHandlerActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        LinkHandlerActivity_MembersInjector.injectSessionHolder(activity, applicationComponent.activeSessionHolder.get());
        LinkHandlerActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
        LinkHandlerActivity_MembersInjector.injectPermalinkHandler(activity, createPermalinkHandler());
        LinkHandlerActivity_MembersInjector.injectDecryptionListener(activity, applicationComponent.notificationEventDecryptionListener.get());
    }

    @Override
    public final void injectLiveLocationMapViewActivity(LiveLocationMapViewActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectLocationSharingActivity(LocationSharingActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectLoginActivity(LoginActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        MainActivity_MembersInjector.injectSessionHolder(activity, applicationComponent.activeSessionHolder.get());
        MainActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
        MainActivity_MembersInjector.injectVectorPreferences(activity, applicationComponent.getVectorPreferences());
        // Each call yields a new ShortcutsHandler. MainActivity and HomeActivity therefore never
        // share one, even within one component.
        MainActivity_MembersInjector.injectShortcutsHandler(activity, createShortcutsHandler());
        MainActivity_MembersInjector.injectPopupAlertManager(activity, applicationComponent.popupAlertManager.get());
        MainActivity_MembersInjector.injectVectorAnalytics(activity, applicationComponent.analyticsTracker.get());
        MainActivity_MembersInjector.injectDecryptionListener(activity, applicationComponent.notificationEventDecryptionListener.get());
    }

    @Override
    public final void injectNativeSMSRoomDetailActivity(NativeSMSRoomDetailActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        NativeSMSRoomDetailActivity_MembersInjector.injectBeeperNotifier(activity, applicationComponent.beeperNotifier.get());
        NativeSMSRoomDetailActivity_MembersInjector.injectPlaybackTracker(activity, applicationComponent.audioMessagePlaybackTracker.get());
    }

    @Override
    public final void injectPstnDialActivity(PstnDialActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        PstnDialActivity_MembersInjector.injectCallManager(activity, applicationComponent.webRtcCallManager.get());
        // DirectRoomHelper combines the raw service from the static provideRawService, the current
        // session, the analytics tracker and the preferences. One helper is built per injected
        // activity.
        PstnDialActivity_MembersInjector.injectDirectRoomHelper(activity, new DirectRoomHelper(AppComponent.provideRawService(applicationComponent), applicationComponent.getActiveSession(), applicationComponent.analyticsTracker.get(), applicationComponent.getVectorPreferences()));
        PstnDialActivity_MembersInjector.injectSession(activity, applicationComponent.getActiveSession());
        PstnDialActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectQrCodeScannerActivity(QrCodeScannerActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectReAuthActivity(ReAuthActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        ReAuthActivity_MembersInjector.injectAuthenticationService(activity, applicationComponent.getAuthenticationService());
    }

    @Override
    public final void injectReviewTermsActivity(ReviewTermsActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        ReviewTermsActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectRoomDetailActivity(RoomDetailActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        RoomDetailActivity_MembersInjector.injectPlaybackTracker(activity, applicationComponent.audioMessagePlaybackTracker.get());
        RoomDetailActivity_MembersInjector.injectBeeperNotifier(activity, applicationComponent.beeperNotifier.get());
    }

    @Override
    public final void injectRoomDevToolActivity(RoomDevToolActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        RoomDevToolActivity_MembersInjector.injectColorProvider(activity, applicationComponent.getColorProvider());
    }

    @Override
    public final void injectRoomJoinRuleActivity(RoomJoinRuleActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        RoomJoinRuleActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectRoomMemberProfileActivity(RoomMemberProfileActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectRoomPreviewActivity(RoomPreviewActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectRoomProfileActivity(RoomProfileActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        RoomProfileActivity_MembersInjector.injectRoomDetailPendingActionStore(activity, applicationComponent.roomDetailPendingActionStore.get());
    }

    @Override
    public final void injectSSORedirectRouterActivity(SSORedirectRouterActivity activity) {
        SSORedirectRouterActivity_MembersInjector.injectNavigator(activity, applicationComponent.navigator.get());
    }

    @Override
    public final void injectSearchActivity(SearchActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectSharedSecureStorageActivity(SharedSecureStorageActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        SharedSecureStorageActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectSignedOutActivity(SignedOutActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectSoftLogoutActivity(SoftLogoutActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        SoftLogoutActivity_MembersInjector.injectSession(activity, applicationComponent.getActiveSession());
        SoftLogoutActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectSpaceCreationActivity(SpaceCreationActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectSpaceExploreActivity(SpaceExploreActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectSpaceLeaveAdvancedActivity(SpaceLeaveAdvancedActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        SpaceLeaveAdvancedActivity_MembersInjector.injectErrorFormatter(activity, applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectSpaceManageActivity(SpaceManageActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectSpacePeopleActivity(SpacePeopleActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectSpacePreviewActivity(SpacePreviewActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectThreadsActivity(ThreadsActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        ThreadsActivity_MembersInjector.injectAvatarRenderer(activity, (AvatarRenderer) applicationComponent.avatarRenderer.get());
    }

    @Override
    public final void injectUserCodeActivity(UserCodeActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectVectorAttachmentViewerActivity(VectorAttachmentViewerActivity activity) {
        VectorAttachmentViewerActivity_MembersInjector.injectSessionHolder(activity, applicationComponent.activeSessionHolder.get());
        // createImageContentRenderer runs once here for the factory and again on the next line for
        // the activity. The two therefore hold separate renderer instances.
        VectorAttachmentViewerActivity_MembersInjector.injectDataSourceFactory(activity, new AttachmentProviderFactory(createImageContentRenderer(), AppComponent.provideDateFormatter(applicationComponent), applicationComponent.getStringProvider(), applicationComponent.getActiveSession()));
        VectorAttachmentViewerActivity_MembersInjector.injectImageContentRenderer(activity, createImageContentRenderer());
        // The video renderer is written straight to the field. It gets its own new
        // LocalFileHelper, apart from the one inside each image renderer.
        activity.videoContentRenderer = VideoContentRenderer_Factory.newInstance(new LocalFileHelper(applicationComponent.getApplicationContext2()), applicationComponent.activeSessionHolder.get(), applicationComponent.getErrorFormatter());
    }

    @Override
    public final void injectVectorCallActivity(VectorCallActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        VectorCallActivity_MembersInjector.injectCallManager(activity, applicationComponent.webRtcCallManager.get());
        VectorCallActivity_MembersInjector.injectAvatarRenderer(activity, (AvatarRenderer) applicationComponent.avatarRenderer.get());
        // A new ScreenCaptureServiceConnection is built on the application context, not the
        // Activity. It is created per injection.
        VectorCallActivity_MembersInjector.injectScreenCaptureServiceConnection(activity, new ScreenCaptureServiceConnection(applicationComponent.getApplicationContext2()));
    }

    @Override
    public final void injectVectorJitsiActivity(VectorJitsiActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
    }

    @Override
    public final void injectVectorSettingsActivity(VectorSettingsActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        VectorSettingsActivity_MembersInjector.injectSession(activity, applicationComponent.getActiveSession());
    }

    @Override
    public final void injectWidgetActivity(WidgetActivity activity) {
        activity.rageShake = createRageShake();
        activity.buildMeta = applicationComponent.buildMeta.get();
        activity.fontScalePreferences = applicationComponent.getFontScalePreferences();
        activity.vectorLocale = applicationComponent.getVectorLocaleProvider();
        activity.debugReceiver = new DebugReceiver();
        activity.vectorFeatures = new DefaultVectorFeatures();
        WidgetActivity_MembersInjector.injectVectorPreferences(activity, applicationComponent.getVectorPreferences());
    }

    /**
     * Builds a new renderer on each call with its own LocalFileHelper. The session holder and
     * dimension converter come from the app component.
     */
    public final ImageContentRenderer createImageContentRenderer() {
        return new ImageContentRenderer(new LocalFileHelper(applicationComponent.getApplicationContext2()), applicationComponent.activeSessionHolder.get(), AppComponent.provideDimensionConverter(applicationComponent));
    }

    /**
     * Builds a new handler per call. Its UserPreferences wrapper is also new, while the session
     * holder and navigator are app-level.
     */
    public final PermalinkHandler createPermalinkHandler() {
        return new PermalinkHandler(applicationComponent.activeSessionHolder.get(), createPreferenceStore(), applicationComponent.navigator.get());
    }

    /**
     * Called by every inject method that sets rageShake. fragmentActivityProvider supplies the
     * Activity. If that Activity is not a FragmentActivity, the IllegalStateException from
     * provider id 0 propagates out of the inject method.
     */
    public final RageShake createRageShake() {
        return new RageShake(fragmentActivityProvider.get(), applicationComponent.bugReporter.get(), applicationComponent.navigator.get(), applicationComponent.activeSessionHolder.get(), applicationComponent.getVectorPreferences());
    }

    /**
     * Builds a new creator per call. The avatar renderer is cast to AvatarRenderer, the same cast
     * the inject methods use.
     */
    public final ShortcutCreator createShortcutCreator() {
        return new ShortcutCreator(applicationComponent.getApplicationContext2(), (AvatarRenderer) applicationComponent.avatarRenderer.get(), AppComponent.provideDimensionConverter(applicationComponent), applicationComponent.buildMeta.get());
    }

    /**
     * Each call creates a new SessionExporterFactory on the IO and Default dispatchers and a new
     * ShortcutCreator. The handler's SharedPreferences are the default ones for the application
     * context, not for the Activity.
     */
    public final ShortcutsHandler createShortcutsHandler() {
        return new ShortcutsHandler(applicationComponent.getApplicationContext2(), applicationComponent.getStringProvider(), new SessionExporterFactory(Dispatchers.getIO(), Dispatchers.getDefault()), createShortcutCreator(), applicationComponent.activeSessionHolder.get(), androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationComponent.getApplicationContext2()));
    }

    /**
     * Wraps the app-level preferences in a new UserPreferences on each call. Its only caller here
     * is createPermalinkHandler.
     */
    public final UserPreferences createPreferenceStore() {
        return new UserPreferences(applicationComponent.getVectorPreferences());
    }

    // Builds each binding on demand, selected by the id given in the component's constructor.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Used by the cases that need only app-level objects.
         */
        public final AppComponent applicationComponent;
        /**
         * Used by case 0 to reach the Activity and by case 21 to call createMessageColorProvider.
         */
        public final ActivityInjectorComponent activityComponent;
        /**
         * Not validated when set. An id outside 0 to 25 only fails when get() reaches the default
         * branch.
         */
        public final int providerId;

        /**
         * Stores its arguments without doing any work. Construction is cheap, and the component
         * creates all 26 of these up front.
         */
        public SwitchingProvider(AppComponent applicationComponent, ActivityInjectorComponent activityComponent, int providerId) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
            this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each case builds a new object on every call. Reuse comes only from the SingleCheck
            // or DoubleCheck wrapper applied in the component's constructor.
            switch (providerId) {
                case 0:{
                    // The Activity is read from the component at call time. The constructor
                    // assigns it before any provider can be called.
                    Activity activity = activityComponent.activity;
                    try {
                        // The cast only checks the type. The reference stored back is the same
                        // Activity object, now known to be a FragmentActivity.
                        activity = (FragmentActivity) activity;
                    } catch (ClassCastException e) {
                        // The ClassCastException is rethrown as IllegalStateException with the
                        // Activity's text in the message, so the failure names the offending
                        // Activity.
                        throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
                    }
                    // Throws if the Activity is null, so a null is never cached by the SingleCheck
                    // wrapper.
                    dagger.internal.Preconditions.checkNotNullFromProvides(activity);
                    return (T) activity;
                }
                case 1:{
                    // Shares the app-level emoji data source with EmojiReactionPickerActivity. The
                    // view model itself is new each call.
                    return (T) new EmojiChooserViewModel(applicationComponent.emojiDataSource.get());
                }
                case 2:{
                    // Cases 2 and 4 need only the string provider. Case 3 additionally takes the
                    // object from the matrix provider.
                    return (T) new KeysBackupRestoreFromKeyViewModel(applicationComponent.getStringProvider());
                }
                case 3:{
                    return (T) new KeysBackupRestoreSharedViewModel(applicationComponent.getStringProvider(), applicationComponent.matrix.get());
                }
                case 4:{
                    return (T) new KeysBackupRestoreFromPassphraseViewModel(applicationComponent.getStringProvider());
                }
                case 5:{
                    // Each view model gets its own NoOpClock.
                    return (T) new KeysBackupSetupSharedViewModel(new NoOpClock());
                }
                case 6:{
                    // Reads the configuration through the app component's getter on each build, so
                    // each new view model sees the current value.
                    return (T) new ConfigurationViewModel(applicationComponent.getVectorConfiguration());
                }
                case 7:{
                    // Holds the same app-level call manager that VectorCallActivity and
                    // PstnDialActivity receive.
                    return (T) new SharedKnownCallsViewModel(applicationComponent.webRtcCallManager.get());
                }
                case 8:{
                    // Cases 8 and 10 to 20 take no constructor arguments, so these view models
                    // depend on nothing from either component.
                    return (T) new UserListSharedActionViewModel();
                }
                case 9:{
                    // Captures the session current when the view model is built, not when the
                    // provider was created.
                    return (T) new HomeSharedActionViewModel(applicationComponent.getActiveSession());
                }
                case 10:{
                    return (T) new MessageSharedActionViewModel();
                }
                case 11:{
                    return (T) new RoomListQuickActionsSharedActionViewModel();
                }
                case 12:{
                    return (T) new RoomAliasBottomSheetSharedActionViewModel();
                }
                case 13:{
                    return (T) new RoomHistoryVisibilitySharedActionViewModel();
                }
                case 14:{
                    return (T) new RoomJoinRuleSharedActionViewModel();
                }
                case 15:{
                    return (T) new RoomDirectorySharedActionViewModel();
                }
                case 16:{
                    return (T) new RoomDetailSharedActionViewModel();
                }
                case 17:{
                    return (T) new RoomProfileSharedActionViewModel();
                }
                case 18:{
                    return (T) new SpacePreviewSharedActionViewModel();
                }
                case 19:{
                    return (T) new SpacePeopleSharedActionViewModel();
                }
                case 20:{
                    return (T) new RoomListSharedActionViewModel();
                }
                case 21:{
                    // Reaches createMessageColorProvider through the component reference, since
                    // this provider holds no color objects itself. DoubleCheck means this runs
                    // once per component.
                    return (T) new ContentUploadStateTrackerBinder(applicationComponent.activeSessionHolder.get(), ActivityInjectorComponent.createMessageColorProvider(activityComponent), applicationComponent.getErrorFormatter());
                }
                case 22:{
                    // Needs only the session holder. Like the other ids 21 to 25, one instance is
                    // shared across this component.
                    return (T) new ContentDownloadStateTrackerBinder(applicationComponent.activeSessionHolder.get());
                }
                case 23:{
                    // Built from the app's resources and preferences as read on the first get().
                    // DoubleCheck then keeps that instance for the component's lifetime.
                    return (T) new TimelineMediaSizeProvider(applicationComponent.getResources2(), applicationComponent.getVectorPreferences());
                }
                case 24:{
                    // Takes no arguments; DoubleCheck keeps one shared instance per component.
                    return (T) new ReactionsSummaryFactory();
                }
                case 25:{
                    // One pool per component, via DoubleCheck, so lists in different screens of
                    // this Activity can share recycled views.
                    return (T) new RecyclerView.RecycledViewPool();
                }
                // Reached only when an id has no case. The AssertionError carries the id so the
                // wrong value shows in the failure.
                default:throw new AssertionError(providerId);
            }
        }
    }
}
