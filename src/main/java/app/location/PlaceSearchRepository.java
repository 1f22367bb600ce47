/*
 * Gathers what place search needs into one object: a Places client, an Android Geocoder, a
 * location database and two coroutine dispatchers, each rejected with a NullPointerException when
 * null. Beside them it owns a small LRU cache, a lazily created value and a mutable autocomplete
 * session token, which the constructor never sets and so starts out null.
 */
package app.location;

import android.location.Geocoder;
import android.util.LruCache;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Objects;

import app.coroutine.cancel.CoroutineDispatcher;

import app.init.IndexedInitializer;

import app.placesearch.PlaceSearch;

import app.storage.LocationDatabase;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PlaceSearchRepository implements PlaceSearch {

    public final PlacesClient placesClient;
    public final Geocoder geocoder;
    public final LocationDatabase config;
    public final CoroutineDispatcher scope;
    public final CoroutineDispatcher dispatcher;

    public final LruCache cache;
    public final Object lazyCache;

    public AutocompleteSessionToken sessionToken;

    public PlaceSearchRepository(
            PlacesClient placesClient,
            Geocoder geocoder,
            LocationDatabase config,
            CoroutineDispatcher scope,
            CoroutineDispatcher dispatcher
    ) {
        this.placesClient = Objects.requireNonNull(placesClient);
        this.geocoder = Objects.requireNonNull(geocoder);
        this.config = Objects.requireNonNull(config);
        this.scope = Objects.requireNonNull(scope);
        this.dispatcher = Objects.requireNonNull(dispatcher);

        // With LruCache's default sizeOf each entry counts as one, so a capacity of 10 keeps at
        // most ten entries and evicts the least recently used.
        cache = new LruCache<>(10);
        // created on first access, without synchronization
        IndexedInitializer initializer = new IndexedInitializer(24);
        lazyCache = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
