// Stand-in for Google Tag Manager v3 container protos: FunctionType.
package com.google.analytics.containertag.common;

public enum FunctionType {
    CONSTANT, CONTAINS, CUSTOM_VAR, DEVICE_ID, DEVICE_NAME
}
