/*
 * Holds six string fields, a course id, a seller id and four ubt ids, each with a getter and
 * setter and no logic; it implements Serializable and, unlike the response beans, has no code, msg
 * or nested data.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class JsBean implements Serializable {

    /**
     * All ids are kept as strings, so numeric ids pass through unparsed and null means the field
     * was never set.
     */
    private String courseId;
    private String ubtActionId;
    private String ubtChannelId;
    private String ubtFlowrateId;
    private String ubtOwnerId;
    private String sellerId;

    public String getCourseId() {
        return courseId;
    }

    public String getUbtActionId() {
        return ubtActionId;
    }

    public String getUbtChannelId() {
        return ubtChannelId;
    }

    public String getUbtFlowrateId() {
        return ubtFlowrateId;
    }

    public String getUbtOwnerId() {
        return ubtOwnerId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setUbtActionId(String ubtActionId) {
        this.ubtActionId = ubtActionId;
    }

    public void setUbtChannelId(String ubtChannelId) {
        this.ubtChannelId = ubtChannelId;
    }

    public void setUbtFlowrateId(String ubtFlowrateId) {
        this.ubtFlowrateId = ubtFlowrateId;
    }

    public void setUbtOwnerId(String ubtOwnerId) {
        this.ubtOwnerId = ubtOwnerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
