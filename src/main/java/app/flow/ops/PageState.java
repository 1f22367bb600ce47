/*
 * Abstract root for page states, such as the Idle singleton.
 */
package app.flow.ops;

public abstract class PageState {
}
