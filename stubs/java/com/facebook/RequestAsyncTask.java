// Stand-in for the Facebook SDK 3 client: sends requests on a background thread, callbacks run on the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class RequestAsyncTask {
    RequestAsyncTask(final List<Request> requests) {
        // Sending starts at construction, while the SDK's task waits for execute.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Response> responses = Request.sendAll(requests);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Request.deliver(requests, responses);
                    }
                });
            }
        }, "RequestAsyncTask").start();
    }
}
