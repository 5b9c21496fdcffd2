/*
 * One page of feed posts together with the star's profile; paging is created in the constructor,
 * so a new instance never has null paging.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class OnlyFacebookFeeds extends BaseBean {
  private static final long serialVersionUID = 1L;
  public StarProfile profile;
  public Paging paging;
  public List<OnlyFacebookFeedBean> data;
  public OnlyFacebookFeeds() {
    this.paging = new Paging();
  }
}
