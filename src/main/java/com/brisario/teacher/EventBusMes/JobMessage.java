/*
 * Pairs a name string with a long job id, both set at construction.
 */
package com.brisario.teacher.EventBusMes;

public class JobMessage {

    public String name;
    public long jobId;

    public JobMessage(String name, long jobId) {
        this.name = name;
        this.jobId = jobId;
    }

}
