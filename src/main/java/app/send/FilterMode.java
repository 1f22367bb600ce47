/*
 * Matches strings purely by a mode number and never looks at the string itself.
 */
package app.send;

public final class FilterMode extends ConversationMatcher {

    public static final FilterMode NONE = new FilterMode(0);
    public static final FilterMode ALL = new FilterMode(1);

    public final int mode;

    public FilterMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean matches(String value) {
        // Mode 0 (NONE) rejects every string; any other mode, such as 1 (ALL) or 7, accepts every
        // string, including null.
        switch(mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
