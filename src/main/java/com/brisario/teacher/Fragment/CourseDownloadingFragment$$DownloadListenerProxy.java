/*
 * Forwards Aria download scheduler callbacks to a CourseDownloadingFragment, one fragment method
 * per event. Each callback looks up a set of task keys by event name in keyMapping. If no set
 * exists for that event, every task is forwarded; otherwise only tasks whose key is in the set are
 * forwarded. setListener must run before any callback, because obj is used without a null check.
 */
package com.brisario.teacher.Fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CourseDownloadingFragment$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  /**
   * Fragment that receives the forwarded events; it is null until setListener is called.
   */
  private CourseDownloadingFragment obj;

  /**
   * Maps an event name to the task keys allowed through. Nothing in this class adds entries, so as
   * written every event passes unfiltered.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  @Override
  public void setListener(final Object obj) {
    // Throws ClassCastException if the listener object is not a CourseDownloadingFragment.
    this.obj = (CourseDownloadingFragment) obj;
  }

  @Override
  public void onPre(final DownloadTask task) {
    // A missing entry means no filter; a present but empty set blocks every task for this event.
    Set<String> keys = keyMapping.get("onPre");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadPre(task);
      }
    } else {
      obj.onDownloadPre(task);
    }
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    // Event names differ in form: this one is "taskCancel", while the pre-event uses "onPre".
    Set<String> keys = keyMapping.get("taskCancel");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadCancel(task);
      }
    } else {
      obj.onDownloadCancel(task);
    }
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    Set<String> keys = keyMapping.get("taskComplete");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadComplete(task);
      }
    } else {
      obj.onDownloadComplete(task);
    }
  }

  @Override
  public void onTaskFail(final DownloadTask task) {
    Set<String> keys = keyMapping.get("taskFail");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadFail(task);
      }
    } else {
      obj.onDownloadFail(task);
    }
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    Set<String> keys = keyMapping.get("taskResume");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadResume(task);
      }
    } else {
      obj.onDownloadResume(task);
    }
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    Set<String> keys = keyMapping.get("taskRunning");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadRunning(task);
      }
    } else {
      obj.onDownloadRunning(task);
    }
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    Set<String> keys = keyMapping.get("taskStart");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadStart(task);
      }
    } else {
      obj.onDownloadStart(task);
    }
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    Set<String> keys = keyMapping.get("taskStop");
    if(keys != null) {
      if(keys.contains(task.getKey())) {
        obj.onDownloadStop(task);
      }
    } else {
      obj.onDownloadStop(task);
    }
  }
}
