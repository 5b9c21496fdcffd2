/*
 * Minimal serializable bean carrying only a string id; it is nested inside Album.
 */
package com.brivivio.starfont.model;

public class AlbumBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String id;
}
