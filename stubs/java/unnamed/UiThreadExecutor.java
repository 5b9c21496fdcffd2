// Stand-in for the UI-thread executor of the bundled bolts copy (ThreadPools): runs each task on the main looper.
package unnamed;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

public class UiThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
