/*
 * Marker interface with no methods, which UiAction extends.
 */
package app.channels.events;

public interface Action2 {

}
