/*
 * Total count plus a Facebook id; feed posts keep their like and comment counts in total_count.
 */
package com.brivivio.starfont.model;

public class Summary extends BaseBean {
  private static final long serialVersionUID = 1L;
  public int total_count;
  public String fbId;
}
