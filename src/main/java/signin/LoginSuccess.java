/*
 * LoginResult carrying the AccessToken of a successful login. Equality and hash follow the token,
 * and toString prints Success(...).
 */
package signin;

import com.facebook.AccessToken;

public final class LoginSuccess extends LoginResult {
   public final AccessToken token;

   public LoginSuccess(AccessToken token) {
      this.token = token;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (!(other instanceof LoginSuccess)) {
            return false;
         }

         // token must be non-null, since equals and hashCode call methods on it without a check.
         if (!this.token.equals(((LoginSuccess)other).token)) {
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
      return this.token.hashCode();
   }

   @Override
   public String toString() {
      return "Success(token=" + this.token + ")";
   }
}
