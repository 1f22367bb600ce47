/*
 * Three stateless search states: IDLE, LOADING and EMPTY. They compare by identity, since equals
 * is not overridden.
 */
package app.flow5;

public final class IdleStates extends SearchState {
   public static final IdleStates EMPTY;
   public static final IdleStates IDLE;
   public static final IdleStates LOADING;

   static {
      IDLE = new IdleStates();
      LOADING = new IdleStates();
      EMPTY = new IdleStates();
   }
}
