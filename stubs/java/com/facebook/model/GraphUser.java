// Stand-in for the Facebook SDK 3 client: the Graph user object.
package com.facebook.model;

/**
 * The SDK's also has getters such as getFirstName, getLastName, getBirthday and getLink.
 */
public interface GraphUser extends GraphObject {
    String getId();

    String getName();
}
