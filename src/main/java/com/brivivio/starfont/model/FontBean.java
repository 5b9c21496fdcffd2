/*
 * Font record that combines store ids, price, asset paths and its star, filled either field by
 * field or from one database cursor row. The cursor constructor reads font columns and star
 * columns (facebookId, starName, photo) from the same row, so the query behind it must return
 * both. isSelected, isPurchased and pFontBean are not read from the cursor and keep their
 * defaults.
 */
package com.brivivio.starfont.model;

import android.database.Cursor;

public class FontBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public int id;
  public String googleStoreId;
  public String samsungStore;
  public int starId;
  public String name;
  public String linkUrl;
  public String thumbnail;
  public String samplePath;
  public String cover;
  public String preview;
  public int is_default;
  public String price;
  public StarBean star;

  public boolean isSelected;
  public boolean isPurchased;

  public PurchaseFontBean pFontBean;

  public FontBean() {
  }

  public FontBean(Cursor c) {
    // getColumnIndex returns -1 for a column that is absent, so every name read here must appear
    // in the query's result.
    this._id = c.getLong(c.getColumnIndex("_id"));
    // The font's own id comes from fontId, while _id holds the row key inherited from BaseBean.
    this.id = c.getInt(c.getColumnIndex("fontId"));
    this.name = c.getString(c.getColumnIndex("name"));
    this.googleStoreId = c.getString(c.getColumnIndex("googleStoreId"));
    this.samsungStore = c.getString(c.getColumnIndex("samsungStore"));
    this.linkUrl = c.getString(c.getColumnIndex("linkUrl"));
    this.price = c.getString(c.getColumnIndex("price"));
    this.is_default = c.getInt(c.getColumnIndex("is_default"));
    this.starId = c.getInt(c.getColumnIndex("starId"));
    this.thumbnail = c.getString(c.getColumnIndex("thumbnail"));
    this.samplePath = c.getString(c.getColumnIndex("samplePath"));
    this.cover = c.getString(c.getColumnIndex("cover"));
    this.preview = c.getString(c.getColumnIndex("preview"));

    // The new StarBean gets only facebookId, name and photo; its id and fontId stay zero, and the
    // star id is kept on the font as starId.
    this.star = new StarBean();
    this.star.facebookId = c.getString(c.getColumnIndex("facebookId"));
    this.star.name = c.getString(c.getColumnIndex("starName"));
    this.star.photo = c.getString(c.getColumnIndex("photo"));
  }

  @Override
  public String toString() {
    // pFontBean is printed through its own toString, which uses this same format; star is not
    // printed.
    return "FontBean [id=" + id + ", googleStoreId=" + googleStoreId + ", samsungStore="
        + samsungStore + ", starId=" + starId + ", name=" + name + ", linkUrl=" + linkUrl
        + ", thumbnail=" + thumbnail + ", samplePath=" + samplePath + ", cover=" + cover
        + ", preview=" + preview + ", is_default=" + is_default + ", price=" + price
        + ", isSelected=" + isSelected + ", isPurchased=" + isPurchased + ", pFontBean="
        + pFontBean + "]";
  }
}
