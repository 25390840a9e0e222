/*
 * Holds a default index constant and, when the class loads, fills a local array with four new
 * ThreadLocal instances.
 */
package app.threads;

public abstract class ThreadLocalPool {

    public static final int DEFAULT_INDEX = 0;

    static {
        ThreadLocal<?>[] pool = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            pool[i] = new ThreadLocal<>();
        }
    }

}
