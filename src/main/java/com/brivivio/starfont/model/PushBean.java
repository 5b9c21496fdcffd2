/*
 * Push message payload: sender's Facebook id and name, the message, a picture and a badge count.
 */
package com.brivivio.starfont.model;

public class PushBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String facebookId;
  public String name;
  public String message;
  public String pic;
  public int badge;
}
