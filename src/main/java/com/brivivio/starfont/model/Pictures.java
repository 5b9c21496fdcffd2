/*
 * Wrapper around a list of FileBean entries, which sort newest first.
 */
package com.brivivio.starfont.model;

import java.util.List;

public class Pictures extends BaseBean {
  private static final long serialVersionUID = 1L;

  public List<FileBean> files;
}
