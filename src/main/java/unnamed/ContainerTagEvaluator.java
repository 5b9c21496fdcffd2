/*
 * A custom evaluator for tags: it runs the tag handler that the container returns for the function
 * name, passing the given parameters.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.CustomFunctionCall$CustomEvaluator;

import java.util.Map;

public class ContainerTagEvaluator implements CustomFunctionCall$CustomEvaluator {
    final Container container;

    private ContainerTagEvaluator(final Container container) {
        this.container = container;
    }

    // The clock argument is not used.
    public ContainerTagEvaluator(final Container container, final ContainerClock clock) {
        this(container);
    }
    
    @Override
    public Object evaluate(final String functionName, final Map<String, Object> parameters) {
        container.getFunctionCallTagHandler(functionName).execute(functionName, parameters);
        // The caller always receives ValueUtils' default string, whatever the handler did.
        return ValueUtils.getDefaultString();
    }
}
