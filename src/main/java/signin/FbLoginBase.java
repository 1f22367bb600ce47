/*
 * Empty abstract base implementing Action2, adding no members.
 */
package signin;

import app.channels.events.Action2;

public abstract class FbLoginBase implements Action2 {
}
