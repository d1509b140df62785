/*
 * Answers every request without any network access. For each requested id it builds a TickerInfo
 * holding the placeholder string resource and white as its colour. It emits them as one list, in
 * the order of the ids.
 */
package com.sylavel.newskit.data.framedata;

import android.content.Context;

import com.sylavel.newskit.R;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;

import io.reactivex.Observable;

import java.util.List;

public class DummyDataService implements DataService<TickerInfo> {

    Context context;

    public DummyDataService(Context context) {
        this.context = context;
    }

    private TickerInfo generateDummyDataInfo(String id) {
        String dummyValue = context.getString(R.string.market_placeholder_value);
        int color = context.getResources().getColor(android.R.color.white);
        return new TickerInfo(dummyValue, id, color) {
        };
    }

    @Override
    public Observable getDataValues(List<String> ids) {
        return Observable.fromIterable(ids)
                .map(this::generateDummyDataInfo)
                .toList()
                .toObservable();
    }
}
