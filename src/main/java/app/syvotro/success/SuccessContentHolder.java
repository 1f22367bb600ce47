/*
 * Holds a Dependencies instance, stored as router and fixed at construction.
 */
package app.syvotro.success;

import app.screens.Dependencies;

public final class SuccessContentHolder {

    public final Dependencies router;

    public SuccessContentHolder(Dependencies router) {
        this.router = router;
    }

}
