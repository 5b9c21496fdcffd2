package com.brivivio.starfont.model;

import java.util.List;

/**
 * Permission flags are ints rather than booleans.
 */
public class Permission extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<PermissionBean> data;
  public class PermissionBean {
    public int email;
    public int public_profile;
    public int publish_actions;
    public int user_birthday;
    public int user_likes;
  }
}
