/*
 * Serializable holder of an id plus a nested AlbumBean that carries its own id.
 */
package com.brivivio.starfont.model;

public class Album extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String id;
  public AlbumBean album;
}
