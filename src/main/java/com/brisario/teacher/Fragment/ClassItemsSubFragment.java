/*
 * Shows one question from a numbered sequence and collects photo answers for it. The type label,
 * the "n / total" counter and the HTML body come from the "itemlist", "currentNo" and "size"
 * arguments. Photos come from the camera or the gallery through onActivityResult into selectList.
 * The inner grid adapter shows them and uploads each one as it is bound, storing each returned URL
 * in urlImgList at the same index. The analysis button hands the URLs to the host
 * ClassItemsSubActivity and advances only once every selected image has a non-empty URL. Uploads
 * are tagged with the fragment and cancelled in onDestroyView.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.luck.picture.lib.config.PictureMimeType;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.Activity.ClassItemsSubActivity;
import com.brisario.teacher.Activity.ImageGalleryActivity;
import com.brisario.teacher.Myview.MyTestScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AvatarBean;
import com.brisario.teacher.modle.LocalMediaBean;
import com.brisario.teacher.modle.MyClassItemBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.PictureSelectorUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import html.CenteredImageSpan;
import html.PlainImageGetter;
import html.RichTagHandler;
import html.SingleTapLinkMovement;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.bumptech.glide.request.RequestOptions;

import com.luck.picture.lib.PictureSelector;

public class ClassItemsSubFragment extends Fragment implements View.OnClickListener {
	private TextView titleView;
	private TextView totalView;
	private TextView usedNumView;
	private TextView bodyView;
	private MyClassItemBean.DataBean itemData;
	private int questionType;
	private String subject;
	/**
	 * Option entries of the question as Map.Entry objects, kept sorted by key in initData.
	 */
	private ArrayList optionList;
	private RecyclerView recyclerView;
	private MyTestScrollView scrollView;
	private AntiShake antiShake;
	private RelativeLayout analysisLayout;
	/**
	 * Host activity cast; it stays null unless the host is a ClassItemsSubActivity, and the submit
	 * path in bindQuestion calls it.
	 */
	private ClassItemsSubActivity activity;
	private RichTagHandler tagHandler;
	/**
	 * Caps the photos per question. It is passed to the adapter as maxCount, replacing that
	 * class's default of 9, and limits how many the gallery may add.
	 */
	private int maxSelect = 3;
	/**
	 * Selected photos, shown in grid order; the adapter and urlImgList both index into it by
	 * position.
	 */
	private List<LocalMediaBean> selectList;
	private ImageGridAdapter imageGridAdapter;
	/**
	 * Uploaded URLs aligned by index with selectList; an empty string marks a slot whose upload
	 * has not yet succeeded.
	 */
	private List<String> urlImgList;
	private int totalSize;
	private int currentNo;

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

	public void setCurrentNo(int currentNo) {
		this.currentNo = currentNo;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled; a cancelled pick leaves the selection unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Matches the request code that takePhoto passes to forResult.
				case 188:
					// 图片选择结果回调
					List<LocalMedia> sList = PictureSelector.obtainMultipleResult(data);
					List<LocalMediaBean> localMediaBeans = new ArrayList<>();
					// Copies each library LocalMedia into the app's LocalMediaBean. The mime type
					// is stored both as mime type and as picture type, because the grid click
					// reads getPictureType.
					for (LocalMedia localMedia : sList) {
						LocalMediaBean localMediaBean = new LocalMediaBean();
						localMediaBean.setCutPath(localMedia.getCutPath());
						localMediaBean.setCut(localMedia.isCut());
						localMediaBean.setChecked(localMedia.isChecked());
						localMediaBean.setCompressed(localMedia.isCompressed());
						localMediaBean.setDuration(localMedia.getDuration());
						localMediaBean.setHeight(localMedia.getHeight());
						localMediaBean.setMimeType(localMedia.getMimeType());
						localMediaBean.setNum(localMedia.getNum());
						localMediaBean.setPath(localMedia.getPath());
						localMediaBean.setPictureType(localMedia.getMimeType());
						localMediaBean.setPosition(localMedia.getPosition());
						localMediaBean.setWidth(localMedia.getWidth());
						localMediaBean.setCompressPath(localMedia.getCompressPath());
						localMediaBeans.add(localMediaBean);
					}
					// New picks are appended after the existing ones, so earlier indices and their
					// urlImgList entries keep their positions.
					selectList.addAll(localMediaBeans);
					imageGridAdapter.setData(selectList);
					imageGridAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// Repeated clicks rejected by AntiShake are still reported to analytics before returning.
		if (antiShake.check(view.getId())) {
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		antiShake = new AntiShake();
		// The fragment must be created with these three arguments; getArguments() is dereferenced
		// without a check.
		currentNo = getArguments().getInt("currentNo");
		totalSize = getArguments().getInt("size");
		itemData = (MyClassItemBean.DataBean) getArguments().getSerializable("itemlist");
		View view = inflater.inflate(R.layout.fragment_class_items_sub, container, false);
		analysisLayout = (RelativeLayout) view.findViewById(R.id.tv_analysis);
		titleView = (TextView) view.findViewById(R.id.tv_tittle);
		usedNumView = (TextView) view.findViewById(R.id.tv_usednum);
		totalView = (TextView) view.findViewById(R.id.tv_total);
		bodyView = (TextView) view.findViewById(R.id.tv_body);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
		scrollView = (MyTestScrollView) view.findViewById(R.id.myScrollview);
		// Scrolling is posted so it runs after layout, which leaves each question opened at its
		// top.
		scrollView.post(new Runnable() {
			public void run() {
				scrollView.scrollTo(0, 0);
			}

		});
		if (getActivity() instanceof ClassItemsSubActivity) {
			activity = (ClassItemsSubActivity) getActivity();
		}
		tagHandler = new RichTagHandler();
		initData();
		return view;
	}

	private void initData() {
		selectList = itemData.getSelectList();
		urlImgList = itemData.getUrlImgList();
		questionType = itemData.getQuestionType();
		// Raw newlines are turned into <br> because Html.fromHtml treats plain newlines as
		// whitespace.
		subject = itemData.getSubject().replace("\n", "<br>");
		Map options = itemData.getOptions();
		optionList = new ArrayList(options.entrySet());
		// 选项按键名升序排列
		Collections.sort(optionList, (o1, o2) -> ((String) ((Map.Entry) o1).getKey()).compareTo((String) ((Map.Entry) o2).getKey()));
		// Binding must come after the fields above are filled, because bindQuestion and
		// initImageGrid read subject, selectList and urlImgList.
		bindQuestion();
		initImageGrid();
	}

	private void initImageGrid() {
		// Four columns per row; the declared LinearLayoutManager type only exposes setOrientation.
		final LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		imageGridAdapter = new ImageGridAdapter(getActivity(), addPicClickListener);
		imageGridAdapter.setData(selectList);
		imageGridAdapter.setMaxCount(maxSelect);
		recyclerView.setAdapter(imageGridAdapter);
		imageGridAdapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				// Guards against a click arriving while the selection is empty.
				if (selectList.size() > 0) {
					LocalMediaBean media = selectList.get(position);
					String pictureType = media.getPictureType();
					int mediaType = PictureMimeType.getMimeType(pictureType);
					// Only the media type 1 branch acts, opening the single tapped path in the
					// gallery activity; other types do nothing.
					switch (mediaType) {
						case 1:
							// 预览图片
							List<String> list = new ArrayList<>();
							String photoUrl = media.getPath();
							list.add(photoUrl);
							Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
							intent.putStringArrayListExtra("images", (ArrayList<String>) list);
							startActivity(intent);
							break;

					}
				}
			}
		});
	}

	private void bindQuestion() {
		String questionTypebody = "";
		// Maps the numeric question type to its label, for example 3 gives the multiple-choice
		// label; unknown values leave the title empty.
		switch (questionType) {
			case 1:
				questionTypebody += "单选题";
				break;
			case 2:
				questionTypebody += "填空题";
				break;
			case 3:
				questionTypebody += "多选题";
				break;
			case 4:
				questionTypebody += "判断题";
				break;
			case 5:
				questionTypebody += "材料分析";
				break;
			case 6:
				questionTypebody += "简答题";
				break;
			case 7:
				questionTypebody += "作文题";
				break;
			case 8:
				questionTypebody += "名词解释";
				break;
			case 9:
				questionTypebody += "案例分析";
				break;
			case 10:
				questionTypebody += "论述题";
				break;
			case 11:
				questionTypebody += "公文改错";
				break;
			case 12:
				questionTypebody += "活动设计";
				break;
			case 13:
				questionTypebody += "教学设计";
				break;
			case 14:
				questionTypebody += "写作题";
				break;
			case 15:
				questionTypebody += "辨析题";
				break;
			default:
				break;
		}
		titleView.setText(questionTypebody);
		// currentNo is zero-based, so currentNo 0 and totalSize 5 display "1" and " / 5".
		usedNumView.setText((currentNo + 1) + "");
		totalView.setText(" / " + totalSize);

		// The body is rendered as HTML with images re-centred, and links respond to a single tap.
		bodyView.setText(buildSpannedText(subject, bodyView));
		bodyView.setMovementMethod(SingleTapLinkMovement.getInstance());

		analysisLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (antiShake.check(v.getId())) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				//有图片，并且已经全部上传成功
				LogUtils.i("urlImgList=======" + urlImgList.size());
				// Three cases: URLs present submits only if fully uploaded, nothing selected opens
				// the chooser, and selected-but-not-uploaded shows the uploading toast.
				if (urlImgList.size() > 0) {
					// Equal sizes plus no "" entry means every selected photo has an uploaded URL.
					if (urlImgList.size() == selectList.size() && !urlImgList.contains("")) {
						activity.setQuestionImages(urlImgList, selectList);
						// toString of a list gives "[a, b]"; the substring strips the brackets, so
						// the recorded answer is "a, b".
						activity.recordAnswer(urlImgList.toString().substring(1, urlImgList.toString().length() - 1), 3);
						// goNext is delayed 100 ms so it runs after recordAnswer and
						// setQuestionImages on the next main-thread turn.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								activity.goNext(true);
							}
						}, 100);
					} else {
						Toast.makeText(getActivity(), "图片正在上传中", Toast.LENGTH_SHORT).show();
					}
				} else if (urlImgList.size() == 0 && selectList.size() == 0) {
					//没有图片
					showPhotoChooseDialog();
				} else {
					Toast.makeText(getActivity(), "图片正在上传中", Toast.LENGTH_SHORT).show();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	/**
	 * The grid's "+" cell opens the same camera/gallery dialog as the empty-answer case.
	 */
	private AddPicClickListener addPicClickListener = () -> openPhotoChooser();

	private void openPhotoChooser() {
		showPhotoChooseDialog();
	}

	/**
	 * 显示选择打开相机、图库
	 */
	private void showPhotoChooseDialog() {
		final Dialog bottomDialog = new Dialog(getActivity(), R.style.myBottomDialog);
		bottomDialog.setCanceledOnTouchOutside(false);
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sub_picture_choose, null);
		TextView takePicture = (TextView) contentView.findViewById(R.id.tv_taking_pic);
		TextView pictureGallery = (TextView) contentView.findViewById(R.id.tv_pic);
		takePicture.setOnClickListener(view -> takePhoto(bottomDialog, view));
		pictureGallery.setOnClickListener(view -> pickFromGallery(bottomDialog, view));
		bottomDialog.setContentView(contentView);
		ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		// Stretches the dialog content to the full screen width so it spans the bottom edge.
		layoutParams.width = getResources().getDisplayMetrics().widthPixels;
		contentView.setLayoutParams(layoutParams);
		bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
		bottomDialog.setCanceledOnTouchOutside(true);
		bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
		bottomDialog.show();
	}

	/**
	 * 拍照
	 *
	 * @param bottomDialog
	 */
	@SensorsDataInstrumented
	private void takePhoto(final Dialog bottomDialog, View v) {
		// Opens the camera for images only with compression on; the result returns through
		// onActivityResult under code 188.
		PictureSelector.create(this)
				.openCamera(PictureMimeType.ofImage())
				.isCompress(true)
				.minimumCompressSize(900)
				.forResult(188);
		bottomDialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * 从图库获取
	 *
	 * @param bottomDialog
	 */
	@SensorsDataInstrumented
	private void pickFromGallery(final Dialog bottomDialog, View v) {
		// Only the remaining slots are offered; with maxSelect 3 and one photo selected, the
		// gallery may add two.
		PictureSelectorUtils.initMultiConfig(this, maxSelect - selectList.size());
		bottomDialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}


	/**
	 * Grid of the selected photos plus a trailing "+" cell while below maxCount. Binding an image
	 * starts its upload, and the holder's overlays show progress, failure or a delete button.
	 */
	public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
		public final int addType = 1;
		public final int imageType = 2;
		private Context context;
		private ItemClickListener itemClickListener;
		private LayoutInflater inflater;
		private List<LocalMediaBean> data = new ArrayList<>();
		private int maxCount = 9;
		private AddPicClickListener addPicClickListener;
		/**
		 * Identity-based set of beans being uploaded, so rebinding the same row does not start a
		 * second upload of that bean.
		 */
		private Set<LocalMediaBean> uploading = Collections.newSetFromMap(new IdentityHashMap<LocalMediaBean, Boolean>());

		private boolean isAddPosition(int position) {
			// The add cell sits right after the last image, at index data.size().
			return position == data.size();
		}

		public ImageGridAdapter(Context context, AddPicClickListener mOnAddPicClickListener) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			addPicClickListener = mOnAddPicClickListener;
		}

		@Override
		public int getItemCount() {
			// With maxCount 3, two images give three cells (two plus "+"), and three images give
			// three cells with no "+".
			return data.size() < maxCount ? data.size() + 1 : data.size();
		}

		@Override
		public int getItemViewType(int position) {
			return isAddPosition(position) ? addType : imageType;
		}

		@Override
		public void onBindViewHolder(final ImageViewHolder holder, final int position) {
			LogUtils.i("onBindViewHolder=======" + position);
			if (getItemViewType(position) == addType) {
				holder.imageView.setImageResource(R.drawable.item_add_img);// 最后一张 + 号图片
				holder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						addPicClickListener.onAddPicClick();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
				// The add cell never shows a delete button.
				holder.delLayout.setVisibility(View.INVISIBLE);
			} else {
				// Delete stays hidden until the upload state below shows it.
				holder.delLayout.setVisibility(View.INVISIBLE);
				holder.delLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						// The live adapter position is read at click time because earlier
						// deletions shift rows after this holder was bound.
						int position = holder.getAdapterPosition();
						if (position != RecyclerView.NO_POSITION) {
							data.remove(position);
							notifyItemRemoved(position);
							// Following rows are rebound so their captured positions and upload
							// checks use the new indices.
							notifyItemRangeChanged(position, data.size());
							LogUtils.i("delete position:", position + "--->remove after:" + data.size());
							//只删除该位置已有的记录
							if (position < urlImgList.size()) {
								urlImgList.remove(position);
							}
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
				LocalMediaBean media = data.get(position);
				String pictureType = media.getMimeType();
				String path = "";
				// Picks the display and upload file: cut but not compressed uses the cut path,
				// compressed uses the compressed path, and otherwise the original path.
				if (media.isCut() && !media.isCompressed()) {
					// 裁剪过
					path = media.getCutPath();
				} else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
					// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
					path = media.getCompressPath();
				} else {
					// 原图
					path = media.getPath();
				}
				if (media.isCompressed()) {
					// length() is in bytes, so dividing by 1024 logs the size in KB.
					LogUtils.i("压缩大小---->", new File(media.getCompressPath()).length() / 1024 + "k");
					LogUtils.i("压缩---->", media.getCompressPath());
				}
				LogUtils.i("原图---->", media.getPath());
				if (media.isCut()) {
					LogUtils.i("裁剪地址---->", media.getCutPath());
				}
				RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
				com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.imageView);
				LogUtils.i("path=======", path);
				//不是已经提交过的试卷，那就意味可以编辑
				if (itemData.getMyResult().equals("")) {
					if (urlImgList.size() > 0) {
						if (position > urlImgList.size() - 1) {
							uploadImage(position, path, holder);
						} else if (urlImgList.get(position).equals("")) {
							uploadImage(position, path, holder);
						} else {
							//有正常的图片
							holder.delLayout.setVisibility(View.VISIBLE);
						}
					} else {
						uploadImage(position, path, holder);
					}
				} else {
					if (position > urlImgList.size() - 1) {
						uploadImage(position, path, holder);
					} else {
						holder.delLayout.setVisibility(View.VISIBLE);
					}
				}

				// Copied into an effectively final local so the retry listener can capture it.
				String finalPath = path;
				holder.uploadFailedLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View view) {
						LogUtils.i("点击=======" + position);
						holder.uploadFailedLayout.setVisibility(View.GONE);
						// Retry uses the position captured at bind time, together with the same
						// file path.
						uploadImage(position, finalPath, holder);
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}
				});

				// The item click is wired only when a listener was set; initImageGrid sets one.
				if (itemClickListener != null) {
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						@SensorsDataInstrumented
						public void onClick(View v) {
							int adapterPosition = holder.getAdapterPosition();
							itemClickListener.onItemClick(adapterPosition, v);
							SensorsDataAutoTrackHelper.trackViewOnClick(v);
						}
					});
				}
			}
		}

		private void uploadImage(int position, String path, ImageViewHolder holder) {
			// The bean is fetched before the request so the same object can be removed from
			// uploading in either callback.
			LocalMediaBean media = data.get(position);
			// add returns false when the bean is already in flight, which makes repeat binds
			// no-ops.
			if (!uploading.add(media)) {
				return;
			}
			File file = new File(path);
			// Tagging with the fragment lets onDestroyView cancel the request through
			// OkGo.cancelTag.
			HttpRequests.uploadFile(ApiUrls.uploadPictureUrl(), file).tag(ClassItemsSubFragment.this).execute(new StringCallback() {

				@Override
				public void onStart(Request<String, ? extends Request> request) {
					super.onStart(request);
					holder.progressLayout.setVisibility(View.VISIBLE);
					holder.uploadFailedLayout.setVisibility(View.GONE);
				}

				@Override
				public void onSuccess(Response<String> response) {
					uploading.remove(media);
					LogUtils.i("上传图片=======" + position, response.body());
					holder.progressLayout.setVisibility(View.GONE);
					holder.delLayout.setVisibility(View.VISIBLE);
					AvatarBean avatarBean = new Gson().fromJson(response.body(), AvatarBean.class);
					// Success requires response code 200 and non-null data; anything else shows
					// the retry overlay.
					if (avatarBean.getCode() == 200) {
						if (avatarBean.getData() != null) {
							String imgUrl = avatarBean.getData();
							//由于有些是正常的图片，不回加到urlImgList里，所以要有取舍
							if (position > urlImgList.size() - 1) {
								// Pads with "" so the URL lands at its photo's index; with two
								// entries and position 4, two blanks are added before the URL.
								while (urlImgList.size() < position) {
									urlImgList.add("");
								}
								urlImgList.add(imgUrl);
							} else {
								urlImgList.set(position, imgUrl);
							}
						} else {
							holder.uploadFailedLayout.setVisibility(View.VISIBLE);
						}
					} else {
						holder.uploadFailedLayout.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onError(Response<String> response) {
					super.onError(response);
					uploading.remove(media);
					holder.progressLayout.setVisibility(View.GONE);
					holder.uploadFailedLayout.setVisibility(View.VISIBLE);
					// After a failure the photo can be retried through the failed overlay or
					// deleted.
					holder.delLayout.setVisibility(View.VISIBLE);
				}
			});
		}

		@Override
		public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View view = inflater.inflate(R.layout.adapter_item_filter_image, viewGroup, false);
			return new ImageViewHolder(view);
		}

		public void setData(List<LocalMediaBean> list) {
			// Stores the list reference, so adding to selectList and calling notifyDataSetChanged
			// is enough to show new photos.
			this.data = list;
		}

		public void setItemClickListener(ItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}

		public void setMaxCount(int selectMax) {
			this.maxCount = selectMax;
		}

		public class ImageViewHolder extends RecyclerView.ViewHolder {
			public ImageView imageView;
			public LinearLayout delLayout;
			public RelativeLayout progressLayout;
			public RelativeLayout uploadFailedLayout;

			public ImageViewHolder(View itemView) {
				super(itemView);
				imageView = (ImageView) itemView.findViewById(R.id.fiv);
				delLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
				progressLayout = (RelativeLayout) itemView.findViewById(R.id.rl_progress);
				uploadFailedLayout = (RelativeLayout) itemView.findViewById(R.id.rl_upload_failed);
			}
		}
	}

	public interface AddPicClickListener {
		void onAddPicClick();
	}

	public interface ItemClickListener {
		void onItemClick(int position, View v);
	}

	/**
	 * Parses HTML with the shared tag handler and image getter, then swaps every ImageSpan for a
	 * CenteredImageSpan over the same range.
	 */
	private Spanned buildSpannedText(String htmlText, final TextView view) {
		//处理富文本显示
		CharSequence charSequence = Html.fromHtml(htmlText, new PlainImageGetter(view, getActivity()), tagHandler);
		// Only a SpannableStringBuilder result is rewritten; any other Spanned is returned as
		// parsed.
		if (charSequence instanceof SpannableStringBuilder) {
			Spanned spannedHtml = (Spanned) charSequence;
			// The spans are rewritten on a new builder built from the parsed text.
			SpannableStringBuilder ssb = new SpannableStringBuilder(spannedHtml);
			// The span array is collected before the loop, so adding and removing spans inside it
			// does not change what is iterated.
			ImageSpan[] imageSpans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
			for (ImageSpan span : imageSpans) {
				int start = ssb.getSpanStart(span);
				int end = ssb.getSpanEnd(span);
				Drawable drawable = span.getDrawable();
				ssb.setSpan(new CenteredImageSpan(drawable), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
				ssb.removeSpan(span);
			}
			return ssb;
		}
		return (Spanned) charSequence;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops uploads started here so their callbacks do not update holders of a destroyed view.
		com.lzy.okgo.OkGo.getInstance().cancelTag(this);
	}

	/**
	 * Returns the zero-based index read from the arguments or set through setCurrentNo.
	 */
	public int getCurrentNo() {
		return currentNo;
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
	}
}
