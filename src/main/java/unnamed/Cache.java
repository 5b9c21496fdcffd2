/*
 * A minimal key-value cache contract with only put and get.
 */
package unnamed;

public interface Cache<K, V>
{
    void put(K key, V value);
    V get(K key);
}
