/*
 * Shows the outcome of one practice level. It reads the score, the question list, the
 * wrong-question ids and the level list from the launching intent, picks one of four grade images,
 * and wires the two action buttons according to how many answers were right. Those buttons either
 * replay the current level or open the next one in ChapterActivity, finishing this screen, or open
 * a share panel whose outcome is reported through ShareCallback. Two more buttons open
 * ErroAnalyseActivity under request code 10008, and the list it returns replaces listPager1 for
 * later clicks.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChapterBean;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.NumCalutil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷题结果
 */
public class ChapterResultActivity extends BaseActivity {

    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy; the null check there covers a
     * destroy that happens before binding.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    /**
     * The grade image and the summary line; showResultButtons overwrites both on every creation.
     */
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    /**
     * tvOpen and tvReplay are the two action buttons. Their text, visibility and click handler all
     * depend on the grade tier chosen in showResultButtons.
     */
    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.tv_replay)
    public TextView tvReplay;
    /**
     * Opens the wrong-question review; it is hidden when the capped right count is 15.
     */
    @BindView(R.id.tv_erro)
    public TextView tvErro;
    @BindView(R.id.tv_allerro)
    public TextView tvAllErro;

    /**
     * Filled from intent extras in onCreate; the int extras default to 0 when absent.
     */
    private String chapterTitle;
    private int rightCount, totalCount;
    /**
     * Index into listPager of the level just played; the next level is position + 1.
     */
    private int position;
    /**
     * Questions of this attempt, taken from the "listPager" extra and replaced in onActivityResult
     * when a review screen returns "json".
     */
    private List<ChapterItemBean2.DataBean.ItemsBean> listPager1;
    /**
     * Ordered levels of the chapter; the whole list is passed on to each ChapterActivity that is
     * started, so the next screen can keep moving forward.
     */
    private ArrayList<ChapterBean> listPager;
    /**
     * Scratch list rebuilt on each wrong-question click; it holds the items whose questionId
     * appears in errolist.
     */
    private List<ChapterItemBean2.DataBean.ItemsBean> listPager2;
    /**
     * Items of listPager1 left after removing everything in listPager2, sent as "listPager" to the
     * review screen.
     */
    private List<ChapterItemBean2.DataBean.ItemsBean> filteredList;
    private int subjectId, versionId;
    /**
     * Question ids of the wrong answers, from the "errolist" extra, forwarded unchanged to the
     * review screen.
     */
    private ArrayList<Integer> errolist;

    /**
     * Assigned in shareChapter before the share board opens, so each board click uses the listener
     * from the latest share.
     */
    private UMShareListener shareListener;
    private ShareAction shareAction;
    private String shareUrl;
    /**
     * Passed through unchanged to ErroAnalyseActivity by both review buttons.
     */
    private int userPaperResultId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_result);
        // Posted as a sticky event before anything else, so a subscriber that registers later
        // still receives the submit notice.
        EventBus.getDefault().postSticky(new MainMessage("刷题提交成功"));
        // Binding must come before showTitle and showResultButtons, because both write to the
        // bound views.
        unbinder = ButterKnife.bind(this);
        chapterTitle = getIntent().getStringExtra("chapterTitle");
        rightCount = getIntent().getIntExtra("rightNum", 0);
        totalCount = getIntent().getIntExtra("size", 0);
        position = getIntent().getIntExtra("position", 0);
        listPager = (ArrayList<ChapterBean>) getIntent().getSerializableExtra("list");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        userPaperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        // Unchecked cast of a Serializable extra; the list type is assumed from the sender.
        listPager1 = (List<ChapterItemBean2.DataBean.ItemsBean>) getIntent().getSerializableExtra("listPager");
        errolist = getIntent().getIntegerArrayListExtra("errolist");
        showTitle();
        showResultButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Releases the share SDK state tied to this activity.
        UMShareAPI.get(this).release();
        // Drops the lists held by this screen so it no longer keeps them reachable.
        listPager1 = null;
        listPager = null;
        listPager2 = null;
        errolist = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this forwarded result to finish a share that went through another
        // app and to fire ShareCallback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Both review buttons use 10008. A returned "json" list becomes the new listPager1, so the
        // next review opens with the updated items.
        if (requestCode == 10008 && data != null) {
            listPager1 = (List<ChapterItemBean2.DataBean.ItemsBean>) data.getExtras().getSerializable("json");
        }
    }

    /**
     * 分享 回调
     */
    public class ShareCallback implements UMShareListener {
        /**
         * Holds the activity weakly, so a share that finishes late does not keep a destroyed
         * screen in memory.
         */
        private WeakReference<ChapterResultActivity> activityRef;

        private ShareCallback(ChapterResultActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares by enum name. The favorite target gets its own "collected" toast instead of
            // the generic success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The platforms in this list get no success toast; any other platform gets one.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();

                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult. Failures on those platforms stay silent
            // and nothing is logged for them.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();

                if (t != null) {
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and failure, a cancel toast is shown for every platform.
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the back arrow and the title bar with the chapter title from the intent.
     */
    private void showTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(chapterTitle);
    }

    /**
     * The tier blocks are separate ifs, not else-ifs, so a higher score runs every lower block
     * first and the last matching block wins. For example, 13 right runs the 9+ block and then the
     * 12+ block, which replaces the image and both listeners. With 15 right, the 15+ block finally
     * turns tvOpen into the share button.
     */
    private void showResultButtons() {

        //无等级
        if (rightCount <= 8) {

            // Tier for 0 to 8 right: tvOpen shares, and tvReplay restarts the same level.
            ivResult.setBackgroundResource(R.drawable.result_zero);

            //求安慰
            tvOpen.setText("求安慰");
            tvOpen.setVisibility(View.VISIBLE);
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    shareChapter();
                }
            });

            //重新挑战
            tvReplay.setText("重新挑战");
            tvReplay.setVisibility(View.VISIBLE);
            tvReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts the current level with the same ids and list, then finishes so this
                    // result screen is not left on the back stack.
                    Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("versionId", versionId);
                    intent.putExtra("knowledgeId", listPager.get(position).knowledgeId);
                    intent.putExtra("chapterId", listPager.get(position).chapterId);
                    intent.putExtra("chapterTitle", listPager.get(position).getChapter_title());
                    intent.putExtra("position", position);
                    intent.putExtra("list", listPager);
                    startActivity(intent);
                    finish();
                }
            });
        }

        //1级
        if (rightCount >= 9) {

            // Tier for 9 or more right; it is overwritten by the 12+ and 15+ blocks when they also
            // match.
            ivResult.setBackgroundResource(R.drawable.result_one);

            //下一关
            if (listPager != null && listPager.size() - 1 == position) {
                // On the last level, for example size 5 and position 4, there is no next level, so
                // the button only shows a toast.
                tvReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "恭喜您已通过本章节所有关卡", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                tvReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the level at position + 1 and passes that index on, so the
                        // following result screen measures "last level" from it.
                        Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("versionId", versionId);
                        intent.putExtra("knowledgeId", listPager.get(position + 1).knowledgeId);
                        intent.putExtra("chapterId", listPager.get(position + 1).chapterId);
                        intent.putExtra("chapterTitle", listPager.get(position + 1).getChapter_title());
                        intent.putExtra("position", position + 1);
                        intent.putExtra("list", listPager);
                        startActivity(intent);
                        finish();
                    }
                });
            }


            //重新挑战
            tvOpen.setText("重新挑战");
            tvOpen.setVisibility(View.VISIBLE);
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the passing tiers tvOpen is the retry button, and its intent matches the
                    // retry in the 0–8 tier.
                    Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("versionId", versionId);
                    intent.putExtra("knowledgeId", listPager.get(position).knowledgeId);
                    intent.putExtra("chapterId", listPager.get(position).chapterId);
                    intent.putExtra("chapterTitle", listPager.get(position).getChapter_title());
                    intent.putExtra("position", position);
                    intent.putExtra("list", listPager);
                    startActivity(intent);
                    finish();
                }
            });
            tvReplay.setText("下一关");
            tvReplay.setVisibility(View.VISIBLE);
        }

        //2级
        if (rightCount >= 12) {

            // Tier for 12 or more right; it repeats the 9+ wiring with a different image.
            ivResult.setBackgroundResource(R.drawable.result_two);

            //下一关
            if (listPager != null && listPager.size() - 1 == position) {
                tvReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "恭喜您已通过本章节所有关卡", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                tvReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("versionId", versionId);
                        intent.putExtra("knowledgeId", listPager.get(position + 1).knowledgeId);
                        intent.putExtra("chapterId", listPager.get(position + 1).chapterId);
                        intent.putExtra("chapterTitle", listPager.get(position + 1).getChapter_title());
                        intent.putExtra("position", position + 1);
                        intent.putExtra("list", listPager);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            //重新挑战
            tvOpen.setText("重新挑战");
            tvOpen.setVisibility(View.VISIBLE);
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("versionId", versionId);
                    intent.putExtra("knowledgeId", listPager.get(position).knowledgeId);
                    intent.putExtra("chapterId", listPager.get(position).chapterId);
                    intent.putExtra("chapterTitle", listPager.get(position).getChapter_title());
                    intent.putExtra("position", position);
                    intent.putExtra("list", listPager);
                    startActivity(intent);
                    finish();
                }
            });
            tvReplay.setText("下一关");
            tvReplay.setVisibility(View.VISIBLE);
        }


        //3级
        if (rightCount >= 15) {

            // Tier for 15 or more right; tvOpen becomes the share button.
            ivResult.setBackgroundResource(R.drawable.result_three);

            //下一关
            if (listPager != null && listPager.size() - 1 == position) {
                tvReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "恭喜您已通过本章节所有关卡", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                tvReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("versionId", versionId);
                        intent.putExtra("knowledgeId", listPager.get(position + 1).getKnowledgeId());
                        intent.putExtra("chapterId", listPager.get(position + 1).getChapterId());
                        intent.putExtra("chapterTitle", listPager.get(position + 1).getChapter_title());
                        intent.putExtra("position", position + 1);
                        intent.putExtra("list", listPager);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            //去炫耀
            tvOpen.setText("去炫耀");
            tvOpen.setVisibility(View.VISIBLE);
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareChapter();
                }
            });
            tvReplay.setText("下一关");
            tvReplay.setVisibility(View.VISIBLE);
        }

        // The rate comes from the uncapped rightCount, which is why it is clamped to 1 separately
        // below.
        double tmpRightRate = NumCalutil.div(rightCount, 15.0, 2);

        // The summary always reports 15 questions, so the right count is capped there too. For
        // example, 18 becomes 15, with rate 1.
        if (rightCount > 15) {
            rightCount = 15;
        }

        if (tmpRightRate > 1) {
            tmpRightRate = 1;
        }

        String rateStr = NumCalutil.num(tmpRightRate, 2);
        // The total shown is the constant 15, not totalCount from the intent.
        tvResult.setText("共15题，答对" + rightCount + "题，正确率" + rateStr);

        //去查看错题
        if (15 == rightCount) {
            // Checked after the cap, so any count of 15 or more hides the wrong-question button.
            tvErro.setClickable(false);
            tvErro.setTextColor(Color.GRAY);
            tvErro.setVisibility(View.GONE);
        } else {
            tvErro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Fresh lists on each click, so repeated clicks do not pile up entries from
                    // earlier runs.
                    listPager2 = new ArrayList<>();
                    filteredList = new ArrayList<>();

                    // 保留不在错题列表中的题目
                    for (int i = 0; i < listPager1.size(); i++) {
                        // Every item is added here. An item is copied into listPager2 once for
                        // each matching id in errolist, so duplicate ids add it more than once.
                        filteredList.add(listPager1.get(i));
                        int queId = listPager1.get(i).getQuestionId();
                        for (int j = 0; j < errolist.size(); j++) {
                            if (errolist.get(j) == queId) {
                                listPager2.add(listPager1.get(i));
                            }
                        }
                    }
                    // removeAll drops every element equal to any entry in listPager2, duplicates
                    // included.
                    filteredList.removeAll(listPager2);

                    Intent intent = new Intent(ChapterResultActivity.this, ErroAnalyseActivity.class);
                    intent.putExtra("userPaperResultId", userPaperResultId);
                    intent.putExtra("chapterTitle", chapterTitle);
                    intent.putExtra("listPager", (Serializable) filteredList);
                    // The review screen also receives the full question list and the error ids,
                    // with isAllorError true marking the wrong-only view.
                    intent.putExtra("listPager1", (Serializable) listPager1);
                    intent.putExtra("errolist", errolist);
                    intent.putExtra("isAllorError", true);
                    // Launched for a result so onActivityResult can pick up the "json" list under
                    // 10008.
                    startActivityForResult(intent, 10008);
                }
            });
        }

        //查看全部试卷
        tvAllErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the whole paper: the full current listPager1 with isAllorError false, and
                // no error ids.
                Intent intent = new Intent(ChapterResultActivity.this, ErroAnalyseActivity.class);
                intent.putExtra("userPaperResultId", userPaperResultId);
                intent.putExtra("chapterTitle", chapterTitle);
                intent.putExtra("listPager", (Serializable) listPager1);
                intent.putExtra("isAllorError", false);
                startActivityForResult(intent, 10008);
            }
        });

        // Runs once at the end of each button setup with fixed arguments.
        MedalSingleInfoUtil.getInfo(ChapterResultActivity.this, 3, 0L, 2, 3);

    }

    /*分享应用链接*/
    private void shareChapter() {

        // The thumbnail comes from a bundled mipmap resource.
        UMImage image = new UMImage(this, R.mipmap.dls_logo);

        /*分享的链接*/
        shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.brisario.teacher";
        // The link, title, thumbnail and description make up the web card sent to whichever
        // platform is picked.
        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.brisario.teacher");
        web.setTitle("当老师（教师资格证、教师招聘考试首选APP）");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我正在玩闯关练习，你也来试试吧！");//描述


        shareListener = new ShareCallback(this);

        // The board lists five platforms. A tap does not share directly; the callback below builds
        // a second ShareAction for the picked platform.
        shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The web card is captured from the enclosing method, and shareListener
                        // reports the outcome.
                        new ShareAction(ChapterResultActivity.this).setPlatform(share_media).setCallback(shareListener).withMedia(web)
                                .share();
                    }
                });
        // The board appears centered, with no background shape behind its items.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound here; it closes the screen without starting another level.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key runs the app manager's exitTst before finishing, unlike the
            // on-screen arrow.
            AppManager.getAppManager().exitTst();
            finish();
        }
        // Still passed to the superclass, so its default back handling runs after this screen has
        // finished.
        return super.onKeyDown(keyCode, event);
    }
}
