/*
 * Device record whose identifier and type start as empty strings, plus an expiry flag; toString
 * prints all three fields.
 */
package com.brivivio.starfont.model;

public class Device extends BaseBean {
  private static final long serialVersionUID = 8603866284076889293L;

  public String identifier = "";
  public String type = "";
  public boolean hasExpired;

  @Override
  public String toString() {
    return "Device [identifier=" + identifier + ", type=" + type + ", hasExpired="
        + hasExpired + "]";
  }

}
