/*
 * Stand-in for Gavin-ZYX StickyDecoration (com.gavin.com.library, a 1.x fork; not served by any registry here).
 * Tap on a group header: the adapter position of the group's first item, and the id of the tapped
 * view inside the header (View.NO_ID: these headers are drawn text, with no views in them).
 */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {

    void onClick(int position, int id);
}
