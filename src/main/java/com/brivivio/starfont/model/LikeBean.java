/*
 * Liker entry with id, name and facebookId, listed inside Likes.
 */
package com.brivivio.starfont.model;

public class LikeBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String id;
  public String name;
  public String facebookId;
}
