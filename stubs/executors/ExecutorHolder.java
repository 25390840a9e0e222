// Stand-in for Glide's Executors holder: the served main-thread executor.
package executors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor mainThreadExecutor = com.bumptech.glide.util.Executors.mainThreadExecutor();
}
