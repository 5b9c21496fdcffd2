/*
 * Bean whose one declared field is a From-typed date, null until assigned.
 */
package com.brivivio.starfont.model;

public class To extends BaseBean {
	private static final long serialVersionUID = 1L;

	public From date;
}
