/*
 * Posts a wishlist-add request for one goods id, with a SKU id when one is given, and handles the
 * JSON reply in the activity's callback. A 200 code with a true result shows JoinWishPayDialog and
 * calls GrowingIOUtil.hopeBuyCourse. The dialog's OK button opens DoubleOneShoppingActivity for
 * the same goods and posts a MainMessage on the default EventBus. A false result shows a failure
 * toast, and any other code shows the server's message.
 */
package com.brisario.teacher.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.Activity.DoubleOneShoppingActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.modle.JoinWishlistBean;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import app.dialog.JoinWishPayDialog;

public class JoinWishlistUtil {
    public static void JoinWish(Activity activity, long id, long sku,String price) {
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("goodsId", id);
        // A sku of 0 leaves skuId out of the body, so only goodsId is sent.
        if (sku != 0)
            parms.put("skuId", sku);
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        HttpRequests.post(ApiUrls.wishAddUrl(), new Gson().toJson(parms)).tag(activity).execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("加入星愿单--", response.body());
                JoinWishlistBean joinWishlistBean = new Gson().fromJson(response.body(), JoinWishlistBean.class);
                if (joinWishlistBean.getCode() == 200) {
                    // Code 200 with null data shows nothing at all.
                    if (joinWishlistBean.getData() != null){
                        if (joinWishlistBean.getData().isResult()){
                            JoinWishPayDialog joinWishPayDialog = new JoinWishPayDialog(activity);
                            // Clicking OK dismisses the dialog, then starts the shopping page with
                            // goodsId as a long extra, then posts the event.
                            joinWishPayDialog.setOkClickListener(v -> {
                                joinWishPayDialog.dismiss();
                                Intent intent = new Intent(activity, DoubleOneShoppingActivity.class);
                                intent.putExtra("goodsId", id);
                                activity.startActivity(intent);
                                EventBus.getDefault().post(new MainMessage("加入心愿单成功"));
                            });
                            joinWishPayDialog.show();
                            // Runs as soon as the dialog is shown, whether or not OK is later
                            // tapped; price is passed through as given.
                            GrowingIOUtil.hopeBuyCourse(id,price);
                        }else {
                            Toast.makeText(activity,"加入失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A null or empty message shows no toast.
                    if (!TextUtils.isEmpty(joinWishlistBean.getMsg())){
                        Toast.makeText(activity,joinWishlistBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
