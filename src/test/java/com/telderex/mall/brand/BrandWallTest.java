/*
 * Drives the brand message wall screens for entity 2001 under Robolectric and checks them against
 * the brandAppraises table in the stub server state. One test posts a message from start to
 * finish. It goes from the wall to the comment screen, which is started for a result, then to the
 * server row, back to the wall with the result, and through a reload that puts the new message
 * above the older ones. The other tests cover paging on scroll, the login needed before writing,
 * and the comment screen's length check. Later asserts depend on the clicks and settle calls
 * running in the order shown.
 */
package com.telderex.mall.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.brand.activity.BrandCommentActivity;
import com.telderex.mall.brand.activity.BrandMessageActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class BrandWallTest extends AreaTest {

    /**
     * This message is 15 characters long, which is inside the 10 to 50 range the comment screen
     * accepts.
     */
    private static final String NEW_MESSAGE = "拿铁很好喝，周末人有点多要排队";

    @Test
    public void postingOnTheWallAfterLoginShowsTheMessageFirst() {
        Screens.login("13800000000");
        Activity wall = Screens.start(intent(BrandMessageActivity.class, "2001"));
        List<String> texts = Screens.visibleTexts(wall);
        // Pins down the order of the two existing messages, so the final check can show that the
        // new one lands above both.
        assertTrue(texts.indexOf("环境安静，适合一个人看书办公") < texts.indexOf("咖啡很香，店员也很热情，下次还来"));

        click(wall.findViewById(R.id.btn_brand_message_comment));
        ShadowActivity.IntentForResult forComment = Shadows.shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(BrandCommentActivity.class.getName(), forComment.intent.getComponent().getClassName());
        Activity comment = Screens.start(forComment.intent);
        ((EditText) comment.findViewById(R.id.edit_brand_comment_input)).setText(NEW_MESSAGE);
        click(comment.findViewById(R.id.id_common_actionbar_right));
        assertEquals(NEW_MESSAGE, state.find("brandAppraises", "content", NEW_MESSAGE).get("content"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(comment).getResultCode());
        assertTrue(comment.isFinishing());

        // The wall only learns of the post through this result, and settle lets its reload finish
        // before the texts are read again.
        Shadows.shadowOf(wall).receiveResult(forComment.intent, Activity.RESULT_OK, null);
        Screens.settle(1500);
        texts = Screens.visibleTexts(wall);
        assertTrue(texts.toString(), texts.indexOf(NEW_MESSAGE) >= 0 && texts.indexOf(NEW_MESSAGE) < texts.indexOf("环境安静，适合一个人看书办公"));
    }

    @Test
    public void theWallLoadsTheNextPageWhenScrolledToTheEnd() {
        // These 10 rows join the 2 the table already holds (the short-message test counts 2). So
        // the first page shows 10, and scrolling to the end must fetch the last 2, for 12 in all.
        for (int i = 0; i < 10; i++) {
            state.table("brandAppraises").add(stubserver.Reply.data("entityId", "2001",
                    "content", "第" + i + "条留言，味道不错值得推荐", "createTime", 1766000000000L + i));
        }
        Activity wall = Screens.start(intent(BrandMessageActivity.class, "2001"));
        RecyclerView list = wall.findViewById(R.id.recyclerView_brand_message);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        Screens.settle(1500);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void writingAMessageNeedsALogin() {
        Activity wall = Screens.start(intent(BrandMessageActivity.class, "2001"));
        click(wall.findViewById(R.id.btn_brand_message_comment));
        Intent next = Shadows.shadowOf(wall).getNextStartedActivity();
        assertEquals(LoginByPhone.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTooShortMessageIsRefusedByTheScreen() {
        Screens.login("13800000000");
        Activity comment = Screens.start(intent(BrandCommentActivity.class, "2001"));
        EditText input = comment.findViewById(R.id.edit_brand_comment_input);
        input.setText("好喝");
        click(comment.findViewById(R.id.id_common_actionbar_right));
        // "好喝" is 2 characters, below the minimum of 10, so the screen sets an error on the input,
        // stays open and sends nothing. The table keeps its 2 rows.
        assertEquals("最少10个字，最多50字哦", String.valueOf(input.getError()));
        assertFalse(comment.isFinishing());
        assertEquals(2, state.table("brandAppraises").size());
    }
}
