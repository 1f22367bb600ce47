/*
 * A single shared Limiter instance that adds no members of its own.
 */
package app.messaging

object NoLimit : Limiter() {

}
