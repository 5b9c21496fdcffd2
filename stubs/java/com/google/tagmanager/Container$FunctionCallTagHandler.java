// Stand-in for Google Tag Manager v3: Container$FunctionCallTagHandler.
package com.google.tagmanager;

import java.util.Map;

public interface Container$FunctionCallTagHandler {
    void execute(String tagName, Map<String, Object> parameters);
}
