/*
 * Drives the exam news screens against the test server. It signs in, opens the news list of
 * category 1 and switches region through SelectionProvincesActivity3. It then opens article 104,
 * likes it, favourites it and comments on it, and finally checks the favourites page. The server's
 * data sets articleLikes, articleFavorites and articleComments prove that each action reached the
 * server. The screens' texts prove that the result is shown.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/**
 * J12: exam news by category and region, an article with its body, and the reader's like,
 * favourite and comment kept by the stand-in; favourites listed on their own page.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest extends HomeTestBase {

    @Test
    public void J12_theRegionPickerChangesTheListAndLikeFavouriteAndCommentAreKept() {
        signIn();
        TestInformationActivity news = open(TestInformationActivity.class, new Intent().putExtra("categoryId", 1L));
        assertTrue(shows(news, "顶 2027年广州市教育局直属学校公开招聘教师公告（186人）"));
        // Matched by its ending, so any prefix the list puts before the title does not matter.
        assertTrue("the province's other notice", texts(news).stream().anyMatch(t -> t.endsWith("2027年深圳市南山区公办中小学招聘教师公告（240人）")));
        // Before the region changes, the list holds no notice of the region picked below.
        assertFalse(texts(news).contains("2027年北京市海淀区中小学教师招聘公告（320人）"));

        tap(news.findViewById(R.id.tv_provinceName));
        Activity region = follow(news, SelectionProvincesActivity3.class);
        assertTrue(shows(region, "北京市"));
        tapText(region, "北京市");
        // Both conditions are polled together: the picked region's notice must appear and the
        // earlier region's notice must be gone.
        assertTrue("the list of the region picked", waitFor(() -> texts(news).contains("2027年北京市海淀区中小学教师招聘公告（320人）")
                && !texts(news).stream().anyMatch(t -> t.endsWith("2027年深圳市南山区公办中小学招聘教师公告（240人）")), 10000));

        ArticleDetailsActivity article = open(ArticleDetailsActivity.class, new Intent().putExtra("articleId", 104L));
        assertTrue(shows(article, "2027年广州市教育局直属学校公开招聘教师公告（186人）"));
        WebView body = article.findViewById(R.id.webView);
        // The body comes from the server as a URL ending in the content path for id 104.
        assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/api/beet/articles/content/104"));

        tap(article.findViewById(R.id.ll_giveup));
        assertTrue("liked", waitFor(() -> server.data().list("articleLikes").size() == 1, 10000));
        // Keeps more than a second between taps on the article's buttons. The same pause comes
        // before the comment input is opened.
        pause(1100);
        tap(article.findViewById(R.id.ll_collection));
        assertTrue("favourite", waitFor(() -> server.data().list("articleFavorites").size() == 1, 10000));

        pause(1100);
        tap(article.findViewById(R.id.tv_edit));
        keyboardOpens(article);
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_input).getVisibility());
        ((EditText) article.findViewById(R.id.et_input)).setText("请问报名需要什么材料？");
        tap(article.findViewById(R.id.iv_send));
        // The send is proven by the server's comment set. The screen's count and list are checked
        // on the next lines.
        assertTrue("the stand-in keeps the comment", waitFor(() -> server.data().list("articleComments").size() == 4, 10000));
        assertTrue("listed and counted", waitFor(() -> texts(article).contains("3")
                && ((EditText) article.findViewById(R.id.et_input)).getText().length() == 0, 10000));
        assertTrue("the list shows it", waitFor(() -> texts(article).contains("请问报名需要什么材料？"), 10000));

        Activity favourites = open(TestInformationForCollectionActivity.class, new Intent());
        assertTrue(shows(favourites, "顶 2027年广州市教育局直属学校公开招聘教师公告（186人）"));
    }

    /** The host's soft keyboard that the app asked for: the window's visible frame ends above it. */
    private static void keyboardOpens(Activity activity) {
        // Shrinking the display to three fifths of its height (for example, 1000 pixels becomes
        // 600), then laying out again and idling the main looper, moves the window's visible frame
        // up as an open keyboard would.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(ShadowDisplay.getDefaultDisplay().getHeight() * 3 / 5);
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
