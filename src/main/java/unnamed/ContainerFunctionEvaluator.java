/*
 * A custom evaluator that resolves a call in two steps: it asks the container for the macro
 * handler registered under the function name, then asks that handler for the value.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.Container$FunctionCallMacroHandler;
import com.google.tagmanager.CustomFunctionCall$CustomEvaluator;

import java.util.Map;

public class ContainerFunctionEvaluator implements CustomFunctionCall$CustomEvaluator {
    final Container container;

    private ContainerFunctionEvaluator(final Container container) {
        this.container = container;
    }

    // The clock argument is not used.
    public ContainerFunctionEvaluator(final Container container, final ContainerClock clock) {
        this(container);
    }
    
    @Override
    public Object evaluate(final String functionName, final Map<String, Object> parameters) {
        Container$FunctionCallMacroHandler functionCallMacroHandler = container.getFunctionCallMacroHandler(functionName);
        // When no handler exists for the name, the result is null rather than an exception; the
        // same name goes both to the lookup and to getValue.
        return (functionCallMacroHandler != null) ? functionCallMacroHandler.getValue(functionName, parameters) : null;
    }
}
