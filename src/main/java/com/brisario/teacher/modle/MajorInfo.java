package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * One scored trait of a teacher (name and score out of 5), shown as a progress bar. Serializable,
 * as the teacher beans holding it are.
 */
public class MajorInfo implements Serializable {
    private String name;
    private double score;

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }
}
