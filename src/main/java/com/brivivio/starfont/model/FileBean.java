/*
 * File entry with name, path, modification date and a flag, ordered newest first.
 */
package com.brivivio.starfont.model;

import java.util.Date;

public class FileBean extends BaseBean implements Comparable<FileBean> {
  private static final long serialVersionUID = 1L;
  public String name;
  public String path;
  public Date lastModDate;
  public boolean isMake;
  @Override
  public int compareTo(FileBean another) {
    // The operands are swapped, so later dates sort earlier; a null lastModDate on either side
    // throws.
    return another.lastModDate.compareTo(lastModDate);
  }
}
