/*
 * Inflates the generic room-settings fragment layout and binds ten views: the root, a progress
 * frame, a decoration avatar, the settings list, the toolbar with its avatar and title, the search
 * view with its app bar, and the nested waiting view. inflate only inflates and delegates to bind,
 * which can also be called on a view inflated elsewhere. bind checks twelve IDs in a fixed order,
 * including three containers it requires but does not keep. It throws a NullPointerException
 * naming the first ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import im.vector.app.core.ui.views.ShieldImageView;
import androidx.viewbinding.ViewBindings;

public final class FragmentRoomSettingGenericBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Typed as FrameLayout; bind casts the view found at the progressBar ID to that type.
     */
    public final FrameLayout progressBar;

    /**
     * Filled from roomSettingsDecorationToolbarAvatarImageView. This is a different view from
     * toolbarAvatarImageView, which comes from roomSettingsToolbarAvatarImageView.
     */
    public final ShieldImageView avatarImageView;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final ImageView toolbarAvatarImageView;

    public final TextView toolbarTitleView;

    public final SearchView searchView;

    public final AppBarLayout searchViewAppBarLayout;

    public final WaitingViewBinding waitingView;

    public FragmentRoomSettingGenericBinding(ConstraintLayout rootLayout, FrameLayout progressBar, ShieldImageView avatarImageView, RecyclerView recyclerView, MaterialToolbar toolbar, ImageView toolbarAvatarImageView, TextView toolbarTitleView, SearchView searchView, AppBarLayout searchViewAppBarLayout, WaitingViewBinding waitingView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.avatarImageView = avatarImageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarAvatarImageView = toolbarAvatarImageView;
        this.toolbarTitleView = toolbarTitleView;
        this.searchView = searchView;
        this.searchViewAppBarLayout = searchViewAppBarLayout;
        this.waitingView = waitingView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentRoomSettingGenericBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Equivalent to calling bind on the freshly inflated view. Having bind separate lets it
        // serve views that already exist.
        return bind(inflater.inflate(R.layout.fragment_room_setting_generic, parent, false));
    }

    public static FragmentRoomSettingGenericBinding bind(View rootView) {
        // id tracks the failing lookup. For the first two checks it is set before the lookup; for
        // the rest it is set in the else branch after the lookup fails.
        int id = R.id.appBarLayout;
        // The app bar and coordinator are only tested for presence. Their casts would still throw
        // ClassCastException if the views had other types.
        if (((AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout)) != null) {
            id = R.id.coordinatorLayout;
            if (((CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout)) != null) {
                int progressBar = R.id.progressBar;
                FrameLayout progressBarView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBarView != null) {
                    int avatarImageView = R.id.roomSettingsDecorationToolbarAvatarImageView;
                    ShieldImageView avatarImageView2 = (ShieldImageView) ViewBindings.findChildViewById(rootView, R.id.roomSettingsDecorationToolbarAvatarImageView);
                    if (avatarImageView2 != null) {
                        int recyclerView = R.id.roomSettingsRecyclerView;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.roomSettingsRecyclerView);
                        if (recyclerView2 != null) {
                            int toolbar = R.id.roomSettingsToolbar;
                            MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.roomSettingsToolbar);
                            if (toolbarView != null) {
                                int toolbarAvatarImageView = R.id.roomSettingsToolbarAvatarImageView;
                                ImageView toolbarAvatarImageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.roomSettingsToolbarAvatarImageView);
                                if (toolbarAvatarImageView2 != null) {
                                    // The toolbar content view is required but not kept. Its ID is
                                    // written straight into id in its else branch rather than
                                    // first being saved in a local.
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.roomSettingsToolbarContentView)) != null) {
                                        int toolbarTitleView = R.id.roomSettingsToolbarTitleView;
                                        TextView toolbarTitleView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.roomSettingsToolbarTitleView);
                                        if (toolbarTitleView2 != null) {
                                            // The root cast happens only after the title check, so
                                            // a root of the wrong type surfaces only once all
                                            // earlier children are present.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            int searchView = R.id.searchView;
                                            SearchView searchView2 = (SearchView) ViewBindings.findChildViewById(rootView, R.id.searchView);
                                            if (searchView2 != null) {
                                                int searchViewAppBarLayout = R.id.searchViewAppBarLayout;
                                                AppBarLayout searchViewAppBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.searchViewAppBarLayout);
                                                if (searchViewAppBarLayout2 != null) {
                                                    int waitingView = R.id.waiting_view;
                                                    View waitingView2 = ViewBindings.findChildViewById(rootView, R.id.waiting_view);
                                                    if (waitingView2 != null) {
                                                        return new FragmentRoomSettingGenericBinding(rootLayout, progressBarView, avatarImageView2, recyclerView2, toolbarView, toolbarAvatarImageView2, toolbarTitleView2, searchView2, searchViewAppBarLayout2, WaitingViewBinding.bind(waitingView2));
                                                    }
                                                    // Example: if every view is found except
                                                    // waiting_view, this branch stores that ID and the
                                                    // message names it.
                                                    id = waitingView;
                                                } else {
                                                    id = searchViewAppBarLayout;
                                                }
                                            } else {
                                                id = searchView;
                                            }
                                        } else {
                                            id = toolbarTitleView;
                                        }
                                    } else {
                                        id = R.id.roomSettingsToolbarContentView;
                                    }
                                } else {
                                    id = toolbarAvatarImageView;
                                }
                            } else {
                                id = toolbar;
                            }
                        } else {
                            id = recyclerView;
                        }
                    } else {
                        id = avatarImageView;
                    }
                } else {
                    id = progressBar;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
