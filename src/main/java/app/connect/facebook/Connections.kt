/*
 * The loaded connection list as an ActionRequest; isConnecting defaults to false.
 */
package app.connect.facebook

data class Connections(
    val value: List<Connection>,
    val isConnecting: Boolean = false,
): ActionRequest()
