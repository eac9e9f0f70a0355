/*
 * Forwards Aria download-task events to the DataDownloadActivity given to setListener, one
 * scheduler callback to one onDownload handler of that activity. Each event first looks up its own
 * name in keyMapping. With no entry, the handler runs for every task; with an entry, it runs only
 * for tasks whose key is in that set. setListener has to run before the first event, since every
 * callback dereferences obj.
 */
package com.brisario.teacher.Activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DataDownloadActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  /**
   * Receiving activity, set only in setListener; the cast there fails with ClassCastException for
   * any other object type.
   */
  private DataDownloadActivity obj;

  /**
   * Per-event filter keyed by event name; a missing name means that event is not filtered at all.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  @Override
  public void setListener(final Object obj) {
    this.obj = (DataDownloadActivity) obj;
  }

  @Override
  public void onPre(final DownloadTask task) {
    // This event is looked up as "onPre", while the others use names like "taskCancel", so a
    // filter for it must be stored under that exact key.
    Set<String> methodNames = keyMapping.get("onPre");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadPre(task);
      }
    } else {
      obj.onDownloadPre(task);
    }
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    Set<String> methodNames = keyMapping.get("taskCancel");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadCancel(task);
      }
    } else {
      obj.onDownloadCancel(task);
    }
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    Set<String> methodNames = keyMapping.get("taskComplete");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadComplete(task);
      }
    } else {
      obj.onDownloadComplete(task);
    }
  }

  @Override
  public void onTaskFail(final DownloadTask task) {
    Set<String> methodNames = keyMapping.get("taskFail");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadFail(task);
      }
    } else {
      obj.onDownloadFail(task);
    }
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    Set<String> methodNames = keyMapping.get("taskResume");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadResume(task);
      }
    } else {
      obj.onDownloadResume(task);
    }
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    // Progress events go to onDownloadRunning, which the activity turns into a percent update
    // rather than a status change.
    Set<String> methodNames = keyMapping.get("taskRunning");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadRunning(task);
      }
    } else {
      obj.onDownloadRunning(task);
    }
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    Set<String> methodNames = keyMapping.get("taskStart");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadStart(task);
      }
    } else {
      obj.onDownloadStart(task);
    }
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    Set<String> methodNames = keyMapping.get("taskStop");
    if (methodNames != null) {
      if (methodNames.contains(task.getKey())) {
        obj.onDownloadStop(task);
      }
    } else {
      obj.onDownloadStop(task);
    }
  }
}
