/*
 * Stand-in for Gavin-ZYX StickyDecoration (com.gavin.com.library, a 1.x fork; not served by any registry here).
 * Gives the group name of an adapter position; null means the position belongs to no group.
 */
package com.gavin.com.library.listener;

public interface GroupListener {

    String getGroupName(int position);
}
