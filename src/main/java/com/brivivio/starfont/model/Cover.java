/*
 * A serializable bean that carries a cover's image source and its vertical offset.
 */
package com.brivivio.starfont.model;

/**
 * A Facebook page cover: the image and its vertical offset.
 */
public class Cover extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String source;
  public int offset_y;
}
