/*
 * Wrapper that holds one StarBean under the star field.
 */
package com.brivivio.starfont.model;

public class Star extends BaseBean {
  private static final long serialVersionUID = 1L;
  public StarBean star;
}
