/*
 * A row for the password field of a sign-in form. Each bind pushes hint, error, value, submit
 * state and click handlers from the model into the views, and typed text travels back out through
 * textWatcher to onPasswordEdited. The watcher is detached around every write made by the code and
 * on unbind, so only the user's typing reports a change.
 */
package im.vector.app.features.signout.soft.epoxy

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.TextChangeWatcher

/**
 * The password field of the sign-in form, with the "forgot password" and submit buttons.
 */
@EpoxyModelClass
abstract class LoginPasswordFormItem : VectorEpoxyModel<LoginPasswordFormItem.Holder>(R.layout.item_login_password_form) {

    @EpoxyAttribute var passwordValue: String? = null
    @EpoxyAttribute var submitEnabled: Boolean = false
    @EpoxyAttribute var errorText: String? = null

    @EpoxyAttribute
    @JvmField
    var stringProvider: StringProvider? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var forgetPasswordClickListener: ((View) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var submitClickListener: ((View) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onPasswordEdited: ((String) -> Unit)? = null

    /**
     * One watcher per model, kept in a field so the remove calls find the same instance that was
     * added.
     */
    private val textWatcher = TextChangeWatcher { onPasswordEdited?.invoke(it) }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The hint stays empty when no stringProvider was set.
        holder.passwordFieldTil.hint = stringProvider?.getString(R.string.login_signup_password_hint)
        holder.passwordFieldTil.error = errorText
        // Detaching first keeps setText below from echoing the model's own value to
        // onPasswordEdited, and keeps rebinds from stacking a second watcher.
        holder.passwordField.removeTextChangedListener(textWatcher)
        // Writing only on a difference keeps the cursor where the user left it when a rebind
        // carries the text just typed; a null passwordValue never matches, so it clears the field.
        if (holder.passwordField.text?.toString() != passwordValue) {
            holder.passwordField.setText(passwordValue)
        }
        holder.passwordField.addTextChangedListener(textWatcher)
        holder.forgetPassword.setOnClickListener { view -> forgetPasswordClickListener?.invoke(view) }
        holder.submit.isEnabled = submitEnabled
        holder.submit.setOnClickListener { view -> submitClickListener?.invoke(view) }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.passwordField.removeTextChangedListener(textWatcher)
    }

    class Holder : VectorEpoxyHolder() {
        val passwordFieldTil by bind<TextInputLayout>(R.id.itemLoginPasswordFormPasswordFieldTil)
        val passwordField by bind<TextInputEditText>(R.id.itemLoginPasswordFormPasswordField)
        val forgetPassword by bind<Button>(R.id.itemLoginPasswordFormForgetPasswordButton)
        val submit by bind<Button>(R.id.itemLoginPasswordFormSubmit)
    }
}
