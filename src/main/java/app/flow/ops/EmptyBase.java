/*
 * Abstract root type for empty-state values such as EmptyPageState's singleton.
 */
package app.flow.ops;

public abstract class EmptyBase {
}
