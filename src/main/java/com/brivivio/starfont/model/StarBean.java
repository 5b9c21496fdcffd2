/*
 * Star record with Facebook id, name, like flag, linked font, photo and cover, built empty or from
 * a cursor row.
 */
package com.brivivio.starfont.model;

import android.database.Cursor;

public class StarBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String facebookId;
  public String name;
  public boolean isLike;
  public FontBean font;
  public String photo;

  public Cover cover;

  public int id;
  public int fontId;

  /**
   * Reads starId and fontId as ints and puts bgImage and offsetY into a new Cover; photo, font and
   * isLike stay unset.
   */
  public StarBean(Cursor c) {
    this._id = c.getLong(c.getColumnIndex("_id"));
    this.id = c.getInt(c.getColumnIndex("starId"));
    this.facebookId = c.getString(c.getColumnIndex("facebookId"));
    this.name = c.getString(c.getColumnIndex("name"));
    this.fontId = c.getInt(c.getColumnIndex("fontId"));
    this.cover = new Cover();
    this.cover.source = c.getString(c.getColumnIndex("bgImage"));
    this.cover.offset_y = c.getInt(c.getColumnIndex("offsetY"));
  }

  public StarBean() {
  }

}
