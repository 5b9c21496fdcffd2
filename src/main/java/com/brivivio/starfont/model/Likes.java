package com.brivivio.starfont.model;

import java.util.List;

/**
 * Paging and summary start non-null, as in Comments.
 */
public class Likes extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<LikeBean> data;
  public Paging paging = new Paging();
  public Summary summary = new Summary();
}
