/*
 * Sends error reports as HTTP GET requests, one at a time, from one background thread.
 * enqueueReport turns a report into a full url at once and queues it. The thread started by init
 * takes jobs from the shared deque and runs each, waiting on a latch that the job's callback
 * releases. A failed send sleeps on that thread, then puts the same job back at the head. dispose
 * pushes a stop job to the head to end the loop.
 */
package rtc.wrapper;

import android.os.Build;

import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaltavia.sdk.adapter.utils.NetworkUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {
    private final static String LOG_TAG = "BRTCSDKErrReport";
    /**
     * Upper bound, 20000 ms or 20 s, for the wait on one job's latch.
     */
    private final static int waitTimeoutMs = 20000;
    /**
     * Pause of 8000 ms, taken on the report thread itself, before a failed report is put back;
     * every queued report waits through it.
     */
    private static int retryDelayMs = 8000;
    /**
     * Caller threads add reports at the tail and the stop job at the head; the report thread takes
     * from the head.
     */
    private BlockingDeque<ReportJob> taskQueue = new LinkedBlockingDeque<>();
    private ReportThread reportThread;
    /**
     * Base of every report url; it is read when a ReportTask is built, not when it is sent.
     */
    private String reportUrl;

    public class ReportThread extends Thread {
        private boolean running;

        private ReportThread() {
        }

        public boolean isRunning() {
            return this.running;
        }

        public final void stopRunning() {
            this.running = false;
        }

        /**
         * Polls every 20 ms until run has set running, so init returns only once the loop has
         * begun.
         */
        public final void waitForReady() {
            while (!running) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    LogUtil.e(LOG_TAG, "ReportThread waitForReady catch InterruptedException: " + e.getMessage());
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                LogUtil.i(LOG_TAG, "wait for " + ErrorReporter.class.getSimpleName());
            }
        }

        @Override
        public void run() {
            super.run();
            // Set before the first take so waitForReady can return; stopRunning clears it, and the
            // loop then stops after the current job.
            running = true;
            while (!isInterrupted() && running) {
                try {
                    ReportJob task = taskQueue.take();
                    if (task == null) {
                        continue;
                    }

                    // Jobs are told apart by name, case-insensitively; any job named StopTask ends
                    // the loop without being executed.
                    if (task.getTaskName().compareToIgnoreCase("StopTask") != 0) {
                        final CountDownLatch latch = new CountDownLatch(1);
                        task.execute(new JobCallback() {
                            @Override
                            public void onFinished() {
                                latch.countDown();
                            }

                            @Override
                            public void onError() {
                                latch.countDown();
                            }
                        });
                        // ReportTask.execute calls back before it returns, so for that job the
                        // latch is already at zero when this wait begins.
                        ThreadUtils.awaitUninterruptibly(latch, waitTimeoutMs);
                    } else {
                        LogUtil.i(LOG_TAG, "Receive stop task, quit thread loop");
                        break;
                    }
                } catch (InterruptedException e) {
                    LogUtil.e(LOG_TAG, "ReportThread catch InterruptedException: " + e.getMessage());
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
            LogUtil.i(LOG_TAG, "BRTCReport thread finished");
        }
    }

    /**
     * Builds the url right away on the caller's thread; reports queued before init wait until the
     * thread starts.
     */
    public void enqueueReport(ErrorReportInfo info) {
        if (taskQueue != null) {
            taskQueue.addLast(new ReportTask(info));
        }
    }

    public void dispose() {
        // At the head, so the stop is taken before any reports still queued, which this thread
        // then never sends. With no thread running, it stays queued for the next init's thread.
        taskQueue.addFirst(new StopTask());
        if (reportThread != null) {
            reportThread.stopRunning();
            reportThread = null;
        }
        LogUtil.i(LOG_TAG, "BRTCReport dispose");
    }

    public void init(String url) {
        // Set before the thread starts, since each ReportTask reads it when built; a second init
        // only changes the base for later reports.
        this.reportUrl = url;
        if (reportThread == null) {
            reportThread = new ReportThread();
            reportThread.start();
            reportThread.waitForReady();
        }
        LogUtil.i(LOG_TAG, "BRTCReport init");
    }

    public class ReportTask implements ReportJob {
        private String url;
        private int errCode;

        /**
         * A null report leaves url null, and execute then fails at once through onError.
         */
        public ReportTask(ErrorReportInfo reportInfo) {
            if (reportInfo != null) {
                buildUrl(reportInfo);
            }
        }

        @Override
        public boolean execute(JobCallback callback) {
            // Only this path and the bad-url path return false; a send that failed and was
            // requeued still returns true.
            if (url == null || url.isEmpty()) {
                callback.onError();
                return false;
            }

            OkHttpClient client = new OkHttpClient();
            Request resultRequest;
            try {
                // OkHttp rejects a url without an http or https scheme, for example when reportUrl
                // was unset and the base reads null.
                resultRequest = new Request.Builder().url(url).get().build();
            } catch (IllegalArgumentException e) {
                LogUtil.e(LOG_TAG, "Invalid report url: " + e.getMessage());
                callback.onError();
                return false;
            }
            Call call = client.newCall(resultRequest);
            try {
                Response response = call.execute();
                // isSuccessful holds for status 200 to 299; any other status, or an exception
                // during the call, requeues the report.
                boolean success = response.isSuccessful();
                response.close();
                if (!success) {
                    retryLater();
                }
            } catch (Exception e) {
                retryLater();
                e.printStackTrace();
            } finally {
                // Runs on every path past request building, so the latch in run is always
                // released.
                callback.onFinished();
            }
            return true;
        }

        @Override
        public String getTaskName() {
            return "ReportTask";
        }

        private void retryLater() {
            LogUtil.w(LOG_TAG, "Failed to send error report, try after " + retryDelayMs + " ms");
            try {
                Thread.sleep(retryDelayMs);
            } catch (InterruptedException e) {
                LogUtil.e(LOG_TAG, "addToQueueAfterFailed catch InterruptedException: " + e.getMessage());
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            // At the head, so the same report is tried next; with no attempt limit, a report that
            // keeps failing repeats every 8 s plus request time.
            taskQueue.addFirst(this);
        }

        private void buildUrl(ErrorReportInfo reportInfo) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("err_msg", reportInfo.errMsg == null ? "" : reportInfo.errMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            errCode = reportInfo.errCode;
            // Only rid, uid and ext go through encode; appid, sig and the device and network
            // values are appended as they are.
            url = reportUrl +
                    "?appid=" + reportInfo.appId +
                    "&rid=" + encode(reportInfo.roomId) +
                    "&uid=" + encode(reportInfo.userId) +
                    "&rtc_type=" + reportInfo.rtcType +
                    "&sig=" + reportInfo.sign +
                    "&sdk_ver=" + "2.0.14" +
                    "&os=" + "Android" +
                    "&os_ver=" + Build.VERSION.RELEASE +
                    "&err_code=" + reportInfo.errCode +
                    "&network_type=" + NetworkUtils.getNetworkType() +
                    "&carrier_name=" + NetworkUtils.getCarrierName() +
                    "&device=" + Build.MANUFACTURER + Build.MODEL +
                    "&ext=" + encode(jsonObject.toString());
            // The signature is masked so it does not end up in the log.
            LogUtil.i(LOG_TAG, url.replace("&sig=" + reportInfo.sign + "&", "&sig=***&"));
        }

        /**
         * Escapes the query delimiters in a value. A space stays %20, as OkHttp sent it before,
         * not URLEncoder's '+'.
         */
        private String encode(Object value) {
            // A null value turns into the text null rather than failing.
            String text = String.valueOf(value);
            try {
                // Example: "a b&c" becomes "a+b%26c" from URLEncoder, then "a%20b%26c"; a literal
                // plus is already %2B, so the replace only changes spaces.
                return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                return text;
            }
        }
    }

    public class StopTask implements ReportJob {
        private StopTask() {
        }

        @Override
        public boolean execute(JobCallback callback) {
            return false;
        }

        @Override
        public String getTaskName() {
            return "StopTask";
        }
    }

    public interface JobCallback {
        void onFinished();

        void onError();
    }

    public interface ReportJob {
        String getTaskName();

        boolean execute(JobCallback callback);
    }
}
