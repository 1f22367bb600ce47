/*
 * Exposes one shared InitialState result that holds no data.
 */
package app.send;

public final class InitialState extends ResultState {

    public static final InitialState INSTANCE = new InitialState();
}
