/*
 * Backs the action row model with chainable setters, stored lifecycle listeners and the equality
 * Epoxy uses to tell whether a row changed. Each property setter calls onMutation before writing
 * through the ActionItem setters, and each setter returns this so ActionItemBuilder calls chain.
 * During binding the stored listeners fire around the ActionItem callbacks. reset puts every
 * listener and property back to null before ActionItem's own reset runs.
 */
package im.vector.app.features.userdirectory;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

public class ActionItem_ extends ActionItem implements GeneratedModel<ActionItem.Holder>, ActionItemBuilder {
	/**
	 * Each listener below stays null until it is set through its builder method, and every
	 * callback checks for null before firing it.
	 */
	private OnModelBoundListener<ActionItem_, ActionItem.Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<ActionItem_, ActionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<ActionItem_, ActionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<ActionItem_, ActionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * No work is done before a bind; the bound listener fires only in handlePostBind.
	 */
	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final ActionItem.Holder object,
			final int position) {
	}

	@Override
	public void handlePostBind(final ActionItem.Holder holder, final int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null)  {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
		}
	}

	/**
	 * Fires the listener before ActionItem's own handling, passing both the percentage and the
	 * pixel sizes of the visible area.
	 */
	@Override
	public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
			final int visibleHeight, final int visibleWidth, final ActionItem.Holder object) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)  {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState, final ActionItem.Holder object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)  {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	/**
	 * ActionItem's unbind runs first, so the unbound listener is called after the parent's unbind
	 * work.
	 */
	@Override
	public void unbind(final ActionItem.Holder holder) {
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null)  {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof ActionItem_)) return false;
		// The ActionItem comparison runs first; the checks below then add this class's own state.
		if (!super.equals(o)) return false;
		ActionItem_ that = (ActionItem_) o;
		// Listeners and the click action are compared only by whether they are set, never by
		// identity. Replacing one lambda with another therefore leaves two models equal, and Epoxy
		// will not rebind for it. Title and icon are compared by value.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
			return false;
		}
		if (getActionIconRes() != null ? !getActionIconRes().equals(that.getActionIconRes()) : that.getActionIconRes() != null) {
			return false;
		}
		if ((getClickAction() == null) != (that.getClickAction() == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int _result = super.hashCode();
		// Mirrors equals: each listener or click action adds 1 when set and 0 when null. For a
		// base hash of 0 with only the bound listener set, this step gives 31*0+1 = 1, and the
		// next step multiplies that by 31.
		_result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
		_result = 31 * _result + (getActionIconRes() != null ? getActionIconRes().hashCode() : 0);
		_result = 31 * _result + (getClickAction() != null ? 1 : 0);
		return _result;
	}

	@Override
	public String toString() {
		// Lists only title and icon; listeners and the click action are left out.
		return "ActionItem_{" +
				"title=" + getTitle() +
				", actionIconRes=" + getActionIconRes() +
				"}" + super.toString();
	}

	@Override
	public ActionItem_ onBind(OnModelBoundListener<ActionItem_, ActionItem.Holder> listener) {
		// onMutation runs before the write so Epoxy can check that the model may still be changed.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public ActionItem_ onUnbind(OnModelUnboundListener<ActionItem_, ActionItem.Holder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public ActionItem_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<ActionItem_, ActionItem.Holder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public ActionItem_ onVisibilityChanged(
			OnModelVisibilityChangedListener<ActionItem_, ActionItem.Holder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	/**
	 * Clears this class's listeners and all three properties, then lets ActionItem reset its own
	 * state, so a reused model starts empty.
	 */
	@Override
	public ActionItem_ reset() {
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.setTitle(null);
		super.setActionIconRes(null);
		super.setClickAction(null);
		super.reset();
		return this;
	}

	/**
	 * The show, hide, span, layout and id overloads only delegate to ActionItem, and they narrow
	 * the return type to ActionItem_ so chains keep this type.
	 */
	@Override
	public ActionItem_ show() {
		super.show();
		return this;
	}

	@Override
	public ActionItem_ show(final boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public ActionItem_ hide() {
		super.hide();
		return this;
	}

	@Override
	public ActionItem_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public ActionItem_ title(String title) {
		onMutation();
		super.setTitle(title);
		return this;
	}

	/**
	 * Getter overload with no argument; it reads the title without going through onMutation.
	 */
	public String title() {
		return super.getTitle();
	}

	@Override
	public ActionItem_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public ActionItem_ id(final long id) {
		super.id(id);
		return this;
	}

	@Override
	public ActionItem_ id(final Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public ActionItem_ id(final long id1, final long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public ActionItem_ id(final CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public ActionItem_ id(final CharSequence key, final CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public ActionItem_ id(final CharSequence key, final long secondaryKey) {
		super.id(key, secondaryKey);
		return this;
	}

	@Override
	public ActionItem_ actionIconRes(Integer actionIconRes) {
		onMutation();
		super.setActionIconRes(actionIconRes);
		return this;
	}

	public Integer actionIconRes() {
		return super.getActionIconRes();
	}

	@Override
	public ActionItem_ clickAction(Function1<? super View,Unit> clickAction) {
		onMutation();
		super.setClickAction(clickAction);
		return this;
	}

	/**
	 * Returns the stored click action, or null after reset or when it was never set.
	 */
	public Function1<? super View,Unit> clickAction() {
		return super.getClickAction();
	}

	/**
	 * The parent view is not used; every call returns a fresh holder.
	 */
	@Override
	public Holder createNewHolder(final ViewParent parent) {
		return new Holder();
	}
}
