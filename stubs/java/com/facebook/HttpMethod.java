// Stand-in for the Facebook SDK 3 client: HTTP verb of a Graph request.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
