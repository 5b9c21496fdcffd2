/*
 * A time source in milliseconds; the load callbacks here read the time through it.
 */
package unnamed;

public interface Clock
{
    long currentTimeMillis();
}
