// Stand-in for Glide's active-resources thread factory.
package threads

import java.util.concurrent.ThreadFactory

class ThreadFactoryImpl(@JvmField val kind: Int) : ThreadFactory {
    // Kind 1 (the only one). A daemon, so the thread blocked on the queue never keeps the VM alive.
    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, "glide-active-resources")
        thread.priority = Thread.MIN_PRIORITY
        thread.isDaemon = true
        return thread
    }
}
