// Stand-in for Google Tag Manager v3: Logger.
package com.google.tagmanager;

public interface Logger {
    void e(String message);
    void e(String message, Throwable t);
    void w(String message);
    void w(String message, Throwable t);
    void i(String message);
    void i(String message, Throwable t);
    void d(String message);
    void d(String message, Throwable t);
    void v(String message);
    void v(String message, Throwable t);
    Logger$LogLevel getLogLevel();
    void setLogLevel(Logger$LogLevel logLevel);
}
