/*
 * Holds a text on ListBase(3); equality and hashCode both rest on the text alone, so equal texts
 * give equal instances.
 */
package app.messaging

class SmsAction(val text: String) : ListBase(3) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsAction) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Sms(text=$text)"
    }
}
