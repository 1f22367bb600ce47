/*
 * Turns a width and height into a sized Pair through two shared IdHolder instances. Mode 0 caps
 * the height relative to the width. Every other mode makes the height at least the width.
 */
package app.messaging;

import kotlin.Pair;
import app.bridge.IdHolder;

public final class ScaleMode extends IdHolder {
    public static final ScaleMode HEIGHT_SCALED;
    public static final ScaleMode SQUARE_SCALED;
    public final int mode;

    static {
        HEIGHT_SCALED = new ScaleMode("h", 0);
        SQUARE_SCALED = new ScaleMode("sq", 1);
    }

    public ScaleMode(String name, int mode) {
        super(name);
        this.mode = mode;
    }

    @Override
    public final Pair measure(int width, int height) {
        int squareHeight;
        switch (this.mode) {
            case 0:
                double maxHeight = width / 1.9d;
                int cappedHeight = height > maxHeight ? (int) maxHeight : height;
                Integer widthValue = Integer.valueOf(width);
                return new Pair(widthValue, Integer.valueOf(cappedHeight));
            default:
                if (height < width) {
                    squareHeight = width;
                } else {
                    squareHeight = height;
                }
                Integer squareWidthValue = Integer.valueOf(width);
                return new Pair(squareWidthValue, Integer.valueOf(squareHeight));
        }
    }
}
