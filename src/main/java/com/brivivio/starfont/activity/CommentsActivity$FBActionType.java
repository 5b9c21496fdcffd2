package com.brivivio.starfont.activity;

/**
 * LIKE, COMMENT and COMMENT_DELETE mark deferred writes; NONE and LOGIN are not handled in the
 * switch.
 */
public enum CommentsActivity$FBActionType {NONE,LOGIN,LIKE,COMMENT,COMMENT_DELETE}
