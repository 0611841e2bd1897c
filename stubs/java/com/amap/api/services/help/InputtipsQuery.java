// Stand-in for the AMap search SDK (its cloud service can't be had here): the typed keyword.
package com.amap.api.services.help;

public class InputtipsQuery {
    public final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword.trim();
    }
}
