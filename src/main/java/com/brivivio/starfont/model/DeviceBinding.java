/*
 * Identifier-and-type pair whose type is "Android" unless it is overwritten.
 */
package com.brivivio.starfont.model;

public class DeviceBinding extends BaseBean {
  private static final long serialVersionUID = 746703513378114725L;
  public String identifier;
  public String type = "Android";
}
