/*
 * Reducer that moves the address search state to MovingState at a given coordinate. Applied to an
 * ErrorState, LocationState or SearchingState, it returns a new MovingState holding this reducer's
 * latitudeLongitude; any other state is returned unchanged. Two reducers are equal when their
 * coordinates are equal.
 */
package app.addresssearch.state;

import com.evrilin.domain.LatitudeLongitude;

public final class MovingReducer extends StateTransform {

    public final LatitudeLongitude latitudeLongitude;

    public MovingReducer(LatitudeLongitude latitudeLongitude) {
        this.latitudeLongitude = latitudeLongitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MovingReducer) && this.latitudeLongitude.equals(((MovingReducer) obj).latitudeLongitude);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.latitudeLongitude.hashCode();
    }

    @Override
    public final Object invoke(Object it) {
        // A non-SearchState input fails this cast, and getClass rejects null with a
        // NullPointerException.
        SearchState addressSearchState = (SearchState) it;
        addressSearchState.getClass();
        if (addressSearchState instanceof ErrorState ||
                addressSearchState instanceof LocationState ||
                addressSearchState instanceof SearchingState) {
            return new MovingState(this.latitudeLongitude);
        }
        // IdleState and MovingState inputs come back as the same object, so the reducer's
        // coordinate is dropped for them.
        return addressSearchState;
    }

    @Override
    public final String toString() {
        return "Moving(latitudeLongitude=" + this.latitudeLongitude + ")";
    }
}
