/*
 * Photo entry with author, link, timestamps, picture and source strings and sizes; the constructor
 * creates an empty images list so callers can add to it without a null check.
 */
package com.brivivio.starfont.model;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class StoryImageBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String id;
  public From from;
  public String link;
  public DateTime created_time;
  public DateTime updated_time;
  public String picture;
  public String source;
  public int width;
  public int height;
  public List<ImageBean> images;

  public StoryImageBean() {
    this.images = new ArrayList<ImageBean>();
  }
}
