/*
 * Profile of a star's page with name, picture, fan count, linked star and cover, built empty or
 * from a cursor row.
 */
package com.brivivio.starfont.model;

import android.database.Cursor;

public class StarProfile extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String page_id;
  public String name;
  public String id;
  public String pic;
  public int likes;
  public StarBean star;
  public Cover cover;

  public StarProfile() {
  }

  /**
   * Maps facebookId to page_id, image to pic and fans to likes; id, star and cover stay null and
   * no _id is read.
   */
  public StarProfile(Cursor c) {
    this.page_id = c.getString(c.getColumnIndex("facebookId"));
    this.name = c.getString(c.getColumnIndex("name"));
    this.pic = c.getString(c.getColumnIndex("image"));
    this.likes = c.getInt(c.getColumnIndex("fans"));
  }

  @Override
  public String toString() {
    return "StarProfile [id=" + id + ", likes=" + likes + ", pic=" + pic + ", name=" + name
        + ", page_id=" + page_id + ", star=" + star + ", cover=" + cover + "]";
  }

}
