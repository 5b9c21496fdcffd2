// Stand-in for Google Tag Manager v3: ResourceUtil$ExpandedResource (type only).
package com.google.tagmanager;

public class ResourceUtil$ExpandedResource {
}
