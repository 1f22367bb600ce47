/*
 * Abstract base for one-argument functions that map a search state to its next state, such as
 * MovingReducer.
 */
package app.addresssearch.state;

import kotlin.jvm.functions.Function1;

public abstract class StateTransform implements Function1 {

}
