/*
 * Declares the chainable setters for a settings text-field list model. Every method returns the
 * builder, so calls can be strung together. SettingsEditTextItem_ implements it and narrows each
 * return to its own type.
 */
package im.vector.app.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SettingsEditTextItemBuilder {

    /**
     * These overloads let the id come from one or two longs, text keys, or several numbers. The
     * implementing class hands each of them to EpoxyModel's id methods unchanged.
     */
    SettingsEditTextItemBuilder id(long p0);
    SettingsEditTextItemBuilder id(long p0, long p1);
    SettingsEditTextItemBuilder id(CharSequence p0);
    SettingsEditTextItemBuilder id(CharSequence p0, long p1);
    SettingsEditTextItemBuilder id(CharSequence p0, CharSequence... p1);
    SettingsEditTextItemBuilder id(Number... p0);

    SettingsEditTextItemBuilder layout(int p0);
    /**
     * The four listener setters take the concrete model and holder types, so callbacks receive
     * them without casts.
     */
    SettingsEditTextItemBuilder onBind(OnModelBoundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> p0);
    SettingsEditTextItemBuilder onUnbind(OnModelUnboundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> p0);
    SettingsEditTextItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> p0);
    SettingsEditTextItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> p0);
    SettingsEditTextItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
    SettingsEditTextItemBuilder hint(String p0);
    SettingsEditTextItemBuilder value(String p0);
    SettingsEditTextItemBuilder requestFocus(boolean p0);
    SettingsEditTextItemBuilder descriptionText(String p0);
    SettingsEditTextItemBuilder errorText(String p0);
    SettingsEditTextItemBuilder inProgress(boolean p0);
    /**
     * This is a boxed Integer, so null is accepted, and null is the value the implementing reset()
     * restores.
     */
    SettingsEditTextItemBuilder inputType(Integer p0);
    SettingsEditTextItemBuilder interactionListener(SettingsEditTextItem.Listener p0);
}
