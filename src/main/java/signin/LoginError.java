/*
 * LoginResult wrapping the FacebookException of a failed login. Equality and hash follow the
 * wrapped exception, and toString prints Error(...).
 */
package signin;

import com.facebook.FacebookException;

public final class LoginError extends LoginResult {
   public final FacebookException error;

   public LoginError(FacebookException error) {
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (!(other instanceof LoginError)) {
            return false;
         }

         // error must be non-null, since equals and hashCode call methods on it directly.
         if (!this.error.equals(((LoginError)other).error)) {
            return false;
         }

         result = true;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public String toString() {
      return "Error(error=" + this.error + ")";
   }
}
