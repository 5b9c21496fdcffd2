// Stand-in for Google Tag Manager v3: Logger$LogLevel.
package com.google.tagmanager;

public enum Logger$LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}
