/*
 * Name-and-id pair, held by a feed post's application field.
 */
package com.brivivio.starfont.model;

public class Application extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String name;
  public String id;
}
