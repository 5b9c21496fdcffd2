/*
 * FAQ entry made of a title and a list of content strings, each wrapped in the inner Content
 * class.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class FaqBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String title;
  public List<Content> contents;
  
  public class Content {
    public String content;
  }
}
