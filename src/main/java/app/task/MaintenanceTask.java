/*
 * A Runnable whose work depends on a type number. Type 0 resolves a core version string once from
 * stored install or copy status, type 1 does nothing, and any other value cleans up the executor
 * registry. toString names type 1 EmptyRunnable.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.executor.ExecutorRegistry;
import app.tbs.EventTracker;

public final class MaintenanceTask implements Runnable {

    public final int type;
    public MaintenanceTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Resolves the core version once, from the stored install or copy status.
                if (WebViewHolder.appContext != null) {
                    TbsLoader.getInstance(true);
                    if (!TbsLoader.coreVersionResolved) {
                        // Obtains the store with the app context before the static reads below.
                        InstallStatusStore.getInstance(WebViewHolder.appContext);
                        int installStatus = InstallStatusStore.getInt("install_status");
                        boolean traceEnable = EventTracker.enabled;
                        String coreVersion;
                        // An install status of 2 uses install_core_ver; otherwise a copy status of
                        // 1 uses copy_core_ver. Otherwise, when not MiniQB and either status is 3,
                        // the current core version is used. If none of these holds, the method
                        // returns without marking the version resolved, so a later run tries
                        // again.
                        if (installStatus == 2) {
                            coreVersion = String.valueOf(InstallStatusStore.getVersion("install_core_ver"));
                        } else {
                            int copystatus = InstallStatusStore.getInt("copy_status");
                            if (copystatus == 1) {
                                coreVersion = String.valueOf(InstallStatusStore.getVersion("copy_core_ver"));
                            } else {
                                boolean isMiniQB = RuntimeInfo.getInstance().isMiniQB();
                                if (isMiniQB || (installStatus != 3 && copystatus != 3)) {
                                    return;
                                }
                                coreVersion = String.valueOf(TbsLoader.currentCoreVersion);
                            }
                        }
                        TbsLoader.coreVersion = coreVersion;
                        // Set only after the version is stored, so later runs skip the lookup.
                        TbsLoader.coreVersionResolved = true;
                        return;
                    }
                }
                boolean traceEnabled0 = EventTracker.enabled;

                break;
            }
            case 1: {
                break;
            }
            default: {
                // Drops executors that have shut down and purges cancelled tasks from the rest.
                List<ScheduledThreadPoolExecutor> poolList = new ArrayList<>(ExecutorRegistry.executors.keySet());
                for (ScheduledThreadPoolExecutor p : poolList) {
                    if (p.isShutdown()) {
                        ExecutorRegistry.executors.remove(p);
                    } else {
                        // purge drops cancelled tasks from the executor's queue.
                        p.purge();
                    }
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
