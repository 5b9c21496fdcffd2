/*
 * Serializable push-enabled flag that starts true; it does not extend BaseBean.
 */
package com.brivivio.starfont.model;

import java.io.Serializable;

public class SettingBinding implements Serializable {
  private static final long serialVersionUID = 1L;
  public boolean pushEnabled = true;
}
