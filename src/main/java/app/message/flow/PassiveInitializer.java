/*
 * Relies entirely on the interface defaults, so both hooks do nothing.
 */
package app.message.flow;

public final class PassiveInitializer implements AppInitializer {

}
