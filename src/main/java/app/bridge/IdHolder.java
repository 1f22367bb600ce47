package app.bridge;

import app.util.AppUtils;
import kotlin.Pair;

public abstract class IdHolder {

    public final String id;

    /**
     * The no-arg constructor gives each instance a fresh random UUID as its id.
     */
    public IdHolder() {
        this.id = AppUtils.randomUuid();
    }

    public String getId() {
        return id;
    }

    public IdHolder(String id) {
        this.id = id;
    }

    /**
     * Returns the size unchanged; the scale modes override it.
     */
    public Pair measure(int width, int height) {
        return new Pair<>(width, height);
    }

}
