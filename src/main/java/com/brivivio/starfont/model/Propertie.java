/*
 * Feed post property: a name, its text and an href.
 */
package com.brivivio.starfont.model;

public class Propertie extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String name;
  public String text;
  public String href;
}
