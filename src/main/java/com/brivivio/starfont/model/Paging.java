/*
 * Paging state: previous and next strings plus before and after cursor strings in the inner
 * Cursors object.
 */
package com.brivivio.starfont.model;

public class Paging extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String previous;
  public String next;
  public Cursors cursors;
  
  public class Cursors extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String before;
    public String after;
  }
}
