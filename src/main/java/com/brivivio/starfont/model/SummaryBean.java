/*
 * Pairs Likes and Comments objects, created up front so neither field starts null.
 */
package com.brivivio.starfont.model;

public class SummaryBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	public Likes likes = new Likes();
	public Comments comments = new Comments();
}
