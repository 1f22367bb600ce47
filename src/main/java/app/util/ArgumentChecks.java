package app.util;

/** Navigation args check failure under the name the args classes import (see checks.ArgumentChecks). */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        checks.ArgumentChecks.fail(message);
    }
}
