/*
 * Gives each LoadState ordinal a case number. Loading is set to 1, while Idle keeps 0 from the new
 * int array.
 */
package app.permissions.instagram;

// Lookup table used when switching over LoadState values.
public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$permissions$instagram$LoadState;

    static {
        int[] map = new int[LoadState.values().length];
        try {
            map[LoadState.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$permissions$instagram$LoadState = map;
    }
}
