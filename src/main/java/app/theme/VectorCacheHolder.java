package app.theme;

import app.collection.SparseCache;

/**
 * Each holder owns its own SparseCache, created with the instance and never replaced.
 */
public class VectorCacheHolder {

    public final SparseCache cache = new SparseCache();
}
