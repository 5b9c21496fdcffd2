// Stand-in for the Facebook SDK 3 client: a Graph result holding a "data" array.
package com.facebook.model;

public interface GraphMultiResult extends GraphObject {
    GraphObjectList<GraphObject> getData();
}
