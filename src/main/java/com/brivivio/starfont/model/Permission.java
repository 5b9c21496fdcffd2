/*
 * List of permission entries, each holding one int per scope: email, public profile, publish
 * actions, birthday and likes. PermissionBean implements Serializable directly instead of
 * extending BaseBean.
 */
package com.brivivio.starfont.model;

import java.io.Serializable;
import java.util.List;

public class Permission extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<PermissionBean> data;
  public class PermissionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int email;
    public int public_profile;
    public int publish_actions;
    public int user_birthday;
    public int user_likes;
  }
}
