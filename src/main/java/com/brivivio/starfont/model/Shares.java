/*
 * Share count, kept as a string instead of a number.
 */
package com.brivivio.starfont.model;

public class Shares extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String count;
}
