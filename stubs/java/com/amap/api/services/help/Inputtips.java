// Stand-in for the AMap search SDK (its cloud service can't be had here): the places of the place
// table whose name or address holds the keyword, reported on the main thread; 1000 is success.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int errorCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        for (String[] place : PlaceTable.PLACES) {
            String address = PlaceTable.address(place);
            if (!query.keyword.isEmpty() && address.contains(query.keyword)) {
                tips.add(new Tip(place[4], address, place[2], new LatLonPoint(
                        Double.parseDouble(place[6]), Double.parseDouble(place[7]))));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
