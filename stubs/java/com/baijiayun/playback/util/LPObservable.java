// Stand-in for LPObservable of Baijiayun's playback SDK (com.baijiayun.playback.util): makes an Observable
// from an emitter callback.
package com.baijiayun.playback.util;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class LPObservable {
    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }
}
