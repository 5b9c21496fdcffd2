/*
 * One image with its size, source and the post and object ids it belongs to, built empty or from a
 * cursor row.
 */
package com.brivivio.starfont.model;

import android.database.Cursor;

public class ImageBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public int height;
  public int width;
  public int top;
  public String object_id;
  public String source;
  public String pid;
  public String page_story_id;
  public ImageBean() {
  }

  public ImageBean(Cursor c) {
    // Column names differ from field names: objectId, pId, feedId and picture fill object_id, pid,
    // page_story_id and source.
    this._id = c.getLong(c.getColumnIndex("_id"));
    this.object_id = c.getString(c.getColumnIndex("objectId"));
    this.pid = c.getString(c.getColumnIndex("pId"));
    this.page_story_id = c.getString(c.getColumnIndex("feedId"));
    this.source = c.getString(c.getColumnIndex("picture"));
    // top is not read from the cursor and stays 0.
    this.height = c.getInt(c.getColumnIndex("height"));
    this.width = c.getInt(c.getColumnIndex("width"));
  }

  @Override
  public String toString() {
    // object_id is not included in the printed text.
    return "ImageBean [height=" + height + ", width=" + width + ", top=" + top + ", source="
        + source + ", pid=" + pid + ", page_story_id=" + page_story_id + "]";
  }
}
