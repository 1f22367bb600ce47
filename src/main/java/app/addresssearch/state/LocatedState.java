/*
 * Abstract search state for the cases that carry a coordinate, which it exposes through
 * getLatitudeLongitude for HasLatitudeLongitude.
 */
package app.addresssearch.state;

import com.evrilin.domain.LatitudeLongitude;

public abstract class LocatedState extends SearchState implements HasLatitudeLongitude {

    public abstract LatitudeLongitude getLatitudeLongitude();

}
