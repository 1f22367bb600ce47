/*
 * Abstract base for call adapters; it declares no members.
 */
package app.event.adapter;

public abstract class CallAdapter {
}
