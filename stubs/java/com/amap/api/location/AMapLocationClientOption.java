// Stand-in for the AMap location SDK (the location device can't be had here): the fix options.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    public long interval = 2000;
    public boolean onceLocation;

    public void setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }
}
