/*
 * Comment list whose paging and summary are created eagerly, so summary counts can be set without
 * a null check.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class Comments extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<CommentBean> data;
  public Paging paging = new Paging();
  public Summary summary = new Summary();
}
