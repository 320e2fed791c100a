/*
 * Chainable setters for the footer row, each returning the builder so the calls can be strung
 * together. The id overloads, layout, the four lifecycle listeners and spanSizeOverride follow
 * Epoxy's model API. The last four setters set the item's two button texts and their click
 * callbacks. The settings controller chains id, the texts and the callbacks, then adds the model
 * with addTo.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setup of the key backup settings' footer: each setter returns the builder.
 */
public interface KeysBackupSettingFooterItemBuilder {
    /**
     * Every id overload sets the model's id; the controller uses the CharSequence form with fixed
     * strings, which must not repeat within one build.
     */
    KeysBackupSettingFooterItemBuilder id(long id);

    KeysBackupSettingFooterItemBuilder id(long id1, long id2);

    KeysBackupSettingFooterItemBuilder id(CharSequence key);

    KeysBackupSettingFooterItemBuilder id(CharSequence key1, long id2);

    KeysBackupSettingFooterItemBuilder id(CharSequence key, CharSequence... otherKeys);

    KeysBackupSettingFooterItemBuilder id(Number... ids);

    KeysBackupSettingFooterItemBuilder layout(int layoutRes);

    /**
     * Listener types name KeysBackupSettingFooterItem_, so callbacks get the concrete model
     * and its holder.
     */
    KeysBackupSettingFooterItemBuilder onBind(OnModelBoundListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> onModelBoundListener);

    /**
     * Called when the row's view is unbound, with the concrete model and its holder.
     */
    KeysBackupSettingFooterItemBuilder onUnbind(OnModelUnboundListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> onModelUnboundListener);

    KeysBackupSettingFooterItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> onModelVisibilityChangedListener);

    KeysBackupSettingFooterItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> onModelVisibilityStateChangedListener);

    /**
     * Lets the row take a custom span size when shown in a grid.
     */
    KeysBackupSettingFooterItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    KeysBackupSettingFooterItemBuilder textButton1(String textButton1);

    /**
     * The Kotlin callback type appears in Java as Function1 taking the clicked View and returning
     * Unit.
     */
    KeysBackupSettingFooterItemBuilder clickOnButton1(Function1<? super View, Unit> clickOnButton1);

    KeysBackupSettingFooterItemBuilder textButton2(String textButton2);

    KeysBackupSettingFooterItemBuilder clickOnButton2(Function1<? super View, Unit> clickOnButton2);
}
