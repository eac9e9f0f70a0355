/*
 * Shows one article fetched by id: a title, editor info, up to two promotion images, web content,
 * view, comment and like counters, a paged comment list, and bottom actions for commenting,
 * favoriting, liking and sharing. onCreate configures the WebView and reads the article id and
 * return mode from the intent. Every onResume calls loadArticle, whose response fills the shared
 * article field and then runs bindArticleViews to fill views and attach handlers, followed by
 * loadCommentsPage for page one of comments. Favorite, like and comment actions send requests
 * tagged with this activity and update icons and counters from the result or locally. A timed
 * analytics event starts in onResume and ends in onPause.
 */
package com.brisario.teacher.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CommentAdapter;
import com.brisario.teacher.modle.ArticleDetailsBean;
import com.brisario.teacher.modle.CommentBean;
import com.brisario.teacher.modle.ResultBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TouristLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.brisario.teacher.utils.KeyboardUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

/**
 * article stays null until the first detail response arrives, and every handler that reads it is
 * attached only inside bindArticleViews, after article has been set.
 */
public class ArticleDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titlename)
    public TextView tv_titlename;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;

    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;

    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    @BindView(R.id.iv_top)
    public ImageView ivTop;

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.iv_favorit)
    public ImageView ivFavorit;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;
    @BindView(R.id.ll_collection)
    public LinearLayout llCollection;
    @BindView(R.id.iv_giveup)
    public ImageView ivGiveup;
    @BindView(R.id.tv_giveup)
    public TextView tvGiveup;
    @BindView(R.id.ll_giveup)
    public LinearLayout llGiveup;
    @BindView(R.id.iv_botom)
    public ImageView ivBotom;
    @BindView(R.id.rl_botom)
    public LinearLayout rlBotom;
    @BindView(R.id.myScrollview)
    public MyScrollView myScrollview;

    /**
     * Read from the "articleId" extra in onCreate, defaulting to 0, and sent with every article,
     * comment, favorite and like request.
     */
    private long articleId;//文章id
    /**
     * Data from the last successful detail response; null before it arrives and replaced on every
     * resume. Its favorited and giveLiked flags are flipped locally after user actions.
     */
    private ArticleDetailsBean.DataBean article;
    private CommentAdapter commentAdapter;
    /**
     * Rows shown by the comment adapter; replaced by each page-one load and appended to in place
     * by loadMoreComments.
     */
    private List<CommentBean.DataBean.ListBean> comments;

    /**
     * Next page for load-more. It starts at 2 because loadCommentsPage always fetches page 1, is
     * reset to 2 after each page-one load, and grows by one per non-empty extra page; after pages
     * 2 and 3 arrive it is 4.
     */
    private int page = 2;
    /**
     * Like count kept locally so onGiveUpClick can step it up or down without waiting for the
     * server; seeded from the article in bindArticleViews.
     */
    private int giveUpCount;

    @BindView(R.id.iv_send)
    public ImageView ivSend;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.rl_input)
    public RelativeLayout rlInput;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;

    /**
     * Read from the "fromType" extra, default 0; any non-zero value makes back navigation open
     * TestInformationActivity before finishing.
     */
    private int fromType;//0=直接返回，其他=跳转到资料页面


    /*提交评论*/
    private void submitComment(String content1) {
        // The body is a JSON object holding the comment text and the article id, posted through
        // HttpRequests.post.
        Map<String, Object> map = new HashMap<>();
        map.put("comment", content1);
        map.put("articleId", articleId);
        String json = new Gson().toJson(map);
        PostRequest<String> post = HttpRequests.post(ApiUrls.articleCommentUrl(), json);
        post.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = new Gson().fromJson(response.body(), ResultBean.class);
                if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                    ResultBean.DataBean result = resultBean.getData();
                    if (result.isResult()) {
                        // Analytics only; it reads article, which is non-null because the send
                        // handler is attached only after the article loads.
                        GrowingIOUtil.ksbd_submitComent(article.getEnrollStatus(), article.getExamType(), "" + article.getId());

                        // Only when the server flags the result true: clears the input, rewrites
                        // the counter from the returned commentNumber, hides the keyboard and
                        // reloads page one so the new comment shows.
                        etInput.setText("");
                        if (result.getCommentNumber() == 0) {
                            tvComment.setText("评论");
                        } else {
                            String comment;
                            // Counter rule: "评论" for zero, the plain number up to 10000, and from
                            // 10001 on the value divided by 10000.0 through NumCalutil.div with
                            // scale 1 plus a "w" suffix. So 9999 prints "9999", while 10001 goes
                            // through the division. Views, likes and the article comment count use
                            // the same rule.
                            if (result.getCommentNumber() < 10001) {
                                comment = "" + result.getCommentNumber();
                            } else {
                                comment = NumCalutil.div(result.getCommentNumber(), 10000.0, 1) + "w";
                            }
                            tvComment.setText(comment);
                        }
                        //刷新评论
                        hideSoftInput(etInput);
                        loadCommentsPage(); //添加刷新列表
                    }
                } else {
                    // A non-200 code or null data shows the server message; a 200 whose result is
                    // false changes nothing.
                    showToast(resultBean.getMsg());
                }
            }
        });
    }

    /*收藏文章*/
    private void collectArticle() {
        // Favoriting is a GET with articleId; cancelCollect removes it with a DELETE to the same
        // URL.
        HttpParams params = new HttpParams();
        params.put("articleId", articleId);
        GetRequest<String> get = HttpRequests.get(ApiUrls.articleFavoriteUrl(), params);
        get.tag(this).execute(new JsonCallback(ArticleDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = new Gson().fromJson(response.body(), ResultBean.class);
                if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                    ResultBean.DataBean result = resultBean.getData();
                    if (result.isResult()) {
                        GrowingIOUtil.ksbd_collectSuccess(article.getEnrollStatus(), article.getExamType(), "" + article.getId());
                        showToast("收藏成功");
                        // On success the filled icon is set and the local flag is flipped rather
                        // than set to true. onCollectClick calls this only while the flag is
                        // false, so the flip ends at true.
                        ivFavorit.setBackgroundResource(R.drawable.article_collection1);
                        article.setFavorited(!article.isFavorited());
                    }
                } else {
                    showToast(resultBean.getMsg());
                }
            }
        });
    }

    /**
     * Callback for the share panel. It holds the activity weakly so a pending share result does
     * not keep the activity alive, and each toast uses mActivity.get() as its context.
     */
    public static class ShareListener implements UMShareListener {
        private WeakReference<ArticleDetailsActivity> mActivity;

        private ShareListener(ArticleDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void onStart(SHARE_MEDIA platform) {
        }

        public void onResult(SHARE_MEDIA platform) {
            // Matches by enum name. A save to that target gets its own toast; otherwise the
            // success toast is skipped for the platforms listed in the condition, such as MORE,
            // SMS and EMAIL.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(this.mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(this.mActivity.get(), " 分享成功啦", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult. The failure toast and the logged throwable
            // message appear only for platforms outside it.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(this.mActivity.get(), " 分享失败啦", Toast.LENGTH_SHORT)
                        .show();
                if (t != null) {
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        public void onCancel(SHARE_MEDIA platform) {
            // Cancel always toasts, whatever the platform.
            Toast.makeText(this.mActivity.get(), " 分享取消了", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /*软键盘隐藏*/
    private void hideSoftInput(EditText editText) {
        // Hides the keyboard through the edit text's window token; the keyboard listener set in
        // bindArticleViews then hides the input bar.
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Makes the field focusable in touch mode and requests focus before asking for the keyboard,
     * because showSoftInput targets the focused view.
     */
    private void openSoftInput(final EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra behaviour; once it appears, the keyboard
        // listener shows the input bar.
        inputManager.showSoftInput(editText, 0);
    }

    /*评论列表*/
    private void setupCommentList() {
        // Nested scrolling is off so the list moves with the outer MyScrollView instead of
        // scrolling on its own.
        rlList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlList.setLayoutManager(layoutManager);
        // A new adapter is built on every page-one load and given the current comments list.
        commentAdapter = new CommentAdapter(R.layout.item_article_comment, comments);
        rlList.setAdapter(commentAdapter);
        // Clicks on child views in a row go to onCommentItemClick with the row position.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentItemClick(adapter, view, position));

        // Load-more is attached only when the first page has at least 10 rows. With fewer, say 7,
        // the list counts as complete and loadMoreComments is never triggered.
        if (comments.size() < 10) {
            return;
        }
        commentAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // The adapter calls loadMoreComments when rlList scrolls to the end.
        commentAdapter.setOnLoadMoreListener(() -> loadMoreComments(), rlList);
    }

    /*刷新评论文章*/
    private void refreshCommentCount(long commentId) {
        // Sends the comment id as a GET to ApiUrls.articleCommentDeleteUrl(). On a true result it
        // updates the counter from commentNumber, using the same rule as submitComment, and
        // reloads page one.
        HttpParams params = new HttpParams();
        params.put("commentId", commentId);
        GetRequest<String> get = HttpRequests.get(ApiUrls.articleCommentDeleteUrl(), params);
        get.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = new Gson().fromJson(response.body(), ResultBean.class);
                if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                    ResultBean.DataBean result = resultBean.getData();
                    if (result.isResult()) {
                        if (result.getCommentNumber() == 0) {
                            tvComment.setText("评论");
                        } else {
                            String comment;
                            if (result.getCommentNumber() < 10001) {
                                comment = "" + result.getCommentNumber();
                            } else {
                                comment = NumCalutil.div(result.getCommentNumber(), 10000.0, 1) + "w";
                            }
                            tvComment.setText(comment);
                        }
                        //刷新评论
                        loadCommentsPage(); //添加刷新列表
                    }
                } else {
                    showToast(resultBean.getMsg());
                }
            }
        });

    }

    /*(取消)点赞接口*/
    private void toggleLike(int type) {
        // Type 0 likes with a GET; any other value unlikes with a DELETE to the same URL. Both
        // only log the response body, because onGiveUpClick has already updated the icon and
        // count.
        if (type == 0) {
            HttpParams params = new HttpParams();
            params.put("articleId", articleId);
            GetRequest<String> get = HttpRequests.get(ApiUrls.articleGiveLikeUrl(), params);
            get.tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("点赞--", response.body());

                }
            });
        } else {
            HttpParams params = new HttpParams();
            params.put("articleId", articleId);
            DeleteRequest<String> delete = HttpRequests.delete(ApiUrls.articleGiveLikeUrl(), params);
            delete.tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("取消点赞--", response.body());
                }
            });

        }

    }

    /*取消收藏*/
    private void cancelCollect() {
        // Mirrors collectArticle with a DELETE. On success it sets the empty icon and flips the
        // local flag back.
        HttpParams params = new HttpParams();
        params.put("articleId", articleId);
        DeleteRequest<String> delete = HttpRequests.delete(ApiUrls.articleFavoriteUrl(), params);
        delete.tag(this).execute(new JsonCallback(ArticleDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = new Gson().fromJson(response.body(), ResultBean.class);
                if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                    ResultBean.DataBean result = resultBean.getData();
                    if (result.isResult()) {
                        showToast("取消收藏");
                        ivFavorit.setBackgroundResource(R.drawable.article_collection);
                        article.setFavorited(!article.isFavorited());
                    }
                } else {
                    showToast(resultBean.getMsg());
                }
            }
        });
    }

    //评论
    private void loadCommentsPage() {
        // Always requests page 1, whatever page load-more has reached.
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("articleId", articleId);
        GetRequest<String> get = HttpRequests.get(ApiUrls.articleCommentListUrl(), params);
        get.tag(this).execute(new JsonCallback(ArticleDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("聊天列表--", response.body());
                CommentBean commentBean = new Gson().fromJson(response.body(), CommentBean.class);
                if (commentBean.getCode() == 200) {
                    if (commentBean.getData() != null) {
                        // The response list replaces the field, so rows from earlier pages are
                        // dropped.
                        comments = commentBean.getData().getList();
                        if (comments != null && !comments.isEmpty()) {
                            rlList.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            // Resets paging so the next load-more asks for page 2.
                            page = 2;
                            setupCommentList();
                        } else {
                            // A null or empty list shows the empty text instead of the list; null
                            // data leaves both views unchanged.
                            rlList.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToast(commentBean.getMsg());
                }
            }
        });
    }


    //评论加载
    private void loadMoreComments() {
        // Requests the current page; page advances only when that page returns rows.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("articleId", articleId);
        GetRequest<String> get = HttpRequests.get(ApiUrls.articleCommentListUrl(), params);
        get.tag(this).execute(new JsonCallback(ArticleDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("聊天列表更多--", response.body());
                CommentBean commentBean = new Gson().fromJson(response.body(), CommentBean.class);
                if (commentBean.getCode() == 200) {
                    if (commentBean.getData() != null) {
                        List<CommentBean.DataBean.ListBean> listBeans = commentBean.getData().getList();
                        if (listBeans != null && !listBeans.isEmpty()) {
                            // Appends the new rows in place, redraws the adapter and reports
                            // completion so the adapter can ask for the following page later.
                            page += 1;
                            comments.addAll(listBeans);
                            commentAdapter.notifyDataSetChanged();
                            commentAdapter.loadMoreComplete();
                        } else {
                            // A null or empty page tells the adapter there is nothing more to
                            // load, which stops further calls.
                            commentAdapter.loadMoreEnd();
                        }
                    } else {
                        // Null data and a non-200 code both mark this load as failed, so the
                        // adapter can offer a retry.
                        commentAdapter.loadMoreFail();
                    }
                } else {
                    commentAdapter.loadMoreFail();
                    showToast(commentBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors also mark failure, after the base callback's own error handling.
                super.onError(response);
                commentAdapter.loadMoreFail();
            }
        });


    }

    //文章
    private void loadArticle() {
        HttpParams params = new HttpParams();
        params.put("articleId", articleId);
        GetRequest<String> get = HttpRequests.get(ApiUrls.articleDetailUrl(), params);
        get.tag(this).execute(new JsonCallback(ArticleDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("文章详情--", response.body());
                ArticleDetailsBean detailsBean = new Gson().fromJson(response.body(), ArticleDetailsBean.class);
                if (detailsBean.getCode() == 200) {
                    if (detailsBean.getData() != null) {
                        // Replaced on every resume, so bindArticleViews and the comment reload run
                        // again each time.
                        article = detailsBean.getData();

                        GrowingIOUtil.ksbd_emptyListPageView(article.getEnrollStatus(), article.getExamType(), "" + article.getId());

                        bindArticleViews();

                        // Comments are requested only after a successful article load; if that
                        // load fails, the comment list is not fetched.
                        loadCommentsPage();
                    }
                } else {
                    showToast(detailsBean.getMsg());
                }
            }
        });
    }

    /**
     * Shows the back arrow and routes its taps through onBackClick.
     */
    private void initBackButton() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Fills every article view from article and re-attaches the click handlers. Each set*Listener
     * call keeps only one listener, so repeated runs replace handlers rather than stack them. Null
     * or empty text fields leave the previous text in place.
     */
    private void bindArticleViews() {
        // 标题
        if (!TextUtils.isEmpty(article.getTitle())) {
            tv_titlename.setText(article.getTitle());
        }

        // 编辑信息
        if (article.getEditor() != null) {
            ArticleDetailsBean.DataBean.EditorBean editor = article.getEditor();
            // Image loads are skipped once the activity is finishing or destroyed, because the
            // response can arrive after the user has left and Glide rejects a destroyed activity.
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(editor.getAvator()).circleCrop().into(ivPic);
            }
            if (!TextUtils.isEmpty(editor.getName())) {
                tvNickname.setText(editor.getName());
            }
            if (!TextUtils.isEmpty(editor.getRemark())) {
                tvRemark.setText(editor.getRemark());
            }
        }

        // 推荐广告
        List<ArticleDetailsBean.DataBean.RecommendsBean> recommends = article.getRecommends();
        // With no recommendations, both promotion images are hidden.
        if (recommends == null || recommends.isEmpty()) {
            ivTop.setVisibility(View.GONE);
            ivBotom.setVisibility(View.GONE);
        } else {
            // 顶部广告
            ArticleDetailsBean.DataBean.RecommendsBean topAd = null;
            // The top slot takes the first recommendation whose local is 1; later matches are
            // ignored.
            for (ArticleDetailsBean.DataBean.RecommendsBean recommendsBean : recommends) {
                if (recommendsBean.getLocal() == 1) {
                    topAd = recommendsBean;
                    break;
                }
            }
            if (topAd == null) {
                ivTop.setVisibility(View.GONE);
            } else {
                ivTop.setVisibility(View.VISIBLE);

                if (!isFinishing() && !isDestroyed()) {
                    GlideApp.with(this).load(topAd.getImage()).into(ivTop);
                }

                // Copied into an effectively final variable so the lambda can capture it.
                ArticleDetailsBean.DataBean.RecommendsBean finalTop = topAd;
                ivTop.setOnClickListener(view -> onTopAdClick(finalTop, view));
            }
            // 底部广告
            ArticleDetailsBean.DataBean.RecommendsBean botAd = null;
            // The bottom slot uses the first entry whose local is 2; entries with any other local
            // value are not shown.
            for (ArticleDetailsBean.DataBean.RecommendsBean recommendsBean : recommends) {
                if (recommendsBean.getLocal() == 2) {
                    botAd = recommendsBean;
                    break;
                }
            }
            if (botAd == null) {
                ivBotom.setVisibility(View.GONE);
            } else {
                ivBotom.setVisibility(View.VISIBLE);

                if (!isFinishing() && !isDestroyed()) {
                    GlideApp.with(this).load(botAd.getImage()).into(ivBotom);
                }

                ArticleDetailsBean.DataBean.RecommendsBean finalBotom = botAd;
                ivBotom.setOnClickListener(view -> onBottomAdClick(finalBotom, view));
            }
        }


        // 文章内容
        if (webView != null && !TextUtils.isEmpty(article.getContentUrl())) {
            // Reached only while webView still exists, since onDestroy nulls it, and only when the
            // article has a content URL.
            WebView webViewLoading = webView;
            String urlLoading = article.getContentUrl();
            webViewLoading.loadUrl( urlLoading);
            // Reports the load to analytics after starting it.
            SensorsDataAutoTrackHelper.loadUrl2(webViewLoading, urlLoading);
        }

        // 浏览量
        String visitorTimes;
        // View counts use the same threshold: up to 10000 the raw number, from 10001 on the
        // NumCalutil.div value with "w".
        if (article.getVisitorTimes() < 10001) {
            visitorTimes = "" + article.getVisitorTimes();
        } else {
            visitorTimes = NumCalutil.div(article.getVisitorTimes(), 10000.0, 1) + "w";
        }
        tvNum.setText(visitorTimes + "次浏览");

        // 推荐语
        if (!TextUtils.isEmpty(article.getRecommendsNotice())) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(article.getRecommendsNotice());
        } else {
            tvDes.setVisibility(View.GONE);
        }

        // 评论条数
        if (article.getCommentTimes() == 0) {
            // Zero comments shows the label instead of a number.
            tvComment.setText("评论");
        } else {
            String comment;
            if (article.getCommentTimes() < 10001) {
                comment = "" + article.getCommentTimes();
            } else {
                comment = NumCalutil.div(article.getCommentTimes(), 10000.0, 1) + "w";
            }
            tvComment.setText(comment);
        }

        //评论栏目 点击事件
        llComment.setOnClickListener(this::scrollToComments);

        // 收藏
        if (article.isFavorited()) {
            // The icon mirrors the server flag that onCollectClick later reads.
            ivFavorit.setBackgroundResource(R.drawable.article_collection1); //已收藏
        } else {
            ivFavorit.setBackgroundResource(R.drawable.article_collection); //未收藏
        }
        // 收藏点击事件
        llCollection.setOnClickListener(this::onCollectClick);

        // 点赞
        if (article.isGiveLiked()) {
            ivGiveup.setBackgroundResource(R.drawable.article_giveup1);
        } else {
            ivGiveup.setBackgroundResource(R.drawable.article_giveup);
        }
        // Zero or negative like counts show the label "点赞" instead of a number.
        if (article.getGiveLikeTimes() > 0) {
            String giveLikeTimes;
            if (article.getGiveLikeTimes() < 10001) {
                giveLikeTimes = "" + article.getGiveLikeTimes();
            } else {
                giveLikeTimes = NumCalutil.div(article.getGiveLikeTimes(), 10000.0, 1) + "w";
            }
            tvGiveup.setText(giveLikeTimes);
        } else {
            tvGiveup.setText("点赞");
        }
        // Seeds the local counter that onGiveUpClick adjusts.
        giveUpCount = article.getGiveLikeTimes();
        // 点赞点击事件
        llGiveup.setOnClickListener(this::onGiveUpClick);

        // 编辑点击事件
        tvEdit.setOnClickListener(this::onEditClick);
        // 发送点击事件
        ivSend.setOnClickListener(this::onSendClick);
        // 文本框点击事件
        rlInput.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        // 软键盘弹出监听
        KeyboardUtil.setListener(this, new KeyboardUtil.KeyboardListener() {
            // The input bar follows the keyboard: hidden when it closes and shown when it opens,
            // so it is visible only while typing.
            @Override
            public void onKeyboardHidden(int height) {
                LogUtils.i("===软键盘隐藏");
                rlInput.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown(int height) {
                LogUtils.i("===软键盘弹出");
                rlInput.setVisibility(View.VISIBLE);
            }
        });

        // 注册分享点击事件
        llShare.setOnClickListener(this::onShareClick);
    }

    /**
     * Any child click in a comment row sends that row's commentId to refreshCommentCount;
     * antiShake drops repeated taps.
     */
    private void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }

        refreshCommentCount(comments.get(position).getCommentId());
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // When antiShake.check() returns true the tap is dropped but still passed to analytics;
        // every guarded handler below follows this pattern.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Follows the same rule as onBackPressed.
        if (fromType == 0) {
            finish();
        } else {
            startActivity(new Intent(this, TestInformationActivity.class));
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTopAdClick(final ArticleDetailsBean.DataBean.RecommendsBean finalTop, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // isGroup 1 opens SubCourseActivity with "goodsGroupId", and 2 opens GuiGeChangeActivity
        // with "guigeGoodsId". Any other value opens CourseDetailsActivity when scenes is 1,
        // otherwise OffLineCourseDetailsActivity, both with "courseId". Every branch passes
        // getGoodsId.
        if (finalTop.getIsGroup() == 1) {
            Intent intent = new Intent(ArticleDetailsActivity.this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", finalTop.getGoodsId());
            startActivity(intent);
        } else if (finalTop.getIsGroup() == 2) {
            Intent intent = new Intent(ArticleDetailsActivity.this, GuiGeChangeActivity.class);
            intent.putExtra("guigeGoodsId", finalTop.getGoodsId());
            startActivity(intent);
        } else {
            if (finalTop.getScenes() == 1) {
                Intent intent = new Intent(ArticleDetailsActivity.this, CourseDetailsActivity.class);
                intent.putExtra("courseId", finalTop.getGoodsId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(ArticleDetailsActivity.this, OffLineCourseDetailsActivity.class);
                intent.putExtra("courseId", finalTop.getGoodsId());
                startActivity(intent);
            }
        }
        // 埋点
        SensorsDataUtils.kqCommodityClick(String.valueOf(finalTop.getGoodsId()), "顶部广告");

        // Reads article, which is set because this handler is attached only in bindArticleViews.
        GrowingIOUtil.ksbd_clickTopCourseImage(article.getEnrollStatus(), article.getExamType(), "" + article.getId(), "" + finalTop.getGoodsId());

        TouristLog.action("COURSE_DETAIL");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBottomAdClick(final ArticleDetailsBean.DataBean.RecommendsBean finalBotom, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Same routing as onTopAdClick; only the analytics calls and labels differ.
        if (finalBotom.getIsGroup() == 1) {
            Intent intent = new Intent(ArticleDetailsActivity.this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", finalBotom.getGoodsId());
            startActivity(intent);
        } else if (finalBotom.getIsGroup() == 2) {
            Intent intent = new Intent(ArticleDetailsActivity.this, GuiGeChangeActivity.class);
            intent.putExtra("guigeGoodsId", finalBotom.getGoodsId());
            startActivity(intent);
        } else {
            if (finalBotom.getScenes() == 1) {
                Intent intent = new Intent(ArticleDetailsActivity.this, CourseDetailsActivity.class);
                intent.putExtra("courseId", finalBotom.getGoodsId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(ArticleDetailsActivity.this, OffLineCourseDetailsActivity.class);
                intent.putExtra("courseId", finalBotom.getGoodsId());
                startActivity(intent);
            }
        }
        // 埋点
        SensorsDataUtils.kqCommodityClick(String.valueOf(finalBotom.getGoodsId()), "底部广告");

        GrowingIOUtil.ksbd_clickBottomCourseImage(article.getEnrollStatus(), article.getExamType(), "" + article.getId(), "" + finalBotom.getGoodsId());

        TouristLog.action("COURSE_DETAIL");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void scrollToComments(View v) {
        // Scrolls the outer view to the comment header's top offset, which getTop measures within
        // the header's parent.
        myScrollview.scrollTo(0, tvMessage.getTop());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Chooses between adding and removing by the local favorited flag, which collectArticle and
     * cancelCollect flip on success.
     */
    @SensorsDataInstrumented
    private void onCollectClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //先判断判断是否已经收藏
        if (!article.isFavorited()) {
            //如果没有收藏  调收藏接口
            collectArticle();
        } else {
            //已收藏---调取消收藏接口
            cancelCollect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGiveUpClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivGiveup, "scaleY", 1f, 1.3f, 1f);
        // Scales the like icon up to 1.3 and back on both axes together over 500 ms.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivGiveup, "scaleX", 1f, 1.3f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(animator2).with(animator1);
        set.setDuration(500);
        set.start();
        // Optimistic update: the icon and count change before the request, and toggleLike's
        // response never rolls them back.
        if (article.isGiveLiked()) {
            //已点赞---取消点赞
            ivGiveup.setBackgroundResource(R.drawable.article_giveup);
            giveUpCount--;
            toggleLike(1);
        } else {
            //点赞
            ivGiveup.setBackgroundResource(R.drawable.article_giveup1);
            giveUpCount++;
            toggleLike(0);
        }
        // Example: an unliked article with 10000 likes becomes 10001, which is over 10000 and is
        // shown through NumCalutil.div with "w". Unliking at 1 gives 0 and shows "点赞".
        if (giveUpCount <= 0) {
            tvGiveup.setText("点赞");
        } else {
            String content = "" + giveUpCount;
            if (giveUpCount > 10000) {
                content = NumCalutil.div(giveUpCount, 10000.0, 1) + "w";
            }
            tvGiveup.setText(content);
        }
        // Flipped last, because the branch above had to read the old value.
        article.setGiveLiked(!article.isGiveLiked());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEditClick(View v) {
        // Opening the keyboard makes the keyboard listener show the input bar.
        openSoftInput(etInput);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSendClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The text is sent as typed; the field is cleared only after a successful response.
        String content = etInput.getText().toString();
        submitComment(content);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Sharing needs a share block whose four fields are all non-empty; otherwise a toast
        // reports it.
        if (article.getShare() != null && !TextUtils.isEmpty(article.getShare().getFirstTitle())
                && !TextUtils.isEmpty(article.getShare().getSecondTitle())
                && !TextUtils.isEmpty(article.getShare().getImage())
                && !TextUtils.isEmpty(article.getShare().getUrl())) {
            // Only WeChat, WeChat Moments, QQ and QZone appear in the panel.
            final SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
            final ArticleDetailsBean.DataBean.ShareBean bean = article.getShare();

            UMImage image = new UMImage(this, bean.getImage());
            UMWeb web = new UMWeb(bean.getUrl());
            web.setTitle(bean.getFirstTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(bean.getSecondTitle());//描述

            // Opens the share panel with a web card built from title, thumbnail and description;
            // results reach ShareListener.
            new ShareAction(this)
                    .setDisplayList(shareMedias)
                    .setCallback(new ShareListener(ArticleDetailsActivity.this))
                    .withMedia(web)
                    .open();

            GrowingIOUtil.ksbd_clickShare(article.getEnrollStatus(), article.getExamType(), "" + article.getId());
        } else {
            showToast("share对象或者字段为null");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so it can finish platform callbacks that return through
        // activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // fromType 0 simply closes; any other value starts TestInformationActivity first.
        if (fromType == 0) {
            finish();
        } else {
            startActivity(new Intent(this, TestInformationActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        ButterKnife.bind(this);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        final WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        //支持JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持图片自动加载
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads inside this same WebView and is reported to analytics;
                // returning true marks the URL as handled.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });


        // No request is made in onCreate; loading starts in onResume.
        articleId = getIntent().getLongExtra("articleId", 0);

        fromType = getIntent().getIntExtra("fromType", 0);

        // Attaches the back arrow now, since it does not depend on article data.
        initBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes child views and destroys the WebView, then nulls the field so bindArticleViews
        // skips later content loads; exceptions are only printed.
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the "KqContentView" timer started in onResume, tagging the article id and, once
        // loaded, its title; a failure while building the properties is printed and ignored.
        try {
            //设置 Timer 事件的额外属性(可选)
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("考情干货详情", getClass().getName(), lastScreenUrl);
            properties.put("content_id", String.valueOf(articleId));
            // article can still be null if the detail response has not arrived before the first
            // pause.
            if (article != null && !TextUtils.isEmpty(article.getTitle())) {
                properties.put("content_name", article.getTitle());
            }
            //打点代码
            SensorsDataUtils.trackTimerEnd("KqContentView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including returns from course pages or the share panel, so the
        // article, counters and comment page one are fetched again each time.
        loadArticle();

        //启动计时事件
        SensorsDataUtils.trackTimerStart("KqContentView");
    }
}
