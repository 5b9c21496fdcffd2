// Stand-in for Google Tag Manager v3 container protos: Serving$Resource (type only).
package com.google.analytics.containertag.proto;

public class Serving$Resource {
}
