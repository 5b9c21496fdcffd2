// Stand-in for the Facebook SDK 3 client: a list of requests sent one after another.
package com.facebook;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RequestBatch extends AbstractList<Request> {
    private final List<Request> requests = new ArrayList<Request>();

    @Override
    public Request get(int index) {
        return requests.get(index);
    }

    @Override
    public int size() {
        return requests.size();
    }

    @Override
    public void add(int index, Request request) {
        requests.add(index, request);
    }

    public RequestAsyncTask executeAsync() {
        return Request.executeBatchAsync(requests.toArray(new Request[0]));
    }

    public List<Response> executeAndWait() {
        // Each request is sent separately, not as the SDK's single batch call.
        return Request.executeBatchAndWait(requests.toArray(new Request[0]));
    }
}
