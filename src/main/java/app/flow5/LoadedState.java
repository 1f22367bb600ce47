/*
 * Search state that holds the users from a successful search. Equality and hash come from the
 * stored list, so two loaded states with equal lists are equal.
 */
package app.flow5;

import java.util.List;


public final class LoadedState extends SearchState {
   /**
    * Declared as Object, but the constructor only ever fills it from a List.
    */
   public final Object users;

   public LoadedState(List users) {
      this.users = users;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadedState)) {
         return false;
      } else {
         LoadedState state = (LoadedState)other;
         return this.users.equals(state.users);
      }
   }

   @Override
   public final int hashCode() {
      return this.users.hashCode();
   }

   @Override
   public final String toString() {
      return "Data(users=" + this.users + ")";
   }
}
