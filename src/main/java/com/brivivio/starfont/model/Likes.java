package com.brivivio.starfont.model;

import java.util.List;

/**
 * Summary starts non-null but paging may be null.
 */
public class Likes extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<LikeBean> data;
  public Paging paging;
  public Summary summary = new Summary();
}
