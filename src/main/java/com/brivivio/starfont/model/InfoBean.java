/*
 * Server configuration: version strings and URLs start empty and both ad flags start false, so a
 * new instance has no null fields.
 */
package com.brivivio.starfont.model;

public class InfoBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String androidMinVersion = "";
  public String clientVersion = "";
  public String storageUrl = "";
  public String cdnUrl = "";
  public String fbShareLink = "";
  public boolean adEnabled = false;
  public boolean androidAdEnabled = false;
}
