// Stand-in for Google Tag Manager v3 container protos: Key.
package com.google.analytics.containertag.common;

public enum Key {
    DEFAULT_VALUE, NAME, VALUE
}
