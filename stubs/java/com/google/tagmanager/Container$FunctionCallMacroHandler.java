// Stand-in for Google Tag Manager v3: Container$FunctionCallMacroHandler.
package com.google.tagmanager;

import java.util.Map;

public interface Container$FunctionCallMacroHandler {
    Object getValue(String functionName, Map<String, Object> parameters);
}
