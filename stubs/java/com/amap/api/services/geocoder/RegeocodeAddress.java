// Stand-in for the AMap search SDK (its cloud service can't be had here): the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceTable;

public class RegeocodeAddress {
    private final String[] place;

    public RegeocodeAddress(String[] place) {
        this.place = place;
    }

    public String getFormatAddress() { return PlaceTable.address(place); }
    public String getProvince() { return place[0]; }
    public String getCity() { return place[1]; }
    public String getDistrict() { return place[2]; }
    public String getTownship() { return place[3]; }
    public String getNeighborhood() { return place[4]; }
    public String getAdCode() { return place[5]; }
}
