/*
 * Located search state that holds one coordinate. Two instances are equal, and hash alike, when
 * their coordinates are equal, and toString prints Moving(latitudeLongitude=...).
 */
package app.addresssearch.state;

import com.evrilin.domain.LatitudeLongitude;

public final class MovingState extends LocatedState {

    /**
     * Returned by getLatitudeLongitude and read by equals, hashCode and toString; a null value
     * would make equals and hashCode throw.
     */
    public final LatitudeLongitude latitudeLongitude;

    public MovingState(LatitudeLongitude latitudeLongitude) {
        this.latitudeLongitude = latitudeLongitude;
    }

    @Override
    public final LatitudeLongitude getLatitudeLongitude() {
        return this.latitudeLongitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MovingState) && this.latitudeLongitude.equals(((MovingState) obj).latitudeLongitude);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.latitudeLongitude.hashCode();
    }

    @Override
    public final String toString() {
        return "Moving(latitudeLongitude=" + this.latitudeLongitude + ")";
    }
}
