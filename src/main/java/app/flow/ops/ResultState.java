/*
 * Abstract root for result states: ReadyResult and FailedResult.
 */
package app.flow.ops;

public abstract class ResultState {
}
