/*
 * Describes a profile row that also carries an ignored-user flag and a power-level label. Chained
 * setters write the avatar renderer, click listener, matrix item and verification level into
 * fields held by ProfileMatrixItemWithPowerLevelBaseModel, and each calls onMutation before
 * writing. It shares ProfileMatrixItemHolder with the plain profile row, and createNewHolder makes
 * a new one each time. equals and hashCode check ignoredUser and powerLevelLabel first and then
 * the same fields as the plain row, in matching order. A click listener counts only by whether it
 * is set, and reset clears every field before the base state.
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

public final class ProfileMatrixItemWithPowerLevelModel extends ProfileMatrixItemWithPowerLevelBaseModel implements GeneratedModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> {

	public final ProfileMatrixItemWithPowerLevelModel avatarRenderer(AvatarRenderer avatarRenderer) {
		// onMutation runs before the assignment, so if it throws, the old renderer stays in place.
		onMutation();
		this.avatarRenderer = avatarRenderer;
		return this;
	}

	public final ProfileMatrixItemWithPowerLevelModel clickListener(ClickListener clickListener) {
		onMutation();
		this.clickListener = clickListener;
		return this;
	}

	@Override
	public final ProfileMatrixItemBaseModel.ProfileMatrixItemHolder createNewHolder(ViewParent parent) {
		// The parent view is not used; the holder type is the one the plain profile row uses.
		return new ProfileMatrixItemBaseModel.ProfileMatrixItemHolder();
	}

	/**
	 * This returns this class, so the setters here stay callable after a String id in a chain.
	 */
	public final ProfileMatrixItemWithPowerLevelModel id(String id) {
		super.id(id);
		return this;
	}

	public final ProfileMatrixItemWithPowerLevelModel matrixItem(MatrixItem matrixItem) {
		onMutation();
		this.matrixItem = matrixItem;
		return this;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ProfileMatrixItemWithPowerLevelModel)) {
			return false;
		}
		// A difference in base state ends the check before any field of this class is read.
		if (!super.equals(o)) {
			return false;
		}
		ProfileMatrixItemWithPowerLevelModel that = (ProfileMatrixItemWithPowerLevelModel) o;
		// The boolean flag is compared first, before any object field.
		if (ignoredUser != that.ignoredUser) {
			return false;
		}
		// CharSequence does not define equals, so this uses the label's own class: a String and
		// another CharSequence type with the same text can compare unequal.
		CharSequence powerLevelLabel = this.powerLevelLabel;
		if (powerLevelLabel != null ? !powerLevelLabel.equals(that.powerLevelLabel) : that.powerLevelLabel != null) {
			return false;
		}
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

	public final ProfileMatrixItemWithPowerLevelModel userVerificationLevel(UserVerificationLevel userVerificationLevel) {
		// Like the other setters, this checks for mutation before writing and returns this for
		// chaining.
		onMutation();
		this.userVerificationLevel = userVerificationLevel;
		return this;
	}

	@Override
	public final void handlePostBind(ProfileMatrixItemBaseModel.ProfileMatrixItemHolder object, int position) {
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder holder, ProfileMatrixItemBaseModel.ProfileMatrixItemHolder object, int position) {
	}

	@Override
	public final int hashCode() {
		// The ignored flag adds 1 or 0 after the four zero terms; with a base hash of 1 and
		// ignoredUser true, result is 31 to the sixth plus 31, 887503712.
		int result = (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (ignoredUser ? 1 : 0)) * 31;
		CharSequence powerLevelLabel = this.powerLevelLabel;
		// A null label adds 0, and a set label adds its own hashCode, so labels that equals
		// accepts should hash alike.
		result = (result + (powerLevelLabel != null ? powerLevelLabel.hashCode() : 0)) * 31;
		AvatarRenderer avatarRenderer = this.avatarRenderer;
		result = (result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0)) * 31;
		MatrixItem matrixItem = this.matrixItem;
		result = ((result + (matrixItem != null ? matrixItem.hashCode() : 0)) * 31 + (editable ? 1 : 0)) * 31;
		UserVerificationLevel userVerificationLevel = this.userVerificationLevel;
		// Only the presence of a click listener is hashed, as in equals, so equal models keep
		// equal hashes.
		return (result + (userVerificationLevel != null ? userVerificationLevel.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> hide() {
		// This and the other pass-through overrides call the base and return this same object, so
		// chained calls keep working on this model.
		super.hide();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> layout(int layout) {
		super.layout(layout);
		return this;
	}

	@Override
	public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
			ProfileMatrixItemBaseModel.ProfileMatrixItemHolder object) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public final void onVisibilityStateChanged(int visibilityState, ProfileMatrixItemBaseModel.ProfileMatrixItemHolder object) {
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> reset() {
		// The two fields that belong only to this row are cleared along with the shared ones,
		// before super.reset runs.
		ignoredUser = false;
		powerLevelLabel = null;
		avatarRenderer = null;
		matrixItem = null;
		editable = false;
		userVerificationLevel = null;
		clickListener = null;
		super.reset();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> show() {
		super.show();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public final String toString() {
		// The cast makes the call use append(Object), which prints the label through its toString
		// and prints null when it is unset; the click listener is left out of the text.
		return new StringBuilder("ProfileMatrixItemWithPowerLevel_{ignoredUser=").append(ignoredUser).append(", powerLevelLabel=")
				.append((Object) powerLevelLabel).append(", avatarRenderer=").append(avatarRenderer).append(", matrixItem=").append(matrixItem)
				.append(", editable=").append(editable).append(", userVerificationLevel=").append(userVerificationLevel).append("}")
				.append(super.toString()).toString();
	}

	@Override
	public final void unbind(ProfileMatrixItemBaseModel.ProfileMatrixItemHolder object) {
		super.unbind(object);
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}
}
