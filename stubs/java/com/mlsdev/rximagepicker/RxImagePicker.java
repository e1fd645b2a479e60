// Stand-in for the image picker library (com.mlsdev.rximagepicker): starts the device's camera or
// gallery from a hidden activity of its own and emits the picked image's Uri (nothing when cancelled).
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxImagePicker {

    /** The request waiting for HiddenActivity's result; a new request replaces it. */
    static ObservableEmitter<Uri> pending;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    /**
     * On subscribe, starts the pick at once; emits the Uri on RESULT_OK, then completes.
     */
    public Observable<Uri> requestImage(final Sources source) {
        return Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) {
                pending = emitter;
                Intent intent = new Intent(context, HiddenActivity.class);
                intent.putExtra(HiddenActivity.EXTRA_SOURCE, source.name());
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
