/*
 * Shows the home screen for a visitor who has not signed in, built from the exam type, period,
 * province and city ids saved in SharedPreferences. onCreate clears the session headers and then
 * fires independent requests for open classes, articles, question subjects, push tags and a course
 * promotion dialog; each callback fills or hides its own section. The province, city and examType
 * fields feed the request filters and are reloaded when a "游客选择" MainMessage arrives on EventBus.
 * Almost every tap sends the visitor to OauthTouristLoginActivity, and onResume leaves for
 * MainActivity once no tourist id is stored.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.EventBusMes.HttpIntercep401;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.TouristQuestionViewHolder;
import com.brisario.teacher.adapter.ArticleAdapter;
import com.brisario.teacher.adapter.HomeClassesTagAdapter;
import com.brisario.teacher.adapter.OpenclassAdapter;
import com.brisario.teacher.modle.ArticleBean;
import com.brisario.teacher.modle.JoinWXGroupBean;
import com.brisario.teacher.modle.NewOpenClassBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TouristQuestionbean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TouristLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.TouristLoginDialog;

import app.push.notify.PushAliasReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TouristModeActivity extends BaseActivity {

	@BindView(R.id.rl_home_left2)
	public RelativeLayout rlHomeLeft2;
	@BindView(R.id.tv_btn)
	public TextView tvBtn;
	@BindView(R.id.tv_learning_period2)
	public TextView tvLearningPeriod;
	@BindView(R.id.tv_learning_examPeriod)
	public TextView tvLearningExamPeriod;
	@BindView(R.id.banner)
	public ImageView banner;
	@BindView(R.id.tv_information)
	public TextView tvInformation;
	@BindView(R.id.rv_information)
	public RecyclerView rvInformation;
	@BindView(R.id.ll_information)
	public LinearLayout llInformation;
	@BindView(R.id.tv_openclass)
	public TextView tvOpenclass;
	@BindView(R.id.rv_openclass_tag_list)
	public RecyclerView rvOpenclassTagList;
	@BindView(R.id.rv_openclass_list)
	public RecyclerView rvOpenclassList;
	@BindView(R.id.ll_openclass)
	public LinearLayout llOpenclass;
	@BindView(R.id.iv_activity_entrance)
	public ImageView ivActivityEntrance;
	/**
	 * The outer scroll view; its scroll listener, installed in initArticleList, drives article
	 * paging because the nested article list has its own scrolling turned off.
	 */
	@BindView(R.id.mNestedScrollview)
	public MyScrollView mNestedScrollview;
	@BindView(R.id.rl_btn)
	public RelativeLayout rlBtn;
	@BindView(R.id.tv_tourist_gift)
	public TextView tvTouristGift;
	@BindView(R.id.rv_list)
	public RecyclerView rvList;
	
	/**
	 * Rebuilt by initArticleList every time the first article page loads, so it always wraps the
	 * list that was current at that moment.
	 */
	private ArticleAdapter articleAdapter;
	/**
	 * Set from the first page's response and then grown in place by loadMoreArticles; the adapter
	 * holds this same list, which is why addAll followed by notifyDataSetChanged shows the new
	 * rows.
	 */
	private List<ArticleBean.DataBean.ListBean> articleList;
	/**
	 * Next page to request; it starts at 2 because loadArticles always fetches page 1 itself.
	 */
	private int pageNumber = 2;
	/**
	 * Set while a load-more request is in flight so repeated bottom-of-scroll events do not send
	 * duplicate requests for the same page.
	 */
	private boolean isLoadingMore = false;

	/**
	 * Region and exam ids read from SharedPreferences; an empty value or "0" means the filter is
	 * left out of every request below.
	 */
	private String province = "";
	private String city = "";
	private String examType = "";
	/**
	 * Holds at most three open classes in the untagged layout.
	 */
	private List<NewOpenClassBean.DataBean.ListNoTagBean> openClassList;
	private TouristQuestionAdapter questionAdapter;
	/**
	 * Created empty in initQuestionList and then replaced through setNewData when subjects arrive.
	 */
	private List<TouristQuestionbean.DataBean> questionList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tourist_mode);
		setStatusBarColorAndFont(R.color.home_top_bg, true);
		ButterKnife.bind(this);
		// Registration here is paired with the unregister in onDestroy; without it neither the 401
		// handler nor the selection-change handler would receive events.
		EventBus.getDefault().register(this); 
		// The ids must be read before the loaders run, because loadArticles, loadTouristQuestions
		// and loadCourseInfo read these fields to build their filters.
		examType = SharedPreferences.getInstance().getString("examTypeId", "");
		province = SharedPreferences.getInstance().getString("examProvinceId", "");
		city = SharedPreferences.getInstance().getString("examCityId", "");
		tvTouristGift.setText(Html.fromHtml("领取价值<a><font color=\"#FA3232\">69</a>元备考指导资料"));
		// Runs before any request so that every call made below carries empty sessionId and userId
		// headers.
		clearSessionHeaders();
		updateExamInfo();
		// Must come before loadTouristQuestions, whose callback only fills the list if
		// questionAdapter already exists.
		initQuestionList();
		loadOpenClass();
		loadArticles();
		loadTouristQuestions();
		uploadPushTags();
		loadCourseInfo();
		GrowingIOUtil.sendTrack("n_visitor_show");
	}


	@Override 
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onMainEventBus(HttpIntercep401 msg) {
		// An empty body is ignored; otherwise codes 401, 1001 and 1003 send the visitor to the
		// login screen and any other code does nothing here.
		if (!TextUtils.isEmpty(msg.body)) {
			SimpleBean simpleBean = new Gson().fromJson(msg.body, SimpleBean.class);
			if (simpleBean.getCode() == 401 || simpleBean.getCode() == 1001 || simpleBean.getCode() == 1003) {
				openLoginActivity();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A visitor without a stored touristId does not stay in this mode: returning to the screen
		// after that id is cleared goes straight to MainActivity.
		if (TextUtils.isEmpty(SharedPreferences.getInstance().getString("touristId", ""))) {
			goToMainActivity();
		}
	}

	private void updateExamInfo() {
		String examTypeName = SharedPreferences.getInstance().getString("examType", "");
		String examPeriodName = SharedPreferences.getInstance().getString("examPeriod", "");
		// Em dashes in the saved exam type name are shown as plain hyphens, e.g. "A—B" appears as
		// "A-B".
		tvLearningPeriod.setText(examTypeName.replaceAll("—", "-"));
		tvLearningExamPeriod.setText(examPeriodName);
		// Called again on each selection change; setting the listeners again simply replaces the
		// earlier ones.
		rlHomeLeft2.setOnClickListener(this::onSubjectChoiceClick);
		tvBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				openLoginActivity();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		banner.setOnClickListener(this::onBannerClick);
	}


	private void initArticleList() {
		tvInformation.setOnClickListener(this::onInformationClick);
		rvInformation.setNestedScrollingEnabled(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvInformation.setLayoutManager(layoutManager);
		articleAdapter = new ArticleAdapter(R.layout.item_testinformation_article, articleList);
		rvInformation.setAdapter(articleAdapter);
		articleAdapter.setOnItemClickListener(this::onArticleItemClick);
		// With fewer than ten articles, e.g. a first page of 7, no load-more view or scroll
		// listener is installed, so paging never starts.
		if (articleList.size() < 10) return;
		articleAdapter.setLoadMoreView(new SimpleLoadMoreView());
		articleAdapter.setOnLoadMoreListener(
				new BaseQuickAdapter.RequestLoadMoreListener() {
					@Override
					public void onLoadMoreRequested() {
					}
				}, rvInformation);
		mNestedScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
			// Fires only when scrolled exactly to the bottom: with a content height of 3000 and a
			// viewport of 1000, loadMoreArticles runs when scrollY is 2000.
			if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
				loadMoreArticles();
			}
		});
	}


	@SensorsDataInstrumented
	private void onInformationClick(View v) {
		TouristLog.action("ARTICLE_LIST");
		openLoginActivity();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void onArticleItemClick(BaseQuickAdapter adapter, View view, int articlePosition) {
		Intent intent = new Intent(this, ArticleDetailsActivity.class);
		// The position indexes articleList directly, which works because the adapter displays that
		// same list.
		intent.putExtra("articleId", articleList.get(articlePosition).getArticleId());
		startActivity(intent);
		TouristLog.action("ARTICLE_DETAIL");
	}

	private void loadArticles() {
		HashMap<String, Object> map = new HashMap<>();
		// Always page 1; paging past it is handled by loadMoreArticles using pageNumber.
		map.put("page", 1);
		map.put("touristExamType", examType);

		// Province and city are only sent when set to a real id, so "0" and "" both mean no
		// regional filter.
		if (!TextUtils.isEmpty(province) && !province.equals("0")) {
			map.put("province", province);
		}

		if (!TextUtils.isEmpty(city) && !city.equals("0")) {
			map.put("city", city);
		}

		HttpRequests.postJson(ApiUrls.articleListUrl(), new Gson().toJson(map))
				.tag(this)
				.execute(new JsonCallback(this) {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.i("文章列表--", response.body());
						ArticleBean bean = new Gson().fromJson(response.body(), ArticleBean.class);
						if (bean.getCode() == 200) {
							// A fresh first page resets paging, so the next scroll to the bottom
							// asks for page 2 again.
							pageNumber = 2;
							if (bean.getData() != null) {
								ArticleBean.DataBean dataBean = bean.getData();
								// An empty or missing list hides the whole article section instead
								// of showing an empty list.
								if (dataBean.getList() != null && !dataBean.getList().isEmpty()) {
									llInformation.setVisibility(View.VISIBLE);
									rvInformation.setVisibility(View.VISIBLE);
									articleList = dataBean.getList();
									initArticleList();
								} else {
									llInformation.setVisibility(View.GONE);
									rvInformation.setVisibility(View.GONE);
								}
							}
						} else {
							showToast(bean.getMsg());
						}
					}
				});

	}
	private void loadMoreArticles() {
		// Skips the call while a previous page is still loading; the flag is cleared in onFinish.
		if (isLoadingMore) {
			return;
		}
		isLoadingMore = true;
		HashMap<String, Object> map = new HashMap<>();
		map.put("page", pageNumber);
		map.put("touristExamType", examType);

		if (!TextUtils.isEmpty(province) && !province.equals("0")) {
			map.put("province", province);
		}

		if (!TextUtils.isEmpty(city) && !city.equals("0")) {
			map.put("city", city);
		}

		HttpRequests.postJson(ApiUrls.articleListUrl(), new Gson().toJson(map))
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onFinish() {
						super.onFinish();
						// onFinish runs after both success and error, so a failed request still
						// re-enables paging.
						isLoadingMore = false;
					}

					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.i("文章列表加载更多--", response.body());
						ArticleBean bean = new Gson().fromJson(response.body(), ArticleBean.class);

						if (bean.getCode() == 200) {
							if (bean.getData() != null) {
								ArticleBean.DataBean dataBean = bean.getData();
								if (dataBean.getList() != null && !dataBean.getList().isEmpty()) {
									// The page counter only advances when items came back; an
									// empty page calls loadMoreEnd and the counter stays where it
									// is.
									pageNumber++;
									List<ArticleBean.DataBean.ListBean> list = dataBean.getList();
									articleList.addAll(list);
									articleAdapter.notifyDataSetChanged();
									articleAdapter.loadMoreComplete();
								} else {
									articleAdapter.loadMoreEnd();
								}
							}
						} else {
							showToast(bean.getMsg());
						}
					}
				});
	}

	@SensorsDataInstrumented
	private void onSubjectChoiceClick(View view1) {
		// Extra "type" 1 is passed to the subject choice screen.
		Intent intent = new Intent(this, ChoiceOfSubjectsActivity3.class); 
		intent.putExtra("type", 1);
		startActivity(intent);
		SensorsDataAutoTrackHelper.trackViewOnClick(view1);
	}


	@SensorsDataInstrumented
	private void onBannerClick(View view1) {
		TouristLog.action("BANNER");
		openLoginActivity();
		SensorsDataAutoTrackHelper.trackViewOnClick(view1);
	}


	private void loadOpenClass() {
		HttpParams params = new HttpParams();
		// paperType defaults to 0 when it was never stored.
		params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
		params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
		params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));

		HttpRequests.get(ApiUrls.hotCourseUrl(), params)
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.i("公开课--", response.body());
						NewOpenClassBean bean = new Gson().fromJson(response.body(), NewOpenClassBean.class);
						if (bean.getCode() == 200) {
							if (bean.getData() != null) {
								// The tag flag picks between a horizontal tag row, each tag
								// carrying its own class list, and a single untagged list.
								if (bean.getData().isTagFlag()) {
									if (bean.getData().getListForTag() == null || bean.getData().getListForTag().size() <= 0) {
										llOpenclass.setVisibility(View.GONE);
										rvOpenclassTagList.setVisibility(View.GONE);
									} else {
										// Views are checked for null because the callback can
										// arrive when the bindings are no longer usable.
										if (llOpenclass != null && rvOpenclassTagList != null) {
											llOpenclass.setVisibility(View.VISIBLE);
											rvOpenclassTagList.setVisibility(View.VISIBLE);
											List<NewOpenClassBean.DataBean.ListForTagBean> listForTag = bean.getData().getListForTag();
											LinearLayoutManager layoutManager = new LinearLayoutManager(TouristModeActivity.this);
											layoutManager.setOrientation(RecyclerView.HORIZONTAL);
											rvOpenclassTagList.setLayoutManager(layoutManager);
											HomeClassesTagAdapter adapter = new HomeClassesTagAdapter(R.layout.item_home_tag, listForTag);
											rvOpenclassTagList.setAdapter(adapter); 
											adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
												@Override
												public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
													NewOpenClassBean.DataBean.ListForTagBean listForTagBean = listForTag.get(position);
													String tag = listForTagBean.getTag();
													// Marks only the tapped tag as checked and clears
													// the rest, so exactly one tag appears selected
													// after each tap.
													for (NewOpenClassBean.DataBean.ListForTagBean bean : listForTag) {
														if (bean.getTag().equals(tag)) {
															bean.setChecked(true);
														} else {
															bean.setChecked(false);
														}
													}
													adapter.notifyDataSetChanged();
													// A tag with no classes leaves the previously shown
													// class list on screen.
													if (listForTagBean.getList() != null && listForTagBean.getList().size() > 0) {
														List<NewOpenClassBean.DataBean.ListNoTagBean> list = listForTagBean.getList();
														setupOpenClassList(list);
													}
												}
											});
											// The first tag starts selected and its classes are
											// shown without a tap; the list is known to be
											// non-empty in this branch.
											NewOpenClassBean.DataBean.ListForTagBean listForTagBean = listForTag.get(0);
											listForTagBean.setChecked(true);
											if (listForTagBean.getList() != null && listForTagBean.getList().size() > 0) {
												List<NewOpenClassBean.DataBean.ListNoTagBean> list = listForTagBean.getList();
												setupOpenClassList(list);
											}
										}
									}
								} else {
									if (bean.getData().getListNoTag() == null || bean.getData().getListNoTag().size() <= 0) {
										llOpenclass.setVisibility(View.GONE);
										rvOpenclassTagList.setVisibility(View.GONE);
									} else {
										llOpenclass.setVisibility(View.VISIBLE);
										// The tag row stays hidden in untagged mode; only the
										// class list is used.
										rvOpenclassTagList.setVisibility(View.GONE);
										List<NewOpenClassBean.DataBean.ListNoTagBean> listNoTag = bean.getData().getListNoTag();
										if (null != rvOpenclassList) {
											rvOpenclassList.setNestedScrollingEnabled(false);   
											rvOpenclassList.setLayoutManager(new LinearLayoutManager(TouristModeActivity.this));

											// Shows at most three classes: a response of five
											// gives the first three, while two are shown as they
											// are.
											if (listNoTag.size() > 3) {
												openClassList = listNoTag.subList(0, 3);
											} else {
												openClassList = listNoTag;
											}

											OpenclassAdapter adapter = new OpenclassAdapter(R.layout.home_openclass_item, openClassList);
											rvOpenclassList.setAdapter(adapter);
											adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
												@Override
												public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
													onOpenClassItemClick(adapter, view, position);
												}
											});
										}
									}
								}
								// The section header opens login whichever branch filled the list.
								tvOpenclass.setOnClickListener(new View.OnClickListener() {
									@Override
									@SensorsDataInstrumented
									public void onClick(View v) {
										TouristLog.action("COURSE_LIST");
										openLoginActivity();
										SensorsDataAutoTrackHelper.trackViewOnClick(v);
									}
								});
							} else {
								// A missing data object or a code other than 200 hides the open
								// class section.
								llOpenclass.setVisibility(View.GONE);
								rvOpenclassTagList.setVisibility(View.GONE);
							}
						} else {
							llOpenclass.setVisibility(View.GONE);
							rvOpenclassTagList.setVisibility(View.GONE);
						}
					}
				});
	}

	@OnClick({R.id.rl_tourist_zhenti, R.id.rl_tourist_cuoti, R.id.rl_tourist_collection, R.id.rl_tourist_mokao, R.id.iv_activity_entrance, R.id.iv_notice})
	public void onViewClicked(View view) {
		// The five handled ids all open the login screen; any other id falls to the default branch
		// and does nothing.
		switch (view.getId()) {
			case R.id.rl_tourist_collection:
			case R.id.rl_tourist_cuoti:
			case R.id.rl_tourist_mokao:
			case R.id.rl_tourist_zhenti:
			case R.id.iv_notice:
				openLoginActivity();
				break;
			default:
				break;
		}
	}

	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onMainEventBus(MainMessage msg) {
		// A selection change reloads the ids, header text, open classes, articles and subjects;
		// push tags and the course dialog are not requested again.
		if (msg.msg.equals("游客选择")) {
			province = SharedPreferences.getInstance().getString("examProvinceId", "");
			city = SharedPreferences.getInstance().getString("examCityId", "");
			examType = SharedPreferences.getInstance().getString("examTypeId", "");
			updateExamInfo();
			loadOpenClass();
			loadArticles();
			loadTouristQuestions();
		}
	}

	/**
	 * The arguments are not used; any class tap leads to login.
	 */
	private void onOpenClassItemClick(BaseQuickAdapter adapter, View view, int openClassPosition) {
		openLoginActivity();
	}

	private void initQuestionList() {
		// Guards against a missing binding; if rvList is null the adapter stays null and the
		// subject callbacks skip their update.
		if (null != rvList) {
			questionList = new ArrayList<>();
			rvList.setNestedScrollingEnabled(false);   
			rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			questionAdapter = new TouristQuestionAdapter(R.layout.touristquestion_list_item, questionList);
			rvList.setAdapter(questionAdapter);
			rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					// Every item except the last gets a negative right offset of 10dp, so
					// neighbouring cards overlap by that width.
					if (questionAdapter.getData() != null && (parent.getChildAdapterPosition(view) != questionAdapter.getData().size() - 1)) {
						outRect.right = -DeviceUtil.dp2px(TouristModeActivity.this, 10.0F);
					}
				}
			});
			questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					openLoginActivity();
				}
			});
		}

	}


	private void loadTouristQuestions() {
		// paperType 2 uses the question-list endpoint with examPeriodId and examTypeId; any other
		// value, including the default 0, uses the subjects endpoint.
		if (2 == SharedPreferences.getInstance().getInt("paperType", 0)) {
			HttpParams params = new HttpParams();
			params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
			params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
			if (!TextUtils.isEmpty(province) && !province.equals("0")) {
				params.put("provinceId", province);
			}
			if (!TextUtils.isEmpty(city) && !city.equals("0")) {
				params.put("cityId", city);
			}
			HttpRequests.get(ApiUrls.visitorQuestionListUrl(), params)
					.tag(this)
					.execute(new JsonCallback(TouristModeActivity.this) {
						@Override
						public void onSuccess(Response<String> response) {
							LogUtils.i("面试科目名字--", response.body());
							TouristQuestionbean bean = new Gson().fromJson(response.body(), TouristQuestionbean.class);

							if (bean.getCode() == 200) {
								if (bean.getData() != null) {
									List<TouristQuestionbean.DataBean> list = bean.getData();
									// A null list keeps whatever subjects were already displayed.
									if (list == null) {
										return;
									}
									if (questionAdapter != null) {
										questionAdapter.setNewData(list);
									}
								}
							} else {
								showToast(bean.getMsg());
							}
						}
					});
		} else {
			HttpParams params = new HttpParams();
			// This endpoint expects the keys examPeriod and examType, with the same stored id
			// values as the other branch.
			params.put("examPeriod", SharedPreferences.getInstance().getString("examPeriodId", ""));
			params.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
			if (!TextUtils.isEmpty(province) && !province.equals("0")) {
				params.put("provinceId", province);
			}
			if (!TextUtils.isEmpty(city) && !city.equals("0")) {
				params.put("cityId", city);
			}
			HttpRequests.get(ApiUrls.visitorSubjectsUrl(), params)
					.tag(this)
					.execute(new JsonCallback(TouristModeActivity.this) {
						@Override
						public void onSuccess(Response<String> response) {
							LogUtils.i("笔试科目名字--", response.body());
							TouristQuestionbean bean = new Gson().fromJson(response.body(), TouristQuestionbean.class);


							if (bean.getCode() == 200) {
								List<TouristQuestionbean.DataBean> data = bean.getData();
								if (data == null) {
									return;
								}
								if (questionAdapter != null) {
									questionAdapter.setNewData(data);
								}
							} else {
								showToast(bean.getMsg());
							}
						}
					});

		}
	}



	/**
	 * Inner class so it can be built with the question layout; each row shows one subject name.
	 */
	public class TouristQuestionAdapter extends BaseQuickAdapter<TouristQuestionbean.DataBean, TouristQuestionViewHolder> {
		public TouristQuestionAdapter(int layoutResId, @Nullable List<TouristQuestionbean.DataBean> data) {
			super(layoutResId, data);
		}

		@Override
		public void convert(TouristQuestionViewHolder helper, TouristQuestionbean.DataBean item) {
			((TextView) helper.getView(R.id.tv_subject)).setText(item.getSubjectName());
		}
	}

	private void uploadPushTags() {
		// Registration id of this device with the push service, reported along with the tags and
		// alias.
		String registrationID = JPushInterface.getRegistrationID(this);

		List<String> list = new ArrayList<>();
		// Each missing id falls back to "0", e.g. examTypeId "12" gives "exam_type_12" and an
		// unset one gives "exam_type_0".
		list.add("exam_type_" + SharedPreferences.getInstance().getString("examTypeId", "0"));
		list.add("exam_level_" + SharedPreferences.getInstance().getString("examPeriodId", "0"));
		list.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", "0"));
		list.add("district_" + SharedPreferences.getInstance().getString("examCityId", "0"));
		list.add("device_type_1");
		LogUtils.i("---encryptId---", SharedPreferences.getInstance().getString("encryptId", ""));
		// The alias is the MD5 of the stored encryptId, so the raw id is not sent as the alias.
		String aliasCode = MD5Util.getMD5String(SharedPreferences.getInstance().getString("encryptId", ""));
		String touristId = SharedPreferences.getInstance().getString("touristId", "");

		PushAliasReporter.getInstance().reportTouristAlias(aliasCode, list, registrationID, touristId);
	}


	private void clearSessionHeaders() {
		HttpHeaders httpHeaders = new HttpHeaders();
		// Empty values are put in place of the session and user ids for visitor requests.
		httpHeaders.put("sessionId", "");
		httpHeaders.put("userId", "");
		// Adding them as common headers on the shared OkGo instance affects every later request in
		// the app, not only those from this screen.
		OkGo.getInstance()
				.init(AppContext.getInstance())
				.addCommonHeaders(httpHeaders);
	}

	private void openLoginActivity() {
		Intent intent = new Intent(this, OauthTouristLoginActivity.class);
		// Extra "type" 1 is passed to the login screen.
		intent.putExtra("type", 1);
		startActivity(intent);
	}

	/**
	 * 显示入群弹窗
	 */
	private void showJoinGroupDialog(String courseName, double price, String outBtnName) {
		TouristLoginDialog loginDialog = new TouristLoginDialog(this, courseName, price, outBtnName);

		loginDialog.setLoginClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				openLoginActivity();
				GrowingIOUtil.sendTrack("n_visitor_alter_btn_click");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		// The course response may arrive after the screen has closed; showing a dialog on a
		// finishing or destroyed activity would fail, so it is skipped then.
		if (!isFinishing() && !isDestroyed()) {
			loginDialog.show();
			GrowingIOUtil.sendTrack("n_visitor_alter_show");
		}
	}

	private void loadCourseInfo() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
		if (!TextUtils.isEmpty(province) && !province.equals("0")) {
			map.put("provinceId", province);
		}
		if (!TextUtils.isEmpty(city) && !city.equals("0")) {
			map.put("cityId", city);
		}
		HttpRequests.postJson(ApiUrls.touristTeacherInfoUrl(), new Gson().toJson(map))
				.tag(this)
				.execute(new JsonCallback(TouristModeActivity.this) {
					@Override
					public void onSuccess(Response<String> response) {
						JoinWXGroupBean bean = new Gson().fromJson(response.body(), JoinWXGroupBean.class);
						// A null bean is skipped quietly; a non-200 code shows the server message
						// instead of the dialog.
						if (bean != null && bean.getCode() == 200) {

							if (bean.getData() != null) {
								JoinWXGroupBean.DataBean data = bean.getData();
								showJoinGroupDialog(data.getCourseName(), data.getPrice(), data.getOutBtnName());
							}
						} else if (bean != null) {
							showToast(bean.getMsg());
						}
					}
				});
	}

	/**
	 * Builds a new adapter for each call, so switching tags replaces the whole list rather than
	 * updating it.
	 */
	private void setupOpenClassList(List<NewOpenClassBean.DataBean.ListNoTagBean> list) {
		if (null != rvOpenclassList) {
			rvOpenclassList.setNestedScrollingEnabled(false);   
			rvOpenclassList.setLayoutManager(new LinearLayoutManager(TouristModeActivity.this));
			OpenclassAdapter adapter = new OpenclassAdapter(R.layout.home_openclass_item, list);
			rvOpenclassList.setAdapter(adapter);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					onOpenClassItemClick(adapter, view, position);
				}
			});
		}
	}
	private void goToMainActivity() {
		startActivity(new Intent(TouristModeActivity.this, MainActivity.class));
		// Finishing removes this screen from the back stack, so Back does not return to visitor
		// mode.
		finish();
	}

}
