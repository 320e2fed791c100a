/*
 * Describes a section item in an Epoxy list whose only own state is a title held by
 * ProfileSectionItemBaseModel. equals and hashCode both depend on the base model and the title, so
 * two section items with the same base state and the same title compare equal and hash alike.
 * createNewHolder builds a new ProfileSectionItemHolder each time. reset clears the title before
 * the base reset, and the remaining overrides pass to the base and return this model.
 */
package app.profile.epoxy;

import android.view.ViewParent;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;


public final class ProfileSectionItemModel extends ProfileSectionItemBaseModel implements GeneratedModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> {

	public final ProfileSectionItemModel id(String id) {
		// This returns this class rather than EpoxyModel, so the concrete type survives a chained
		// String id.
		super.id(id);
		return this;
	}

	@Override
	public final ProfileSectionItemBaseModel.ProfileSectionItemHolder createNewHolder(ViewParent parent) {
		// The parent view is not used.
		return new ProfileSectionItemBaseModel.ProfileSectionItemHolder();
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ProfileSectionItemModel)) {
			return false;
		}
		// A difference in base state rejects the pair before the titles are read.
		if (!super.equals(o)) {
			return false;
		}
		ProfileSectionItemModel that = (ProfileSectionItemModel) o;
		String title = this.title;
		String otherTitle = that.title;
		// Titles match when both are null or when String equals accepts them, so the comparison is
		// case-sensitive.
		if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
			return false;
		}
		return true;
	}

	@Override
	public final void handlePostBind(ProfileSectionItemBaseModel.ProfileSectionItemHolder object, int position) {
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder holder, ProfileSectionItemBaseModel.ProfileSectionItemHolder object, int position) {
	}

	@Override
	public final int hashCode() {
		// The four zero terms add nothing but scale the base hash by 31 to the fifth; with a base
		// hash of 1, result is 887503681 here.
		int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
		String title = this.title;
		// The title hash is added last with no further multiply; continuing the example above, a
		// title of A, whose hash is 65, gives 887503746.
		return result + (title != null ? title.hashCode() : 0);
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> hide() {
		// This and the other pass-through overrides call the base and return this same object, so
		// chained calls keep working on this model.
		super.hide();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> layout(int layout) {
		super.layout(layout);
		return this;
	}

	@Override
	public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
			ProfileSectionItemBaseModel.ProfileSectionItemHolder object) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public final void onVisibilityStateChanged(int visibilityState, ProfileSectionItemBaseModel.ProfileSectionItemHolder object) {
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> reset() {
		// The title is cleared before super.reset, so a reused item shows no title from earlier
		// use.
		this.title = null;
		super.reset();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> show() {
		super.show();
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public final String toString() {
		// The base model's own string follows the closing brace.
		return new StringBuilder("ProfileSectionItem_{title=").append(title).append("}").append(super.toString()).toString();
	}

	@Override
	public final void unbind(ProfileSectionItemBaseModel.ProfileSectionItemHolder object) {
		super.unbind(object);
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public final EpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder> id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}
}
