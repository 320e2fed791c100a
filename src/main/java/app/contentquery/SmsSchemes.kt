/*
 * Holds four SMS and MMS URI scheme names in a HashSet for contains checks.
 */
package app.contentquery

object SmsSchemes {
    val smsSchemes: HashSet<String> = hashSetOf("sms", "mms", "smsto", "mmsto")
}
