/*
 * Search state that wraps the throwable which ended a search. Equality, hash and text all come
 * from that throwable, so two error states are equal only when their throwables are equal.
 */
package app.flow5;

public final class ErrorState extends SearchState {
   public final Throwable error;

   public ErrorState(Throwable error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorState)) {
         return false;
      } else {
         ErrorState state = (ErrorState)other;
         return this.error.equals(state.error);
      }
   }

   @Override
   public final int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      return "Error(ex=" + this.error + ")";
   }
}
