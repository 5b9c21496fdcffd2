/*
 * List of feed image entries, each tying post, story and object ids to its list of ImageBean
 * sizes. This FeedImageBean is a separate class from the same-named one in AttachmentBean.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class FeedImages extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<FeedImageBean> data;
  
  public class FeedImageBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String pid;
    public String page_story_id;
    public String object_id;
    public List<ImageBean> images;
  }
}
