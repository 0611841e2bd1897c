// Stand-in for the AMap search SDK (its cloud service can't be had here): the small table of
// places the reverse geocoding and the input tips answer from.
package com.amap.api.services.core;

public class PlaceTable {
    /** province, city, district, township, neighborhood (place name), adcode, latitude, longitude */
    public static final String[][] PLACES = {
            {"北京市", "北京市", "朝阳区", "建外街道", "国贸大厦", "110105", "39.909080", "116.458940"},
            {"北京市", "北京市", "海淀区", "中关村街道", "中关村科技园", "110108", "39.983510", "116.307650"},
            {"上海市", "上海市", "浦东新区", "陆家嘴街道", "陆家嘴金融中心", "310115", "31.235930", "121.501110"},
            {"河北省", "唐山市", "路北区", "机场路街道", "唐山钢铁物流园", "130203", "39.630870", "118.180190"},
            {"山西省", "太原市", "小店区", "坞城街道", "太原煤炭交易中心", "140105", "37.813860", "112.567270"},
            {"内蒙古自治区", "鄂尔多斯市", "东胜区", "交通街道", "鄂尔多斯煤炭物流园", "150602", "39.817880", "109.993710"},
            {"山东省", "青岛市", "黄岛区", "前湾港路街道", "青岛港前湾码头", "370211", "36.012450", "120.216880"},
    };

    /** The full address of a row. */
    public static String address(String[] place) {
        return place[0] + (place[0].equals(place[1]) ? "" : place[1]) + place[2] + place[3] + place[4];
    }

    /** The row nearest to the point. */
    public static String[] nearest(double latitude, double longitude) {
        String[] best = PLACES[0];
        double bestDistance = Double.MAX_VALUE;
        for (String[] place : PLACES) {
            double dLat = Double.parseDouble(place[6]) - latitude;
            double dLon = Double.parseDouble(place[7]) - longitude;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}
