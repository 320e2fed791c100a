/*
 * Inflates the passphrase-entry screen and exposes its description and warning texts, its submit
 * button, the passphrase field with its surrounding TextInputLayout, and a password-strength bar.
 * inflate checks the six children in a fixed order and builds the binding only if all of them
 * exist. The failure path reuses one int to remember which ID was missing, so the thrown
 * NullPointerException names the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlavel.chat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import im.vector.app.core.ui.views.PasswordStrengthBar;
import androidx.viewbinding.ViewBindings;

public final class FragmentBootstrapEnterPassphraseBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView bootstrapDescriptionText;

    public final Button bootstrapSubmit;

    public final TextView bootstrapWarningInfo;

    public final TextInputEditText passphraseEditText;

    public final TextInputLayout passphraseLayout;

    /**
     * Typed as the strength-bar view class, so a layout that puts another view type at this ID
     * fails the cast in inflate.
     */
    public final PasswordStrengthBar securityProgress;

    public FragmentBootstrapEnterPassphraseBinding(ConstraintLayout rootLayout, TextView bootstrapDescriptionText, Button bootstrapSubmit, TextView bootstrapWarningInfo, TextInputEditText passphraseEditText, TextInputLayout passphraseLayout, PasswordStrengthBar securityProgress) {
        this.rootLayout = rootLayout;
        this.bootstrapDescriptionText = bootstrapDescriptionText;
        this.bootstrapSubmit = bootstrapSubmit;
        this.bootstrapWarningInfo = bootstrapWarningInfo;
        this.passphraseEditText = passphraseEditText;
        this.passphraseLayout = passphraseLayout;
        this.securityProgress = securityProgress;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentBootstrapEnterPassphraseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_bootstrap_enter_passphrase, parent, false);
        // This variable starts as the first lookup's ID and also serves as the missing-ID holder.
        // It stays unchanged if that first view is absent, and each else branch below overwrites
        // it with the ID of the lookup that failed.
        int bootstrapDescriptionText = R.id.bootstrapDescriptionText;
        TextView bootstrapDescriptionTextView = (TextView) ViewBindings.findChildViewById(root, R.id.bootstrapDescriptionText);
        if (bootstrapDescriptionTextView != null) {
            int bootstrapSubmit = R.id.bootstrapSubmit;
            Button bootstrapSubmitView = (Button) ViewBindings.findChildViewById(root, R.id.bootstrapSubmit);
            if (bootstrapSubmitView != null) {
                int bootstrapWarningInfo = R.id.bootstrapWarningInfo;
                TextView bootstrapWarningInfoView = (TextView) ViewBindings.findChildViewById(root, R.id.bootstrapWarningInfo);
                if (bootstrapWarningInfoView != null) {
                    // The field names differ from the layout IDs. passphraseEditText is read from
                    // ssss_passphrase_enter_edittext, and the layout and strength bar below follow
                    // the same ssss_passphrase prefix.
                    int passphraseEditText = R.id.ssss_passphrase_enter_edittext;
                    TextInputEditText passphraseEditText2 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.ssss_passphrase_enter_edittext);
                    if (passphraseEditText2 != null) {
                        int passphraseLayout = R.id.ssss_passphrase_enter_til;
                        TextInputLayout passphraseLayout2 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.ssss_passphrase_enter_til);
                        if (passphraseLayout2 != null) {
                            int securityProgress = R.id.ssss_passphrase_security_progress;
                            PasswordStrengthBar securityProgress2 = (PasswordStrengthBar) ViewBindings.findChildViewById(root, R.id.ssss_passphrase_security_progress);
                            if (securityProgress2 != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // ConstraintLayout here.
                                return new FragmentBootstrapEnterPassphraseBinding((ConstraintLayout) root, bootstrapDescriptionTextView, bootstrapSubmitView, bootstrapWarningInfoView, passphraseEditText2, passphraseLayout2, securityProgress2);
                            }
                            // Example: if the edit text and its layout are found but the strength
                            // bar is not, this line sets the holder to
                            // ssss_passphrase_security_progress before the throw.
                            bootstrapDescriptionText = securityProgress;
                        } else {
                            bootstrapDescriptionText = passphraseLayout;
                        }
                    } else {
                        bootstrapDescriptionText = passphraseEditText;
                    }
                } else {
                    bootstrapDescriptionText = bootstrapWarningInfo;
                }
            } else {
                bootstrapDescriptionText = bootstrapSubmit;
            }
        }
        // getResourceName turns the int ID into its full package:type/entry name, which makes the
        // message readable.
        String missingId = root.getResources().getResourceName(bootstrapDescriptionText);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
