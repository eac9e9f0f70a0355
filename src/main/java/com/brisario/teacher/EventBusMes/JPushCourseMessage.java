/*
 * Carries two long ids, a course id and a schedule id, both set at construction.
 */
package com.brisario.teacher.EventBusMes;

public class JPushCourseMessage {
    public long courseId;
    public long courseScheduleId;

    public JPushCourseMessage(long courseId, long courseScheduleId) {
        this.courseId = courseId;
        this.courseScheduleId = courseScheduleId;
    }

}
