/*
 * Wrapper holding a list of StarProfile entries under data.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class OnlyFacebookStarProfileBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public List<StarProfile> data;
}
