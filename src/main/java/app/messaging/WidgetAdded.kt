/*
 * Event carrying one widget title, built on BooleanBase with false.
 */
package app.messaging

data class WidgetAdded(val title: String) : BooleanBase(false) {
    override fun toString() = "WidgetAdded(title=$title)"
}
