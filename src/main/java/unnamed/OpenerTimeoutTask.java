/*
 * A timer task that logs the expiry at info level, then passes the opener, together with the
 * result of ContainerOpener.a(opener), back to ContainerOpener.a.
 */
package unnamed;

import com.google.tagmanager.ContainerOpener;

import java.util.TimerTask;

public class OpenerTimeoutTask extends TimerTask {
    final ContainerOpener opener;

    public OpenerTimeoutTask(final ContainerOpener opener) {
        this.opener = opener;
    }
    
    @Override
    public void run() {
        TagLogger.i("Timer expired.");
        ContainerOpener.a(opener, ContainerOpener.a(opener));
    }
}
