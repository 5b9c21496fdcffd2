// Stand-in for Google Tag Manager v3 container protos: TypeSystem$Value (type only).
package com.google.analytics.midtier.proto.containertag;

public class TypeSystem$Value {
}
