package com.brisario.teacher.modle;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One node of the province / city / county tree: its id, name and the nodes below it.
 */
public class JsonBean implements IPickerViewData {
    private int id;
    private String name;
    private List<JsonBean> children;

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

    public List<JsonBean> getChildren() {
        return children;
    }

    public void setChildren(List<JsonBean> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
