/*
 * Contract for items carrying a nullable payload of any type.
 */
package app.ui.result

interface PayloadItem {

    val payload: Any?
}
