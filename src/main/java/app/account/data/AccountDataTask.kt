/*
 * Describes the parameters of a task that stores one piece of account data. The task returns
 * nothing. Each parameter class pairs a type string with a data payload, which fits the type path
 * segment and body of AccountDataApi.setAccountData. Most subclasses default their type and expose
 * a typed field as data.
 */
package app.account.data

import com.fenlavel.sms.SmsAccountData
import org.gallarel.android.sdk.internal.session.integrationmanager.AllowedWidgetsContent
import org.gallarel.android.sdk.internal.session.sync.model.accountdata.AcceptedTermsContent
import org.gallarel.android.sdk.internal.task.Task

interface AccountDataTask : Task<AccountDataTask.AccountDataParams, Unit> {
    /**
     * The type names the stored content, and data is the object sent for it.
     */
    interface AccountDataParams {
        val type: String
        val data: Any
    }

    /**
     * The data getter returns the same map object, so entries added after construction appear in
     * data.
     */
    data class DirectChatParams(
        override val type: String = "m.direct",
        val directMessages: MutableMap<String, List<String>> = mutableMapOf()
    ) : AccountDataParams {
        override val data: Any
            get() = directMessages
    }

    data class AcceptedTermsParams(
        override val type: String = "m.accepted_terms",
        val acceptedTermsContent: AcceptedTermsContent
    ) : AccountDataParams {
        override val data: Any
            get() = acceptedTermsContent
    }

    data class AllowedWidgets(
        override val type: String = "im.vector.setting.allowed_widgets",
        val allowedWidgetsContent: AllowedWidgetsContent
    ) : AccountDataParams {
        override val data: Any
            get() = allowedWidgetsContent
    }

    data class SmsSession(
        override val type: String = "com.fenlavel.sms",
        override val data: SmsAccountData
    ) : AccountDataParams

    /**
     * The type has no default, so the caller must name it for any payload.
     */
    data class AnyParams(
        override val type: String,
        private val any: Any
    ) : AccountDataParams {
        override val data: Any
            get() = any
    }
}
