package app.ui.loading;

import app.util7.Avatar;

public final class CompactSize extends Avatar {

    /**
     * Single shared instance of this Avatar size variant, holding no state.
     */
    public static final CompactSize INSTANCE = new CompactSize();
}
