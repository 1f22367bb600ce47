/*
 * Abstract root for load states: ActiveLoad singletons and LoadError.
 */
package app.flow.ops;

public abstract class LoadState {
}
