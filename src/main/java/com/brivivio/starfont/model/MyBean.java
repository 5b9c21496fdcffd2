/*
 * Login session state: user ids, Facebook and access tokens, token timing and server config. The
 * issued and expires times bind to JSON keys with a leading dot through Gson's SerializedName, and
 * tokenIsValid compares expires with the current time.
 */
package com.brivivio.starfont.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class MyBean extends BaseBean {
  private static final long serialVersionUID = 1L;
  public String fbId;
  public String userName;
  public String facebook_Token = "";
  public String access_token;
  public String identifier;
  public String token_type;
  /**
   * Private behind a getter and setter, unlike the other fields.
   */
  private long expires_in;
  @SerializedName(".issued")
  public DateTime issued;
  @SerializedName(".expires")
  public DateTime expires;
  public boolean isLogin;
  public InfoBean infoBean;

  /**
   * @return the expires_in
   */
  public long getExpires_in() {
    return expires_in;
  }

  /**
   * @param expires_in the expires_in to set
   */
  public void setExpires_in(long expires_in) {
    this.expires_in = expires_in;
  }

  public boolean tokenIsValid() {
    // Throws NullPointerException when expires was never set.
    return expires.isAfterNow();
  }

  @Override
  public String toString() {
    String s = "MyBean [fbId=" + fbId + ", userName=" + userName + ", facebook_Token="
        + facebook_Token + ", access_token=" + access_token + ", identifier=" + identifier
        + ", token_type=" + token_type + ", expires_in=" + expires_in + ", issued=" + issued
        + ", expires=" + expires + ", isLogin=" + isLogin + ", infoBean=";
    // When infoBean is null no closing bracket is appended, so the text ends with "infoBean=".
    if (infoBean != null) {
      s += infoBean.toString() + "]";
    }
    return s;
  }

}
