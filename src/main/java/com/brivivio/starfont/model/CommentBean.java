/*
 * One comment: author, text and message, creation time as a Joda DateTime, and flags for whether
 * the viewer liked it or can remove it.
 */
package com.brivivio.starfont.model;

import org.joda.time.DateTime;

public class CommentBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public long time;
  public String id;
  public String fromid;
  public String text;
  public String message;
  public From from;
  public DateTime created_time;
  public boolean user_likes;
  public boolean can_remove;
  public int like_count;
}
