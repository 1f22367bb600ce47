/*
 * The single still-loading content state, which the Loading property returns.
 */
package app.messaging

object NoContent : ContentBase() {

}
