// Stand-in for the Facebook SDK 3 client: list of Graph objects (the "data" array).
package com.facebook.model;

import java.util.ArrayList;

/**
 * The SDK's is an interface with castToListOf and getInnerJSONArray, not an ArrayList.
 */
public class GraphObjectList<T> extends ArrayList<T> {
}
