package com.brisario.teacher.modle;

/**
 * One cell of the sectioned province grid: the province id and name from the area list, and the
 * section title (a letter range such as "A-B-C-F-G") its pinyin initial falls in.
 */
public class ProvinceBean {
    private String title;
    private int id;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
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
}
