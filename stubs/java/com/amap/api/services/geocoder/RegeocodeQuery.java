// Stand-in for the AMap search SDK (its cloud service can't be had here): a reverse-geocoding question.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String coordType) {
        this.point = point;
    }
}
