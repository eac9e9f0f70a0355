/*
 * Carries either a raw ArrayList, optionally with a position, or a next string with an index; the
 * constructor chosen decides which fields are set, and the rest keep their defaults of null or 0.
 */
package com.brisario.teacher.EventBusMes;

import java.util.ArrayList;

public class RealTestMessage {
    public ArrayList list;
    public int position;
    public int index;
    public String next;


    public RealTestMessage(ArrayList list) {
        this.list = list;
    }

    public RealTestMessage(ArrayList list, int position) {
        this.list = list;
        this.position = position;
    }

    public RealTestMessage(String next, int index) {
        this.next = next;
        this.index = index;
    }

}
