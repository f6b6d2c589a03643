package com.jalneria.secol.netHelper.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its answer on the main thread.
 */
public class ObservableTransformer {

    /**
     * Apply it through compose(). Subscribers may then touch views directly, because answers
     * arrive on the main thread while the request itself runs on io.
     */
    public static <T> Observable.Transformer<T, T> compose() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
