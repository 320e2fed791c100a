/*
 * Declares one nullable userId string that session implementations provide.
 */
package app.session

interface SessionIdentity {
    val userId: String?
}
