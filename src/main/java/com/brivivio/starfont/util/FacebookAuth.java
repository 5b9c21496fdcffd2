/*
 * Holds the string and number constants used to build Facebook Graph API requests: endpoint
 * suffixes, parameter names, field lists and the permissions to request.
 */
package com.brivivio.starfont.util;

import android.text.TextUtils;

/**
 * Facebook 권한 정책에 대한 상수
 */
public class FacebookAuth {

    private static final String TAG = FacebookAuth.class.getSimpleName();

    /**
     * A format pattern whose %s takes a user id, giving that user's large profile picture.
     */
    public static final String PROFILE_PICTURE_PREFIX = "http://graph.facebook.com/%s/picture?type=large";

    public static final String FILTER_STREAM = "stream";

    /**
     * Number of feed items to request at once.
     */
    public static final int FEED_LIMIT = 12;

    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String POSTS = "/posts";

    public static final String COMMENTS = "/comments";

    public static final String LIKES = "/likes";

    public static final String PICTURE = "picture";

    public static final String MESSAGE = "message";

    public static final String EMAIL = "email";

    public static final String PROFILE_FIELDS = "id,name,likes,cover";

    /**
     * Joined at class load into "id,name,picture".
     */
    private static final String BASIC_PROFILE_FIELDS = TextUtils.join(",", new String[] { ID, NAME, PICTURE });

    public static final String[] PERMISSIONS = new String[] {EMAIL };

    public static final String[] PERMISSION_LIKE = new String[] { EMAIL };

    /**
     * Commenting asks for a publish permission, whereas reading and liking ask only for email.
     */
    public static final String[] PERMISSION_COMMENT = new String[] { "publish_actions" };

    public static final String FEED_FIELDS_SHORT = "id,from,message,description,caption,picture";

    /**
     * Besides the post fields, this asks for comments and likes limited to one item with
     * summary(true), so the response carries the totals without every entry.
     */
    public static final String FEED_FIELDS =
            "id,from,story,object_id,created_time,picture,link,type,message,name,caption,description,comments.limit(1).summary(true),likes.limit(1).summary(true)";

    public static final String FB_TYPE_VIDEO = "video";

    public static final String FB_TYPE_LINK = "link";

    public static final String FQL = "/fql";

    public static final String FILTER = "filter";

    public static final String FILTER_TOP_LEVEL = "toplevel";

    public static final String QUERY = "q";

    public static final String FEED_ALBUM = "id,album";

    public static final String FEED_IMAGES = "images";

    public static final String ME_FEED = "me/feed";

    public static final String LIMIT = "limit";

    public static final String FIELDS = "fields";

    public static final String ACCESS_TOKEN = "access_token";

    public static final String LOCATION = "location";

    public static final String GENDER = "gender";
}
