/*
 * Turns the action fields of an ad or splash entry into navigation: adJump reads actionFlag,
 * actionType, refId and the optional actionParam, then starts the screen that matches the type.
 * actionFlag must be 1 or nothing happens. refId is passed on as the id extra the chosen screen
 * expects. The optional actionParam picks between two screens for some types. Type 0 opens a web
 * view with title and share settings, and type 11 launches a WeChat mini program from the link
 * URL. Any actionType outside 0 to 14 falls through every branch and starts nothing.
 */
package com.brisario.teacher.utils;

import android.content.Context;
import android.content.Intent;

import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.ArticleDetailsActivity;
import com.brisario.teacher.Activity.ChallengeContractIntroductionActivity;
import com.brisario.teacher.Activity.ChallengeIntroductionActivity;
import com.brisario.teacher.Activity.ChallengeListActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.InvitFriendsForMoneyActivity;
import com.brisario.teacher.Activity.MokaoIntroductionActivity;
import com.brisario.teacher.Activity.MokaoListActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.NoviceGiftActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.PrepareMaterialActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.Activity.TestInformationActivity;
import com.brisario.teacher.modle.SplashBean;

import java.util.List;

public class AdUtils {
    public static void adJump(Context context, SplashBean.DataBean splashBean) {
        SplashBean.DataBean.ActionParam actionParam = splashBean.getActionParam();
        int actionType = splashBean.getActionType();
        long refId = splashBean.getRefId();
        // Every flag value other than 1 disables the jump entirely, whatever the action type.
        if (splashBean.getActionFlag() != 1) {
            return;
        }
        if (actionType == 0) {
            Intent intent = new Intent(context, AdWebViewActivity.class);
            intent.putExtra("url", splashBean.getLinkUrl());
            intent.putExtra("type", "1");
            intent.putExtra("title", splashBean.getTitle());
            // showFlag is 1 when there is no share link, either null or empty, and 0 when a share
            // link exists.
            intent.putExtra("showFlag", (splashBean.getShareLinkUrl() == null || splashBean.getShareLinkUrl().equals("")) ? 1 : 0);
            intent.putExtra("isShare", splashBean.getShareFlag() == 1);
            intent.putExtra("showImageUrl", splashBean.getShareImageUrl());
            intent.putExtra("showLinkUrl", splashBean.getShareLinkUrl());
            intent.putExtra("subTitle", splashBean.getSubTitle());
            List<String> shareChannels = splashBean.getShareChannels();
            // With a null channel list the wxShare and qqShare extras are left out, not set to
            // false.
            if (shareChannels != null) {
                intent.putExtra("wxShare", shareChannels.contains("WX"));
                intent.putExtra("qqShare", shareChannels.contains("QQ"));
            }
            context.startActivity(intent);
        } else if (actionType == 1) {
            // A positive refId opens one mock exam's introduction, and zero or a negative value
            // opens the full list instead.
            Intent intent = refId > 0 ? new Intent(context, MokaoIntroductionActivity.class) : new Intent(context, MokaoListActivity.class);
            if (refId > 0) {
                // The long id is narrowed to int, so only its low 32 bits reach the extra.
                intent.putExtra("mockId", (int) refId);
            }
            context.startActivity(intent);
        } else if (actionType == 2) {
            // Only a param type of exactly 2 opens the gift screen; a null param or any other type
            // does nothing.
            if (actionParam != null && actionParam.getType() != 1 && actionParam.getType() == 2) {
                Intent intent = new Intent(context, NoviceGiftActivity.class);
                intent.putExtra("activityId", refId);
                context.startActivity(intent);
            }
        } else if (actionType == 3) {
            Intent ids = null;
            // A null actionParam counts as offline, so only online == 1 selects the online course
            // screen.
            if (actionParam != null && actionParam.getOnline() == 1) {
                ids = new Intent(context, CourseDetailsActivity.class);
            } else {
                ids = new Intent(context, OffLineCourseDetailsActivity.class);
            }
            ids.putExtra("courseId", refId);
            ids.putExtra("type", 3);
            context.startActivity(ids);
        } else if (actionType == 4) {
            Intent intent = new Intent(context, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", refId);
            context.startActivity(intent);
        } else if (actionType == 5) {
            Intent intent = new Intent(context, GuiGeChangeActivity.class);
            intent.putExtra("guigeGoodsId", refId);
            context.startActivity(intent);
        } else if (actionType == 6) {
            context.startActivity(new Intent(context, ChallengeListActivity.class));
        } else if (actionType == 7) {
            // Without actionParam nothing starts, because the choice between the two course
            // screens depends on isExist.
            if (actionParam != null) {
                Intent intent = null;
                if (actionParam.isExist()) {
                    intent = new Intent(context, MyCourseActivity.class);
                } else {
                    intent = new Intent(context, CourseDetailsActivity.class);
                }
                intent.putExtra("courseId", refId);
                context.startActivity(intent);
            }
        } else if (actionType == 8) {
            context.startActivity(new Intent(context, PrepareMaterialActivity.class));
        } else if (actionType == 9) {
            Intent intent = new Intent(context, ArticleDetailsActivity.class);
            intent.putExtra("articleId", refId);
            intent.putExtra("fromType", 1);
            context.startActivity(intent);
        } else if (actionType == 10) {
            Intent idsV2 = null;
            // challengeType 13 opens the contract introduction and also passes periodId; every
            // other case, null param included, opens the ordinary introduction.
            if (actionParam != null && actionParam.getChallengeType() == 13) {
                idsV2 = new Intent(context, ChallengeContractIntroductionActivity.class);
                idsV2.putExtra("challengeId", refId);
                idsV2.putExtra("periodId", actionParam.getPeriodId());
            } else {
                idsV2 = new Intent(context, ChallengeIntroductionActivity.class);
                idsV2.putExtra("challengeId", refId);
                // mark is 1 only for challengeType 14 and 0 otherwise, including when actionParam
                // is null.
                if (actionParam != null && actionParam.getChallengeType() == 14) {
                    idsV2.putExtra("mark", 1);
                } else {
                    idsV2.putExtra("mark", 0);
                }
            }
            context.startActivity(idsV2);
        } else if (actionType == 11) {
            WxMiniUtil.launchMP(context, splashBean.getLinkUrl());
        } else if (actionType == 12) {
            context.startActivity(new Intent(context, InvitFriendsForMoneyActivity.class));
        } else if (actionType == 13) {
            // Type 13 always opens the mock exam list and ignores refId, unlike type 1.
            context.startActivity(new Intent(context, MokaoListActivity.class));
        } else if (actionType == 14) {
            Intent intent = new Intent(context, TestInformationActivity.class);
            intent.putExtra("categoryId", refId);
            context.startActivity(intent);
        }
    }
}
