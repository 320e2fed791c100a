/*
 * Describes one profile row for an Epoxy list. Chained setters write the avatar renderer, matrix
 * item, editable flag and click listener into fields held by ProfileMatrixItemBaseModel, and each
 * setter calls onMutation first so the change passes Epoxy's mutation check. equals and hashCode
 * read the same fields in the same order, which lets Epoxy's diffing tell changed rows from
 * unchanged ones. The click listener counts only by whether it is set. reset returns these fields
 * to their defaults before the base state is cleared.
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

public final class ProfileMatrixItemModel extends ProfileMatrixItemBaseModel implements GeneratedModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> {

	public final ProfileMatrixItemModel avatarRenderer(AvatarRenderer avatarRenderer) {
		// onMutation runs before the assignment, so if it throws, the field keeps its old value
		// and the model is left as it was.
		onMutation();
		this.avatarRenderer = avatarRenderer;
		return this;
	}

	public final ProfileMatrixItemModel clickListener(ClickListener clickListener) {
		onMutation();
		this.clickListener = clickListener;
		return this;
	}

	@Override
	public final ProfileMatrixItemBaseModel.ProfileMatrixItemHolder createNewHolder(ViewParent parent) {
		// The parent view is not used, and each call builds a new holder.
		return new ProfileMatrixItemBaseModel.ProfileMatrixItemHolder();
	}

	public final ProfileMatrixItemModel editable(boolean editable) {
		onMutation();
		this.editable = editable;
		return this;
	}

	/**
	 * This returns this class rather than EpoxyModel, so a chain can keep calling the setters here
	 * after setting a String id.
	 */
	public final ProfileMatrixItemModel id(String id) {
		super.id(id);
		return this;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ProfileMatrixItemModel)) {
			return false;
		}
		// The base comparison runs first, so any difference in base state rejects the pair before
		// the fields below are read.
		if (!super.equals(o)) {
			return false;
		}
		ProfileMatrixItemModel that = (ProfileMatrixItemModel) o;
		// Each nullable field matches when both sides are null, or when equals on this side
		// accepts the other; a null on one side against a value on the other is a mismatch.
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

	public final ProfileMatrixItemModel matrixItem(MatrixItem matrixItem) {
		onMutation();
		this.matrixItem = matrixItem;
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
		// The four zero terms add nothing but still scale the start: with a base hash of 1, result
		// here is 31 to the fifth, 28629151; larger values overflow and wrap, as int arithmetic
		// does in Java.
		int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
		AvatarRenderer avatarRenderer = this.avatarRenderer;
		result = (result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0)) * 31;
		MatrixItem matrixItem = this.matrixItem;
		// The editable flag adds 1 or 0 between the matrix item and the verification level, in the
		// same order equals checks them.
		result = ((result + (matrixItem != null ? matrixItem.hashCode() : 0)) * 31 + (editable ? 1 : 0)) * 31;
		UserVerificationLevel userVerificationLevel = this.userVerificationLevel;
		// Only the presence of a click listener feeds the hash, as in equals, so any two models
		// that equals accepts also hash alike.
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
		// The fields are cleared before super.reset runs; clearing clickListener means a reused
		// model keeps no listener from earlier use.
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
		// The click listener is left out of the text, and the base model's own string follows the
		// closing brace.
		return new StringBuilder("ProfileMatrixItem_{avatarRenderer=").append(avatarRenderer).append(", matrixItem=").append(matrixItem)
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
