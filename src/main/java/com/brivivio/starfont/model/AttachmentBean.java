/*
 * Nested beans that mirror an attachment response: a list of entries, each holding an attachment
 * whose media list carries typed photos with their ids and sizes. The nested classes are
 * non-static inner classes, so code that constructs one directly needs an enclosing AttachmentBean
 * instance.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class AttachmentBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<FeedImageBean> data;
  
  public class FeedImageBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public Attachment attachment;
  }
  
  public class Attachment extends BaseBean {
    private static final long serialVersionUID = 1L;
    public List<Media> media;
  }
  
  public class Media extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String type;
    public Photo photo;
  }
  
  public class Photo extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String pid;
    public String aid;
    public String owner;
    public String fbid;
    /**
     * Width and height are strings here, unlike the int sizes in ImageBean.
     */
    public String width;
    public String height;
  }
}
