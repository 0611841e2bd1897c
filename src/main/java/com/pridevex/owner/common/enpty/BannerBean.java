package com.pridevex.owner.common.enpty;

/** One banner entry: its image resource. */
public class BannerBean {
    private final int imageRes;

    public BannerBean(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
