/*
 * Exercises question search under Robolectric. Typed words go from the search screen to the result
 * list and a question's detail; a picture goes through the camera screen, the cropper and the
 * upload to the result pager. cropAndUpload builds the crop activity by hand so a listener can be
 * hooked before it starts, then waits on the cropper's worker threads up to SLOW. Other tests edit
 * the server's question list before searching, point ApiUrls at an unreachable host to fail a
 * page, recreate the picture result screen, and submit feedback, checking what the server kept.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.SearchTopicKeyListBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.api.ApiUrls;

/**
 * J61: a text search lists the questions holding the words and a result opens its detail; a photo
 * picked through the camera screen is cropped and uploaded, and the stand-in's reading of it finds
 * its questions; a search with no hit shows the empty result, and the feedback is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class J61_SearchTest extends ReviewTestBase {

    /** The longest wait for a picture's decoding and upload, which run off the main thread. */
    private static final long SLOW = 60000;

    /**
     * Opens the search screen, types the words and taps search; the caller follows to the result
     * activity.
     */
    private SearchTopicActivity search(String words) {
        SearchTopicActivity search = open(SearchTopicActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_input)).setText(words);
        tap(search.findViewById(R.id.tv_search));
        return search;
    }

    /** The camera screen the photo search opens, the permissions granted as the user allows them. */
    private JCameraActivity camera() {
        // Permissions are granted before the screen opens, so the app's checks find them already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SearchTopicActivity search = open(SearchTopicActivity.class, new Intent());
        tap(search.findViewById(R.id.tv_search_picture));
        return (JCameraActivity) follow(search, JCameraActivity.class);
    }

    /** Crops the picture as it stands (once loaded) and opens the result of its upload. */
    private SearchTopicPicDetailsActivity cropAndUpload(Activity from) {
        // One-element arrays let the lambdas below hand values out.
        Intent[] started = new Intent[1];
        // Polls the activity the camera screen starts next, the crop screen;
        // getNextStartedActivity consumes that intent.
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, SLOW));
        // Only created, not started, so the load listener is set before the cropper begins reading
        // the image.
        ActivityController<JCropDisposeActivity> controller = Robolectric.buildActivity(JCropDisposeActivity.class, started[0]).create();
        // With photoSource 0 or absent, loaded starts true and the wait below passes at once; any
        // other source waits for the cropper's load callback.
        boolean[] loaded = {started[0].getIntExtra("photoSource", 0) == 0};
        Exception[] failed = {null};
        ((CropImageView) controller.get().findViewById(R.id.j_crop_image_view)).setOnSetImageUriCompleteListener((v, uri, e) -> {
            // Keeping the error lets a failed decode fail the assertNull below instead of only
            // timing out.
            failed[0] = e;
            loaded[0] = true;
        });
        JCropDisposeActivity crop = controller.start().resume().visible().get();
        // The cropper decodes the picture on a worker thread: slow on a loaded machine.
        assertTrue("the picture is loaded", waitFor(() -> loaded[0], SLOW));
        assertNull("the picture is read", failed[0]);
        tap(crop.findViewById(R.id.iv_copper));
        // The crop is written on a worker thread before the result screen starts.
        assertTrue("the crop is done", waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null, SLOW));
        return (SearchTopicPicDetailsActivity) follow(crop, SearchTopicPicDetailsActivity.class);
    }

    @Test
    public void J61_textSearchListsTheQuestionsAndAPhotoFindsItsOwn() {
        signIn();
        SearchTopicActivity search = search("教育 起源");
        SearchTopicResultActivity results = (SearchTopicResultActivity) follow(search, SearchTopicResultActivity.class);
        RecyclerView list = results.findViewById(R.id.normal_view);
        // Exactly two hits, questions 5043 and 5051.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        assertTrue(texts(results).contains(question(5043).get("subject").getAsString()));
        assertTrue(texts(results).contains(question(5051).get("subject").getAsString()));

        tapText(results, question(5051).get("subject").getAsString());
        SearchTopicKeyDetailsActivity detail = (SearchTopicKeyDetailsActivity) follow(results, SearchTopicKeyDetailsActivity.class);
        assertTrue("the detail with its key and analysis", shows(detail, question(5051).get("analyse").getAsString()));
        tap(detail.findViewById(R.id.ll_search_collection));
        assertTrue(toastShown("收藏成功"));
        // The first favourite kept on the server is question 5051.
        assertEquals("5051", server.data().list("favItems").get(0).getAsJsonObject().get("questionId").getAsString());

        JCameraActivity camera = camera();
        tapText(camera, "相册");
        // The album choice starts an ACTION_PICK for a result.
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File("stubs/server/data/files/search/question-transfer.png");
        // Returns the picture file's URI as if the user had picked it in the gallery.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture.getAbsoluteFile())));
        SearchTopicPicDetailsActivity found = cropAndUpload(camera);
        ViewPager pager = found.vpAnalyze;
        // Two pages, the questions found for the picture.
        assertTrue("the questions of 学习迁移", waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, SLOW));
        assertTrue(texts(found).contains(question(5067).get("subject").getAsString()));
        assertEquals("再搜一题", found.tvAgainSearch.getText().toString());
    }

    @Test
    public void aKeywordWithBracketsIsHighlightedAsTyped() {
        signIn();
        // deepCopy, so the stored question 5043 is left as it was; the copy gets id 5999 and a
        // subject with brackets.
        JsonObject interval = question(5043).deepCopy();
        interval.addProperty("id", 5999);
        interval.addProperty("subject", "函数f(x)在区间[a,b)上单调递增。");
        server.data().list("questions").add(interval);
        SearchTopicResultActivity results = (SearchTopicResultActivity) follow(search("[a,b)"), SearchTopicResultActivity.class);
        assertTrue(shows(results, "函数f(x)在区间[a,b)上单调递增。"));
        Spanned shown = (Spanned) ((TextView) withText(results.getWindow().getDecorView(), "函数f(x)在区间[a,b)上单调递增。")).getText();
        // In the subject the opening bracket is the tenth character: the two-character word, f(x)
        // as four, then three more characters, so the highlight span starts at offset 9.
        assertEquals("the brackets as written, in red", 9, shown.getSpanStart(shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0]));

        RecyclerView list = results.findViewById(R.id.normal_view);
        SearchTopicResultActivity.SearchTopicAdapter adapter = (SearchTopicResultActivity.SearchTopicAdapter) list.getAdapter();
        // A hit with only a highlight and no source question, added straight to the adapter.
        adapter.getData().add(new Gson().fromJson("{\"highlight\":{\"keywords\":[\"[a,b)\"]}}", SearchTopicKeyListBean.DataBean.ListBean.class));
        adapter.notifyDataSetChanged();
        // The blank row appears as the second child.
        assertTrue("a hit without its question shows blank", waitFor(() -> list.getChildCount() == 2, 10000));
        tap(list.getChildAt(1).findViewById(R.id.rl_item));
        // Tapping that row starts no activity.
        assertNull("and opens nothing", shadowOf(results).getNextStartedActivity());
    }

    @Test
    public void aLaterPageThatFailsToLoadIsLoadedOnRetry() {
        signIn();
        // Eleven extra questions, ids 6001 to 6011, all matching the search.
        for (int i = 1; i <= 11; i++) {
            JsonObject q = question(5043).deepCopy();
            q.addProperty("id", 6000 + i);
            q.addProperty("subject", "分页检索第" + i + "题");
            server.data().list("questions").add(q);
        }
        SearchTopicResultActivity results = (SearchTopicResultActivity) follow(search("分页检索"), SearchTopicResultActivity.class);
        RecyclerView list = results.findViewById(R.id.normal_view);
        // Page 1 holds ten hits plus the footer row, 11 items in all.
        assertTrue("page 1 and the footer", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11, 10000));
        // The stand-in is out of reach while the list is scrolled to its end.
        System.setProperty("teacher.api.host", "http://127.0.0.1:1");
        // initBaseUrls rereads the host property, so the next request goes to port 1 on loopback,
        // which refuses it.
        ApiUrls.initBaseUrls();
        // Position 10 is the footer; scrolling to it asks for page 2.
        list.scrollToPosition(10);
        assertTrue("the footer offers a retry", waitFor(() -> texts(results).contains("加载失败，请点我重试"), 10000));
        // The server's host is restored before the retry, so the retry reaches it.
        System.setProperty("teacher.api.host", server.url());
        ApiUrls.initBaseUrls();
        tapText(results, "加载失败，请点我重试");
        SearchTopicResultActivity.SearchTopicAdapter adapter = (SearchTopicResultActivity.SearchTopicAdapter) list.getAdapter();
        // Page 2 adds the eleventh hit to the ten already held.
        assertTrue("page 2 added", waitFor(() -> adapter.getData().size() == 11, 10000));
        // The eleventh item, index 10, is question 6011.
        assertEquals(6011, adapter.getData().get(10).getSource().getId());
    }

    @Test
    public void aTurnedPhotoSearchShowsAndSearchesItsPictureAgain() {
        signIn();
        // The cropped picture is handed over through the static field before the activity is
        // built.
        SearchTopicPicDetailsActivity.cropBitmap = BitmapFactory.decodeFile("stubs/server/data/files/search/question-transfer.png");
        ActivityController<SearchTopicPicDetailsActivity> controller = Robolectric.buildActivity(SearchTopicPicDetailsActivity.class).setup();
        assertTrue(waitFor(() -> controller.get().vpAnalyze.getAdapter() != null, SLOW));
        // recreate runs the screen through destroy and create again, as a configuration change
        // does.
        SearchTopicPicDetailsActivity turned = controller.recreate().get();
        assertTrue("the picture again", turned.ivCroppic.getDrawable() != null);
        assertTrue("its questions again", waitFor(() -> turned.vpAnalyze.getAdapter() != null && turned.vpAnalyze.getAdapter().getCount() == 2, SLOW));
    }

    @Test
    public void aFavouriteQuestionsDetailShowsItKept() {
        signIn();
        // Marked favourite on the server before the detail opens.
        favourite(5051);
        SearchTopicKeyDetailsActivity detail = open(SearchTopicKeyDetailsActivity.class, new Intent().putExtra("questionId", 5051L));
        assertTrue(shows(detail, question(5051).get("analyse").getAsString()));
        assertTrue(shows(detail, "已收藏"));
    }

    @Test
    public void aSearchWithNoHitShowsTheEmptyResultAndTheFeedbackIsKept() {
        signIn();
        SearchTopicActivity search = search("量子力学");
        SearchTopicResultActivity results = (SearchTopicResultActivity) follow(search, SearchTopicResultActivity.class);
        // No question holds the words, so the empty view shows.
        assertTrue(waitFor(() -> results.findViewById(R.id.rl_search_empty).isShown(), 10000));

        JCameraActivity camera = camera();
        tapText(camera, "拍照");
        SearchTopicPicDetailsActivity none = cropAndUpload(camera);
        assertTrue("the camera's placeholder reads as nothing", waitFor(() -> none.findViewById(R.id.ll_search_empty).isShown(), SLOW));
        assertEquals("重新搜题", none.tvAgainSearch.getText().toString());

        tap(none.findViewById(R.id.tv_left_title));
        SearchTopicFeedbackActivity feedback = (SearchTopicFeedbackActivity) follow(none, SearchTopicFeedbackActivity.class);
        tap(feedback.findViewById(R.id.tv_submit_evaluation));
        // Submitting with no rating is refused with a toast.
        assertTrue("no stars, no feedback", toastShown("请填写星级打分"));
        // Set directly on the rating bar, four stars.
        feedback.ratingBar.setRating(4);
        tapText(feedback, "搜不到题目");
        ((EditText) feedback.findViewById(R.id.et_editor)).setText("拍的是课本上的判断题");
        tap(feedback.findViewById(R.id.tv_submit_evaluation));
        assertTrue(waitFor(() -> feedback.findViewById(R.id.ll_search_success).isShown(), 5000));
        // The first feedback kept on the server holds the rating as grade, the chosen tag and the
        // typed text.
        JsonObject kept = server.data().list("searchFeedbacks").get(0).getAsJsonObject();
        assertEquals(4, kept.get("grade").getAsInt());
        assertEquals("搜不到题目", kept.get("tags").getAsString());
        assertEquals("拍的是课本上的判断题", kept.get("suggest").getAsString());
    }
}
