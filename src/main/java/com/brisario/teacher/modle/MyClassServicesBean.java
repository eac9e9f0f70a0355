/*
 * Carries a name, a boolean isRed and an int id set by the constructor; the public fields can also
 * be changed directly afterward.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class MyClassServicesBean implements Serializable {
    public String name;
    public boolean isRed;
    public int id;

    public MyClassServicesBean(String name, boolean isRed, int id) {
        this.name = name;
        this.isRed = isRed;
        this.id = id;
    }
}
