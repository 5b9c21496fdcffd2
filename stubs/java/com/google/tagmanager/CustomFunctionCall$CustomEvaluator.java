// Stand-in for Google Tag Manager v3: CustomFunctionCall$CustomEvaluator.
package com.google.tagmanager;

import java.util.Map;

public interface CustomFunctionCall$CustomEvaluator {
    Object evaluate(String functionName, Map<String, Object> parameters);
}
