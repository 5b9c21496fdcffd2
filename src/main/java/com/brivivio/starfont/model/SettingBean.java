/*
 * User settings: a push flag that starts true and a list of per-star font settings.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class SettingBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public boolean pushEnabled = true;
  public List<Star> fontSettings;
}
