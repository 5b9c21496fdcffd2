/*
 * A font together with its purchase record, built either from an existing FontBean or from one
 * cursor row holding font, star and purchase columns. Both constructors copy fields by hand, so a
 * field added to FontBean stays at its default here unless it is copied in both places.
 */
package com.brivivio.starfont.model;

import android.database.Cursor;

public class PurchaseFontBean extends FontBean {
  private static final long serialVersionUID = 1L;
  public String orderId;
  public String packageName;
  public String productId;
  public String developerPayload;
  public int purchaseState;
  public long purchaseTime;
  public String purchaseToken;

  /**
   * Copies id, name, both store ids, link, starId and price; thumbnail, samplePath, cover,
   * preview, is_default, _id and the purchase fields are not copied.
   */
  public PurchaseFontBean(FontBean f) {
    super ();
    this.id = f.id;
    this.name = f.name;
    this.googleStoreId = f.googleStoreId;
    this.samsungStore = f.samsungStore;
    this.linkUrl = f.linkUrl;
    this.starId = f.starId;
    this.price = f.price;
    // The star object is shared rather than copied, so changes made through either bean appear in
    // both.
    this.star = f.star;
  }

  /**
   * Same column names as FontBean's cursor constructor, plus the purchase columns; the asset paths
   * and is_default are not read.
   */
  public PurchaseFontBean(Cursor c) {
    super();
    this._id = c.getLong(c.getColumnIndex("_id"));
    this.id = c.getInt(c.getColumnIndex("fontId"));
    this.name = c.getString(c.getColumnIndex("name"));

    this.googleStoreId = c.getString(c.getColumnIndex("googleStoreId"));
    this.samsungStore = c.getString(c.getColumnIndex("samsungStore"));
    this.linkUrl = c.getString(c.getColumnIndex("linkUrl"));
    this.starId = c.getInt(c.getColumnIndex("starId"));
    this.price = c.getString(c.getColumnIndex("price"));

    this.orderId = c.getString(c.getColumnIndex("orderId"));
    this.packageName = c.getString(c.getColumnIndex("packageName"));
    this.productId = c.getString(c.getColumnIndex("productId"));
    this.purchaseState = c.getInt(c.getColumnIndex("purchaseState"));
    this.developerPayload = c.getString(c.getColumnIndex("developerPayload"));
    this.purchaseToken = c.getString(c.getColumnIndex("purchaseToken"));
    this.purchaseTime = c.getLong(c.getColumnIndex("purchaseTime"));

    this.star = new StarBean();
    this.star.facebookId = c.getString(c.getColumnIndex("facebookId"));
    this.star.name = c.getString(c.getColumnIndex("starName"));
    this.star.photo = c.getString(c.getColumnIndex("photo"));
  }
}
