/*
 * Describes a profile row with an inProgress flag and its own ProfileMatrixItemWithProgressHolder.
 * Chained setters write the avatar renderer, click listener and matrix item into fields held by
 * ProfileMatrixItemWithProgressBaseModel, and each calls onMutation before the write. equals and
 * hashCode check inProgress first and then the renderer, matrix item, editable flag, verification
 * level and listener presence. Because both methods follow that same order, any two models that
 * equals accepts also hash alike. reset sets inProgress and the other fields back to their
 * defaults, then hands off to the base reset.
 */
package app.profile.epoxy;

import android.view.ViewParent;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.features.home.AvatarRenderer;
import org.gallarel.android.sdk.api.util.MatrixItem;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.session.crypto.model.UserVerificationLevel;

public final class ProfileMatrixItemWithProgressModel extends ProfileMatrixItemWithProgressBaseModel implements GeneratedModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> {

	public final ProfileMatrixItemWithProgressModel avatarRenderer(AvatarRenderer avatarRenderer) {
		// onMutation runs before the assignment, so if it throws, the old renderer is kept.
		onMutation();
		this.avatarRenderer = avatarRenderer;
		return this;
	}

	@Override
	public final ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder createNewHolder(ViewParent parent) {
		// The parent view is not used, and each call makes a new holder of the progress type.
		return new ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder();
	}

	public final ProfileMatrixItemWithProgressModel clickListener(ClickListener clickListener) {
		// This follows the same order as the other setters: check for mutation, write, then return
		// this for chaining.
		onMutation();
		this.clickListener = clickListener;
		return this;
	}

	/**
	 * This returns this class, so a chain can still reach the setters here after a String id.
	 */
	public final ProfileMatrixItemWithProgressModel id(String id) {
		super.id(id);
		return this;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ProfileMatrixItemWithProgressModel)) {
			return false;
		}
		// A difference in base state rejects the pair before the progress flag or any other field
		// here is read.
		if (!super.equals(o)) {
			return false;
		}
		ProfileMatrixItemWithProgressModel that = (ProfileMatrixItemWithProgressModel) o;
		// The in-progress flag is compared first, so two rows for the same item differ once one of
		// them shows progress.
		if (inProgress != that.inProgress) {
			return false;
		}
		// Each nullable field matches when both sides are null, or when equals on this side
		// accepts the other value.
		AvatarRenderer avatarRenderer = this.avatarRenderer;
		if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
			return false;
		}
		MatrixItem matrixItem = this.matrixItem;
		if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
			return false;
		}
		if (this.editable != that.editable) {
			return false;
		}
		UserVerificationLevel userVerificationLevel = this.userVerificationLevel;
		if (userVerificationLevel != null ? !userVerificationLevel.equals(that.userVerificationLevel) : that.userVerificationLevel != null) {
			return false;
		}
		// Listeners only count by whether they are set
		return (clickListener == null) == (that.clickListener == null);
	}

	public final ProfileMatrixItemWithProgressModel matrixItem(MatrixItem matrixItem) {
		onMutation();
		this.matrixItem = matrixItem;
		return this;
	}

	@Override
	public final void handlePostBind(ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder object, int position) {
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder holder, ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder object, int position) {
	}

	@Override
	public final int hashCode() {
		// The progress flag adds 1 or 0 after four zero terms; with a base hash of 1 and
		// inProgress true, result is 31 to the sixth plus 31, 887503712.
		int result = (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (inProgress ? 1 : 0)) * 31;
		AvatarRenderer avatarRenderer = this.avatarRenderer;
		result = (result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0)) * 31;
		MatrixItem matrixItem = this.matrixItem;
		// The editable flag adds 1 or 0 between the matrix item and the verification level, in the
		// same order equals checks them.
		result = ((result + (matrixItem != null ? matrixItem.hashCode() : 0)) * 31 + (editable ? 1 : 0)) * 31;
		UserVerificationLevel userVerificationLevel = this.userVerificationLevel;
		// Only whether a click listener is set reaches the hash, as in equals, so swapping one
		// listener for another changes neither equality nor hash.
		return (result + (userVerificationLevel != null ? userVerificationLevel.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> hide() {
		// This and the other pass-through overrides call the base and return this same object, so
		// chained calls keep working on this model.
		super.hide();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> layout(int layout) {
		super.layout(layout);
		return this;
	}

	@Override
	public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
			ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder object) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public final void onVisibilityStateChanged(int visibilityState, ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder object) {
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> reset() {
		// The fields are cleared before super.reset runs; a reused model starts with inProgress
		// false and no listener.
		inProgress = false;
		avatarRenderer = null;
		matrixItem = null;
		editable = false;
		userVerificationLevel = null;
		clickListener = null;
		super.reset();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> show() {
		super.show();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public final String toString() {
		// The click listener is left out of the text, and the base model's string follows the
		// closing brace.
		return new StringBuilder("ProfileMatrixItemWithProgress_{inProgress=").append(inProgress).append(", avatarRenderer=").append(avatarRenderer)
				.append(", matrixItem=").append(matrixItem).append(", editable=").append(editable).append(", userVerificationLevel=")
				.append(userVerificationLevel).append("}").append(super.toString()).toString();
	}

	@Override
	public final void unbind(ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder object) {
		super.unbind(object);
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemWithProgressBaseModel.ProfileMatrixItemWithProgressHolder> id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}
}
