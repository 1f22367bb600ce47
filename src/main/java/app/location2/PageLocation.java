/*
 * Holds an address string together with its LatitudeLongitude.
 */
package app.location2;

import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.domain.entity.Page;

public final class PageLocation {
    public final LatitudeLongitude coordinates;
    public final String address;

    /**
     * pageId and address are null-checked, but pageId is not kept; coordinates are stored without
     * a check.
     */
    public PageLocation(Page.Id pageId, String address, LatitudeLongitude coordinates) {
        pageId.getClass();
        address.getClass();
        this.address = address;
        this.coordinates = coordinates;
    }
}
