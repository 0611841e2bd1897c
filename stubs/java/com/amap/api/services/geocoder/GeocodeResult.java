// Stand-in for the AMap search SDK (its cloud service can't be had here); forward geocoding is never asked.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
