/*
 * Empty abstract base with only a public no-argument constructor.
 */
package app.connect.facebook;

public abstract class ConnectFacebookAction {

    public ConnectFacebookAction() {
    }
}
