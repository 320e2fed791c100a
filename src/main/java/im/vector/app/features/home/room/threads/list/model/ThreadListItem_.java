/*
 * Concrete list-row model for a thread, holding the row's data fields from ThreadListItem, four
 * optional lifecycle listeners and fluent setters. It hooks those listeners into Epoxy's bind,
 * unbind and visibility callbacks. Each of its own value and listener setters calls onMutation
 * before writing, so Epoxy can check the model may still change. equals and hashCode decide when
 * Epoxy's diff sees a row as changed: data fields are compared by value, while the listeners and
 * click handler count only as present or absent. reset returns every field to its empty value.
 */
package im.vector.app.features.home.room.threads.list.model;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.session.threads.ThreadNotificationState;
import org.gallarel.android.sdk.api.util.MatrixItem;

public class ThreadListItem_ extends ThreadListItem
    implements GeneratedModel<ThreadListItem.Holder>, ThreadListItemBuilder {
  /**
   * The four listener fields start null and stay null unless set; every callback site checks for
   * null before calling.
   */
  private OnModelBoundListener<ThreadListItem_, ThreadListItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThreadListItem_, ThreadListItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ThreadListItem_, ThreadListItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ThreadListItem_, ThreadListItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ThreadListItem_() {
    super();
  }

  /**
   * Nothing runs before binding; the bound listener is only called after binding, in
   * handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThreadListItem.Holder object,
      final int position) {
  }

  /**
   * Passes the adapter position, so the listener learns where the row sat when it was bound.
   */
  @Override
  public void handlePostBind(final ThreadListItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A model of any other class, including a plain ThreadListItem, is never equal.
    if (!(o instanceof ThreadListItem_)) return false;
    // Superclass state is checked first; after that, the first field that differs returns false.
    if (!super.equals(o)) return false;
    ThreadListItem_ that = (ThreadListItem_) o;
    // Listeners count only as null or not null. Two models with different non-null bound listeners
    // still compare equal, so swapping in a new listener alone does not make the row look changed.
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
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (rootMessage != null ? !rootMessage.equals(that.rootMessage) : that.rootMessage != null) {
      return false;
    }
    if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) {
      return false;
    }
    // Some properties are read through ThreadListItem getters rather than fields, with the same
    // null-safe comparison.
    if (getThreadNotificationState() != null ? !getThreadNotificationState().equals(that.getThreadNotificationState()) : that.getThreadNotificationState() != null) {
      return false;
    }
    if (lastMessageCounter != null ? !lastMessageCounter.equals(that.lastMessageCounter) : that.lastMessageCounter != null) {
      return false;
    }
    // A boolean, compared directly with no null case.
    if (getRootMessageDeleted() != that.getRootMessageDeleted()) {
      return false;
    }
    if (getLastMessageMatrixItem() != null ? !getLastMessageMatrixItem().equals(that.getLastMessageMatrixItem()) : that.getLastMessageMatrixItem() != null) {
      return false;
    }
    // Like the listeners, the click handler counts only as present or absent, so a fresh lambda on
    // each build does not by itself mark the row as changed.
    if ((getItemClickListener() == null) != (that.getItemClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. Each step multiplies by 31 and adds the next
   * term: a field's hash, or 0 for null, and 1 or 0 for whether each listener or the click handler
   * is set. For example, if only the bound listener is set and h is the superclass hash, the four
   * listener steps leave (31h + 1) × 29791.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (rootMessage != null ? rootMessage.hashCode() : 0);
    result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
    result = 31 * result + (getThreadNotificationState() != null ? getThreadNotificationState().hashCode() : 0);
    result = 31 * result + (lastMessageCounter != null ? lastMessageCounter.hashCode() : 0);
    result = 31 * result + (getRootMessageDeleted() ? 1 : 0);
    result = 31 * result + (getLastMessageMatrixItem() != null ? getLastMessageMatrixItem().hashCode() : 0);
    result = 31 * result + (getItemClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only data fields, not the listeners or click handler, then appends the superclass
    // text.
    return "ThreadListItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        ", title=" + title +
        ", date=" + date +
        ", rootMessage=" + rootMessage +
        ", lastMessage=" + lastMessage +
        ", threadNotificationState=" + getThreadNotificationState() +
        ", lastMessageCounter=" + lastMessageCounter +
        ", rootMessageDeleted=" + getRootMessageDeleted() +
        ", lastMessageMatrixItem=" + getLastMessageMatrixItem() +
        "}" + super.toString();
  }

  /**
   * The superclass unbind runs first; the unbound listener is then called with the same holder.
   */
  @Override
  public void unbind(ThreadListItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The id, layout, show, hide and span-size overrides only delegate to the superclass. They
   * return this typed as ThreadListItem_, so chained calls keep the concrete type and its setters.
   */
  @Override
  public ThreadListItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThreadListItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThreadListItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThreadListItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThreadListItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ThreadListItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThreadListItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThreadListItem_ show() {
    super.show();
    return this;
  }

  @Override
  public ThreadListItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThreadListItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThreadListItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Plain getters: some return fields directly and some go through ThreadListItem getters,
   * matching how equals reads them.
   */
  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  public String date() {
    return date;
  }

  public Function1<? super View, Unit> itemClickListener() {
    return super.getItemClickListener();
  }

  public String lastMessage() {
    return lastMessage;
  }

  public String lastMessageCounter() {
    return lastMessageCounter;
  }

  public MatrixItem lastMessageMatrixItem() {
    return super.getLastMessageMatrixItem();
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  public String rootMessage() {
    return rootMessage;
  }

  public boolean rootMessageDeleted() {
    return super.getRootMessageDeleted();
  }

  public ThreadNotificationState threadNotificationState() {
    return super.getThreadNotificationState();
  }

  public String title() {
    return title;
  }

  /**
   * Clears every listener and data field to null, or to false for rootMessageDeleted, then lets
   * the superclass reset its own state. Unlike the setters, it does not call onMutation itself.
   */
  @Override
  public ThreadListItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    avatarRenderer = null;
    matrixItem = null;
    title = null;
    date = null;
    rootMessage = null;
    lastMessage = null;
    // Properties held in ThreadListItem are cleared through its setters instead of by direct
    // writes.
    super.setThreadNotificationState(null);
    lastMessageCounter = null;
    super.setRootMessageDeleted(false);
    super.setLastMessageMatrixItem(null);
    super.setItemClickListener(null);
    super.reset();
    return this;
  }

  /**
   * The listener is called before the superclass handler, with the model, holder and state in the
   * listener's own argument order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ThreadListItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Same order as the state callback: the listener runs first, then the superclass with the four
   * sizes.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ThreadListItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Passing null removes the listener, and equals then counts it as absent.
   */
  @Override
  public ThreadListItem_ onBind(
      OnModelBoundListener<ThreadListItem_, ThreadListItem.Holder> listener) {
    // Runs before the write, so a change that is no longer allowed is stopped before the field is
    // touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThreadListItem_ onUnbind(
      OnModelUnboundListener<ThreadListItem_, ThreadListItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThreadListItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ThreadListItem_, ThreadListItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThreadListItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ThreadListItem_, ThreadListItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThreadListItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  @Override
  public ThreadListItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  @Override
  public ThreadListItem_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ThreadListItem_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  /**
   * Stored through the superclass setter; only its presence affects equals and hashCode.
   */
  @Override
  public ThreadListItem_ itemClickListener(
      Function1<? super View, Unit> itemClickListener) {
    onMutation();
    super.setItemClickListener(itemClickListener);
    return this;
  }

  @Override
  public ThreadListItem_ rootMessage(String rootMessage) {
    onMutation();
    this.rootMessage = rootMessage;
    return this;
  }

  @Override
  public ThreadListItem_ lastMessage(String lastMessage) {
    onMutation();
    this.lastMessage = lastMessage;
    return this;
  }

  @Override
  public ThreadListItem_ threadNotificationState(ThreadNotificationState threadNotificationState) {
    onMutation();
    super.setThreadNotificationState(threadNotificationState);
    return this;
  }

  @Override
  public ThreadListItem_ lastMessageCounter(String lastMessageCounter) {
    onMutation();
    this.lastMessageCounter = lastMessageCounter;
    return this;
  }

  /**
   * Stored through the superclass setter and compared by value in equals.
   */
  @Override
  public ThreadListItem_ rootMessageDeleted(boolean rootMessageDeleted) {
    onMutation();
    super.setRootMessageDeleted(rootMessageDeleted);
    return this;
  }

  @Override
  public ThreadListItem_ lastMessageMatrixItem(MatrixItem lastMessageMatrixItem) {
    onMutation();
    super.setLastMessageMatrixItem(lastMessageMatrixItem);
    return this;
  }

  /**
   * Returns a new empty Holder each time Epoxy asks for one for this row type.
   */
  @Override
  public ThreadListItem.Holder createNewHolder(ViewParent parent) {
    return new ThreadListItem.Holder();
  }
}
