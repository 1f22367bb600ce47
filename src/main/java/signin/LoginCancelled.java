/*
 * Stateless LoginResult for a cancelled login, shared through a single INSTANCE.
 */
package signin;

public final class LoginCancelled extends LoginResult {
   public static final LoginCancelled INSTANCE = new LoginCancelled();
}
