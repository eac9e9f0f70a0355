// Stand-in for SDKTaskQueue of Baijiayun's BLive SDK (com.baijiayun.blive.utils): runs the steps of
// entering a room one after another on the main thread. After each step the listener may pause the
// queue (a failed step); retry() runs that step again, stop() ends the queue, and the listener hears
// when every step is done.
package com.baijiayun.blive.utils;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.blive.context.BLiveError;

import java.util.ArrayList;
import java.util.List;

public class SDKTaskQueue {
    public enum TaskQueueState {
        Initial, Running, Paused, Stopped, Finished
    }

    public interface BTaskQueueListener {
        void onTaskQueueShouldStart(SDKTaskQueue queue);

        boolean areYouNeedPauseTheTaskQueue(SDKTaskQueue queue, TaskItem<?> task);

        void onTaskQueueFinished(SDKTaskQueue queue);
    }

    /** The work of one step; it ends by calling complete() or fail() on the item. */
    public interface TaskRunner<T> {
        void run(TaskItem<T> item);
    }

    public static class TaskItem<T> {
        public final String name;
        public T result;
        public BLiveError error;
        private final TaskRunner<T> runner;
        private SDKTaskQueue queue;

        public TaskItem(String name, TaskRunner<T> runner) {
            this.name = name;
            this.runner = runner;
        }

        public void complete(T result) {
            this.result = result;
            this.error = null;
            if (queue != null) {
                queue.onTaskDone(this);
            }
        }

        public void fail(BLiveError error) {
            this.error = error;
            if (queue != null) {
                queue.onTaskDone(this);
            }
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TaskItem<?>> tasks = new ArrayList<>();
    private final BTaskQueueListener listener;
    private int current;
    public volatile TaskQueueState state = TaskQueueState.Initial;

    public SDKTaskQueue(BTaskQueueListener listener) {
        this.listener = listener;
    }

    public SDKTaskQueue addTask(TaskItem<?> task) {
        task.queue = this;
        tasks.add(task);
        return this;
    }

    public void start() {
        if (state != TaskQueueState.Initial) {
            return;
        }
        state = TaskQueueState.Running;
        if (listener != null) {
            listener.onTaskQueueShouldStart(this);
        }
        current = 0;
        runCurrent();
    }

    /** Runs the step the queue paused on again. */
    public void retry() {
        if (state != TaskQueueState.Paused) {
            return;
        }
        state = TaskQueueState.Running;
        runCurrent();
    }

    public void stop() {
        state = TaskQueueState.Stopped;
        handler.removeCallbacksAndMessages(null);
    }

    private void runCurrent() {
        handler.post(() -> {
            if (state != TaskQueueState.Running) {
                return;
            }
            if (current >= tasks.size()) {
                state = TaskQueueState.Finished;
                if (listener != null) {
                    listener.onTaskQueueFinished(this);
                }
                return;
            }
            run(tasks.get(current));
        });
    }

    private <T> void run(TaskItem<T> task) {
        task.error = null;
        task.runner.run(task);
    }

    private void onTaskDone(TaskItem<?> task) {
        handler.post(() -> {
            if (state != TaskQueueState.Running || current >= tasks.size() || tasks.get(current) != task) {
                return;
            }
            boolean pause = listener != null && listener.areYouNeedPauseTheTaskQueue(this, task);
            if (state != TaskQueueState.Running) {
                return;
            }
            if (pause) {
                state = TaskQueueState.Paused;
                return;
            }
            current++;
            runCurrent();
        });
    }
}
