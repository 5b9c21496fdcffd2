// Stand-in for the Facebook SDK 3 client: a Graph request sent over HTTP to the local Graph replacement at System property "facebook.graph.url".
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {
    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    static final String DEFAULT_GRAPH_URL = "http://127.0.0.1:18080/graph/";

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback, String version) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters;
        // version is dropped, while the SDK puts it into the Graph path.
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    callback.onCompleted(response.getGraphObjectAs(GraphUser.class), response);
                }
            }
        }, null);
    }

    public RequestAsyncTask executeAsync() {
        return executeBatchAsync(this);
    }

    public static RequestAsyncTask executeBatchAsync(Request... requests) {
        return new RequestAsyncTask(Arrays.asList(requests));
    }

    public static List<Response> executeBatchAndWait(Request... requests) {
        List<Request> list = Arrays.asList(requests);
        List<Response> responses = sendAll(list);
        deliver(list, responses);
        return responses;
    }

    /**
     * Each request gets its own connection, in order, while the SDK sends two or more as one batch
     * POST.
     */
    static List<Response> sendAll(List<Request> requests) {
        List<Response> responses = new ArrayList<Response>();
        for (Request request : requests) {
            responses.add(request.send());
        }
        return responses;
    }

    static void deliver(List<Request> requests, List<Response> responses) {
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).callback != null) {
                requests.get(i).callback.onCompleted(responses.get(i));
            }
        }
    }

    private String encodeParameters() throws IOException {
        StringBuilder sb = new StringBuilder();
        // Unlike the SDK, this adds no format or sdk parameters, so only the bundle's non-null
        // values and the session token go out.
        boolean hasToken = false;
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    hasToken |= "access_token".equals(key);
                    append(sb, key, String.valueOf(value));
                }
            }
        }
        if (!hasToken && session != null && session.getAccessToken() != null) {
            append(sb, "access_token", session.getAccessToken());
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, String value) throws IOException {
        sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                .append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    /** The Graph replacement's address, ending in "/". */
    public static String graphUrl() {
        String base = System.getProperty("facebook.graph.url", DEFAULT_GRAPH_URL);
        return base.endsWith("/") ? base : base + "/";
    }

    private Response send() {
        HttpURLConnection connection = null;
        try {
            String path = graphPath == null ? "" : graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
            String query = encodeParameters();
            boolean post = httpMethod == HttpMethod.POST;
            String url = graphUrl() + path
                    + (post || query.length() == 0 ? "" : "?" + query);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(httpMethod.name());
            if (post) {
                byte[] body = query.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = null;
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                text = buffer.toString("UTF-8");
            }
            return new Response(this, status, text, null);
        } catch (IOException e) {
            return new Response(this, -1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public String toString() {
        return "{Request: " + httpMethod + " " + graphPath + "}";
    }
}
