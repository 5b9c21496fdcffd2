/*
 * Story entry with font and Facebook ids, text fields, and like and reply counts kept as strings.
 */
package com.brivivio.starfont.model;

public class StoryBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public int fontId;
  public long facebookId;
  public String profile;
  public String name;
  public String like_count;
  public String reply_count;
  public String group;
  public String image;
  public String content;
}
