/*
 * One feed post, as parsed from a feed response and as cached in a local table: content fields,
 * author, counts, and display state such as the like flag and picture size. The cursor constructor
 * and getContentValues convert between the bean and a row using the same column names, with the
 * creation time stored as whole seconds and the counts kept in the nested likes and comments
 * summaries. Fields such as to, properties, actions, shares and images are not part of the row and
 * are lost on a round trip.
 */
package com.brivivio.starfont.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class OnlyFacebookFeedBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String pic;
  public String starName;
  public int isLiked = 0;
  public List<ImageBean> images;
  public String message;
  public String id;
  public From from;
  public To to;
  public DateTime created_time;
  public DateTime updated_time;
  public String story;
  public String picture;
  public String link;
  public String name;
  public String caption;
  public String description;
  public List<Propertie> properties;
  public String icon;
  public List<Action> actions;
  public String type;
  public String status_type;
  public String object_id;
  public Application application;
  public Shares shares;
  public Paging paging;
  /**
   * The cursor constructor relies on these initializers, because it writes likes.summary and
   * comments.summary directly.
   */
  public Comments comments = new Comments();
  public Likes likes = new Likes();
  /**
   * isMore and animFlag are display state only; neither constructor nor getContentValues touches
   * them.
   */
  public boolean isMore;
  public boolean animFlag;
  public int pWidth;
  public int pHeight;
  /**
   * Makes from and images non-null so callers can set nested fields right away.
   */
  public OnlyFacebookFeedBean() {
    this.from = new From();
    this.images = new ArrayList<ImageBean>();
    this.comments = new Comments();
    this.likes = new Likes();
  }

  /**
   * images starts empty and is not filled from the row; to and updated_time stay null.
   */
  public OnlyFacebookFeedBean(Cursor c) {
    this.images = new ArrayList<ImageBean>();
    this.id = c.getString(c.getColumnIndex("feedId"));
    this.from = new From();
    this.from.id = c.getString(c.getColumnIndex("facebookId"));
    this.from.name = c.getString(c.getColumnIndex("starName"));
    this.name = c.getString(c.getColumnIndex("name"));
    this.type = c.getString(c.getColumnIndex("type"));
    this.message = c.getString(c.getColumnIndex("message"));
    this.picture = c.getString(c.getColumnIndex("picture"));
    // pictureHeight and pictureWidth are read here, but getContentValues does not write them.
    this.pHeight = c.getInt(c.getColumnIndex("pictureHeight"));
    this.pWidth = c.getInt(c.getColumnIndex("pictureWidth"));
    this.object_id = c.getString(c.getColumnIndex("objectId"));
    this.link= c.getString(c.getColumnIndex("link"));
    this.story = c.getString(c.getColumnIndex("story"));
    this.caption = c.getString(c.getColumnIndex("caption"));
    this.description = c.getString(c.getColumnIndex("description"));
    this.likes.summary.total_count = c.getInt(c.getColumnIndex("likesCount"));
    this.comments.summary.total_count = c.getInt(c.getColumnIndex("commentCount"));
    // stored in seconds
    this.created_time = new DateTime(c.getLong(c.getColumnIndex("createdTime")) * 1000);
  }

  /**
   * from, likes, comments and created_time must be non-null; a post from the no-arg constructor
   * with no created_time throws here.
   */
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues();
    values.put("feedId", this.id);
    values.put("starName", this.from.name);
    values.put("name", this.name);
    values.put("facebookId", this.from.id);
    values.put("type", this.type);
    values.put("message", this.message);
    values.put("picture", this.picture);
    values.put("objectId", this.object_id);
    values.put("link", this.link);
    values.put("story", this.story);
    values.put("caption", this.caption);
    values.put("description", this.description);
    values.put("likesCount", this.likes.summary.total_count);
    values.put("commentCount", this.comments.summary.total_count);
    // Integer division drops the milliseconds, so 1500000000999 is stored as 1500000000 and reads
    // back at the whole second.
    values.put("createdTime", this.created_time.getMillis() / 1000);
    return values;
  }
  
  @Override
  public String toString() {
    // images, pWidth, pHeight, isMore and animFlag are not printed.
    return "OnlyFacebookFeedBean [pic=" + pic + ", starName=" + starName + ", isLiked=" + isLiked
        + ", id=" + id + ", from=" + from + ", to=" + to + ", story=" + story + ", picture="
        + picture + ", link=" + link + ", name=" + name + ", caption=" + caption + ", description="
        + description + ", message=" + message + ", properties=" + properties + ", icon=" + icon
        + ", actions=" + actions + ", type=" + type + ", status_type=" + status_type
        + ", object_id=" + object_id + ", application=" + application + ", created_time="
        + created_time + ", updated_time=" + updated_time + ", shares=" + shares + ", paging="
        + paging + ", comments=" + comments + ", likes=" + likes + "]";
  }

}
