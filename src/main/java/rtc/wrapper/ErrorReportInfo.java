/*
 * Plain holder for the fields of one error report, which ErrorReporter reads once to build its
 * query url.
 */
package rtc.wrapper;

public class ErrorReportInfo {
    public String appId;
    public String roomId;
    public String userId;
    public String sign;
    public int rtcType;
    public int errCode;
    public String errMsg;
    public String reportExtra;

    public ErrorReportInfo() {
    }

    /**
     * Copies each field one by one; a null argument throws NullPointerException on the first read.
     */
    public ErrorReportInfo(ErrorReportInfo reportInfo) {
        appId = reportInfo.appId;
        roomId = reportInfo.roomId;
        userId = reportInfo.userId;
        rtcType = reportInfo.rtcType;
        sign = reportInfo.sign;
        reportExtra = reportInfo.reportExtra;
        errCode = reportInfo.errCode;
        errMsg = reportInfo.errMsg;
    }
}
