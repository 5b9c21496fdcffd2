/*
 * Plain serializable holder pairing a name with a link, used as list items in a feed post's
 * actions.
 */
package com.brivivio.starfont.model;

public class Action extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String name;
  public String link;
}
