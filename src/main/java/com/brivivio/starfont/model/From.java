/*
 * Author reference used by feed posts and comments: name, id and category.
 */
package com.brivivio.starfont.model;

public class From extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String name;
  public String id;
  public String category;
}
