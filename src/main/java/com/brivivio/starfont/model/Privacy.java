/*
 * Single-value holder for a privacy setting string.
 */
package com.brivivio.starfont.model;

public class Privacy extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String value;
}
