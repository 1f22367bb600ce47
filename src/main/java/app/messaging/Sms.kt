/*
 * Carries SMS text as content, passing null to the NamedEntity constructor.
 */
package app.messaging

data class Sms(val text: String) : NamedEntity(null)
