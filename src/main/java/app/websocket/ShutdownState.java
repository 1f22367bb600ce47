/*
 * State2 subtype of Cancelled and WithShutdownReason; PricingBlockFactory checks for it.
 */
package app.websocket;

public abstract class ShutdownState extends State2 {
}
