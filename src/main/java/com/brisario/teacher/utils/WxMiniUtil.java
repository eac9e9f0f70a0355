/*
 * Helpers for the WeChat OpenSDK: launching a mini program, opening customer-service chat, and
 * sharing a mini-program card to a chat session. The card's thumbnail is PNG bytes built once from
 * an app resource and cached in a static field. Each action creates an IWXAPI for the app id and
 * sends one request.
 */
package com.brisario.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brisario.teacher.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.util.ToastUtil;

public class WxMiniUtil {
    //生成压缩图片
    private static byte[] bytes;

    /**
     * Encodes the bitmap as PNG, where the quality value 100 is ignored because PNG is lossless,
     * and returns the bytes. With needRecycle true the bitmap is recycled and must not be used
     * afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Appends the current time in milliseconds to type, so "miniProgram" at millisecond 12345
     * yields "miniProgram12345"; a null type gives just the number. Two calls in the same
     * millisecond return the same value.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Downloads and decodes an image on the calling thread. Any failure yields null, including a
     * non-HTTP URL failing the cast or a network call on the main thread. A positive content
     * length sizes the read buffer to the whole body.
     */
    public static Bitmap getBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            URLConnection conn = myFileUrl.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scales the app logo to 90x90 and encodes it only on the first call. Both intermediate
     * bitmaps are recycled, leaving just the byte array, and later calls return the cached array.
     */
    private static byte[] getThumb(Context context, String imgUrl) {
        if (bytes == null) {
            //缩略图
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.dls_logo);
            //设置微信小程序小程序封面图大小
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 90, 90, true);
            thumb.recycle();
            bytes = bmpToByteArray(bmp, true);
        }
        return bytes;
    }

    /**
     * 打开小程序
     * path        //打开小程序对应页面地址
     */
    public static void launchMP(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        if (path != null && !path.isEmpty()) {
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0;// 正式版
        api.sendReq(req);
    }

    /**
     * 打开微信客服
     *
     * @param url 客服URL
     */
    public static void openWechatService(Context context, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // 支持微信客服的最低版本
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECOM_CORP_ID"; // 企业ID
            req.url = url;   //客服URL
            api.sendReq(req);
        } else {
            ToastUtil.show("微信版本过低");
        }
    }

    /**
     * @param path        //打开小程序对应页面地址
     * @param imgUrl      缩略图地址url
     * @param title       小程序标题
     * @param des         描述内容
     *                    about  分享当前主页小程序
     */
    public static void shareMP(Context context, String path, String title, String des, String imgUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://h5.courses.example";
        miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;  // 小程序消息title
        msg.description = des;               // 小程序消息desc

        // The thumbnail is the cached logo bytes from getThumb.
        msg.thumbData = getThumb(context, imgUrl);                      // 小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //目前只支持会话
        api.sendReq(req);
    }
}
