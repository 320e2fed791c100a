/*
 * Task type that takes no input (Unit) and produces an OpenIdToken.
 */
package openid

import org.gallarel.android.sdk.api.session.openid.OpenIdToken
import org.gallarel.android.sdk.internal.task.Task

interface OpenIdTokenTask : Task<Unit, OpenIdToken>
