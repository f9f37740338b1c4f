package com.facebook;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Android SDK 3.x RequestAsyncTask: runs the requests later and hands
 * each answer to its callback on the main thread.
 */
public class RequestAsyncTask {
    private final Request[] requests;

    public RequestAsyncTask(Request... requests) {
        this.requests = requests;
    }

    public final RequestAsyncTask execute(Void... params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Request request : requests) {
                    request.complete();
                }
            }
        });
        return this;
    }
}
