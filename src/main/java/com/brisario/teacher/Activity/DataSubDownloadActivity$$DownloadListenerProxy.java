/*
 * Relays Aria download-scheduler events for a DownloadTask to the same-named handler methods of a
 * DataSubDownloadActivity. setListener stores the activity, and each event method then looks up a
 * set of task keys under its own event name in keyMapping. When no set is stored for that name,
 * the event is forwarded for every task; when one is, only tasks whose key is in the set reach the
 * activity. setListener has to run before the first event, because every forward dereferences obj.
 */
package com.brisario.teacher.Activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DataSubDownloadActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  /**
   * Maps an event name to the task keys that event is limited to; a missing entry means the event
   * is not filtered by key.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  private DataSubDownloadActivity obj;

  @Override
  public void setListener(final Object obj) {
    // The cast is unchecked, so passing any other kind of object throws ClassCastException here.
    this.obj = (DataSubDownloadActivity)obj;
  }

  @Override
  public void onPre(final DownloadTask task) {
    // Only this event is looked up as "onPre"; the others use a "task" prefix, so a filter must be
    // stored under the exact string each method reads.
    Set<String> temp = keyMapping.get("onPre");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskPre(task);
      }
    } else {
      obj.onTaskPre(task);
    }
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskCancel");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskCancel(task);
      }
    } else {
      obj.onTaskCancel(task);
    }
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskComplete");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskComplete(task);
      }
    } else {
      obj.onTaskComplete(task);
    }
  }

  @Override
  public void onTaskFail(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskFail");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskFail(task);
      }
    } else {
      obj.onTaskFail(task);
    }
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskResume");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskResume(task);
      }
    } else {
      obj.onTaskResume(task);
    }
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskRunning");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskRunning(task);
      }
    } else {
      obj.onTaskRunning(task);
    }
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskStart");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskStart(task);
      }
    } else {
      obj.onTaskStart(task);
    }
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    Set<String> temp = keyMapping.get("taskStop");
    if (temp != null) {
      if (temp.contains(task.getKey())) {
        obj.onTaskStop(task);
      }
    } else {
      obj.onTaskStop(task);
    }
  }
}
