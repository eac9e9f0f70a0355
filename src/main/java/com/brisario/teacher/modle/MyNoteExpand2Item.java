package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.MyNoteAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Leaf of the my-notes tree; a tap opens its notes (FavoriterItemActivity with its id as
 * "subjectId").
 */
public class MyNoteExpand2Item implements MultiItemEntity {
    private String title;
    private int id;
    private String name;
    private int total;

    public MyNoteExpand2Item(String title) {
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
     * Item type 2 selects the leaf row layout in MyNoteAdapter.
     */
    @Override
    public int getItemType() {
        return MyNoteAdapter.TYPE_THIRD;
    }
}
