package com.bumptech.glide.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.Request;
import unnamed.Util;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and
 * failed requests.
 */
public class RequestTracker {

  // Tracked requests are held weakly.
  private final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
  // Requests waiting to run while the tracker is paused.
  private final List<Request> pendingRequests = new ArrayList<>();
  private boolean isPaused;

  /**
   * Starts tracking the given request.
   */
  public void runRequest(Request request) {
    // The request is tracked even while paused, so clearRequests and resumeRequests still reach
    // it.
    requests.add(request);
    if (!isPaused) {
      request.begin();
    } else {
      pendingRequests.add(request);
    }
  }

  /**
   * Stops tracking the given request.
   */
  public void removeRequest(Request request) {
    // The request is removed from both collections, so a paused tracker no longer holds it.
    requests.remove(request);
    pendingRequests.remove(request);
  }

  /**
   * Stops any in progress requests.
   */
  public void pauseRequests() {
    isPaused = true;
    // Iterates over a snapshot so the set can change while requests are paused.
    for (Request request : Util.getSnapshot(requests)) {
      if (request.isRunning()) {
        request.pause();
        // Only running requests are queued; completed or cleared ones are left alone.
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Starts any requests that are not yet complete, cleared or running.
   */
  public void resumeRequests() {
    isPaused = false;
    for (Request request : Util.getSnapshot(requests)) {
      // Only requests that are unfinished and idle are begun, so a running request is not started
      // twice.
      if (!request.isComplete() && !request.isCleared() && !request.isRunning()) {
        request.begin();
      }
    }
    // Every tracked request has just been checked, so the pending queue is dropped.
    pendingRequests.clear();
  }

  /**
   * Cancels all requests and clears their resources.
   */
  public void clearRequests() {
    for (Iterator<Request> iterator = Util.getSnapshot(requests).iterator(); iterator.hasNext();) {
      Request request = iterator.next();
      // Cleared requests stay in the tracked set until removed or collected.
      request.clear();
    }

    pendingRequests.clear();
  }

  /**
   * Restarts failed requests and cancels and restarts in progress requests.
   */
  public void restartRequests() {
    for (Request request : Util.getSnapshot(requests)) {
      if (!request.isComplete() && !request.isCleared()) {
        // Each unfinished request is paused first, so it restarts from a stopped state; while
        // paused it waits in the queue.
        request.pause();
        if (!isPaused) {
          request.begin();
        } else {
          pendingRequests.add(request);
        }
      }
    }
  }
}
