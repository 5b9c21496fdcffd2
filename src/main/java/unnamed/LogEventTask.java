/*
 * A Runnable that captures a logger, a numeric value and an event name; when run, it passes all
 * three unchanged to a static method of AppEventsLogger.
 */
package unnamed;

import com.facebook.AppEventsLogger;

public class LogEventTask implements Runnable
{
    private final AppEventsLogger logger;
    private final long value;
    private final String eventName;
    
    public LogEventTask(AppEventsLogger logger, long value, String eventName)
    {
        this.logger = logger;
        this.value = value;
        this.eventName = eventName;
    }
    
    @Override
    public void run() {
        AppEventsLogger.a(this.logger, this.value, this.eventName);
    }
}
