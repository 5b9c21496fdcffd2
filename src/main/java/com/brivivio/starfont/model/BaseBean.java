/*
 * Shared base for the model beans: a serializable holder of one public _id field.
 */
package com.brivivio.starfont.model;

import java.io.Serializable;

/**
 * Base of the beans: serializable so they travel in Intents, with the row id of the table they came from.
 */
public class BaseBean implements Serializable {
  private static final long serialVersionUID = 1L;
  public long _id;
}
