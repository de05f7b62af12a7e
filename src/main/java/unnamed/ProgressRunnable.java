/*
 * Steps a task's progress from 0 to 98, one value every 250 ms, about 25 seconds in all, without
 * checking the task's actual work.
 */
package unnamed;

import android.os.SystemClock;

final class ProgressRunnable
    implements Runnable {

    final UnzipTask task;

    ProgressRunnable(UnzipTask task) {
        super();
        this.task = task;
    }

    public final void run() {
        for (int i = 0; i < 99; i++) {
            task.reportProgress(new String[]{String.valueOf(i)});
            SystemClock.sleep(250L);
        }

    }
}
