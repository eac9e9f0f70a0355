/*
 * Middle-level row of the expandable notes list: it carries id, name and note total and, through
 * AbstractExpandableItem, a list of MyNoteExpand2Item children that the adapter can expand or
 * collapse.
 */
package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.MyNoteAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Second level of the my-notes tree; holds MyNoteExpand2Item children.
 */
public class MyNoteExpand1Item extends AbstractExpandableItem<MyNoteExpand2Item> implements MultiItemEntity {
    /**
     * title is set only by the constructor and has no getter; id, name and total start at 0 or
     * null and are filled by setters.
     */
    private String title;
    private int id;
    private String name;
    private int total;

    public MyNoteExpand1Item(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Item type 1 selects this level's row layout in MyNoteAdapter.
     */
    @Override
    public int getItemType() {
        return MyNoteAdapter.TYPE_SECOND;
    }

    /**
     * Level 1 sits below level 0 of MyNoteExpandItem; MyNoteExpand2Item declares no level, as it
     * does not extend AbstractExpandableItem.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
