/*
 * Contract for a fetch that takes a coroutine Continuation and returns its result as an Object.
 */
package app.image;

import kotlin.coroutines.Continuation;

public interface FetchTask {
	Object fetch(Continuation continuation);
}
