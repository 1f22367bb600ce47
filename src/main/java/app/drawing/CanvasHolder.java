/*
 * Owns one DrawState, created together with the holder, which is never replaced and is exposed as
 * canvas.
 */
package app.drawing;

public final class CanvasHolder {

    public final DrawState canvas = new DrawState();
}
