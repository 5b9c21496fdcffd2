/*
 * Routes the tag manager Logger calls to android.util.Log under one fixed tag, and filters each
 * call against a threshold that can be changed. Every method compares the threshold's ordinal with
 * the ordinal of its own level. It logs only when the threshold's ordinal is not greater, so the
 * outcome depends on the declaration order of LogLevel. Each level has two overloads, which differ
 * only in whether a Throwable is passed on to Log.
 */
package unnamed;

import android.util.Log;

import com.google.tagmanager.Logger;
import com.google.tagmanager.Logger$LogLevel;

class AndroidGtmLogger implements Logger
{
    /**
     * The threshold shared by all ten logging methods; it starts at WARNING and only setLogLevel
     * replaces it.
     */
    private Logger$LogLevel logLevel;
    
    AndroidGtmLogger() {
        this.logLevel = Logger$LogLevel.WARNING;
    }
    
    @Override
    public void e(final String s) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.ERROR.ordinal()) {
            Log.e("GoogleTagManager", s);
        }
    }
    
    @Override
    public void e(final String s, final Throwable t) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.ERROR.ordinal()) {
            Log.e("GoogleTagManager", s, t);
        }
    }
    
    @Override
    public void w(final String s) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.WARNING.ordinal()) {
            Log.w("GoogleTagManager", s);
        }
    }
    
    @Override
    public void w(final String s, final Throwable t) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.WARNING.ordinal()) {
            Log.w("GoogleTagManager", s, t);
        }
    }
    
    @Override
    public void i(final String s) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.INFO.ordinal()) {
            Log.i("GoogleTagManager", s);
        }
    }
    
    @Override
    public void i(final String s, final Throwable t) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.INFO.ordinal()) {
            Log.i("GoogleTagManager", s, t);
        }
    }
    
    @Override
    public void d(final String s) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.DEBUG.ordinal()) {
            Log.d("GoogleTagManager", s);
        }
    }
    
    @Override
    public void d(final String s, final Throwable t) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.DEBUG.ordinal()) {
            Log.d("GoogleTagManager", s, t);
        }
    }
    
    @Override
    public void v(final String s) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.VERBOSE.ordinal()) {
            Log.v("GoogleTagManager", s);
        }
    }
    
    @Override
    public void v(final String s, final Throwable t) {
        if (this.logLevel.ordinal() <= Logger$LogLevel.VERBOSE.ordinal()) {
            Log.v("GoogleTagManager", s, t);
        }
    }
    
    @Override
    public Logger$LogLevel getLogLevel() {
        return this.logLevel;
    }
    
    @Override
    public void setLogLevel(final Logger$LogLevel logLevel) {
        // Any value is stored, including null; a null level makes every later logging call throw
        // NullPointerException, since each one calls ordinal() on it.
        this.logLevel = logLevel;
    }
}
