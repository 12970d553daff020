/*
 * Drives the screen for posting a flaunt (a text plus pictures about a won period) along three
 * paths: rejecting a short text and a post with no picture, posting with one picked image, and
 * opening with no period id. The first two tests start the screen with an entity id and period 402
 * as extras. They act through the action bar's right button and check the test server's
 * flauntOrders table, the latest dialog or the latest toast. The table already holds one row
 * before a test, so a size of 1 means nothing was posted and a size of 2 means one post arrived.
 */
package com.telderex.mall.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.crowdfunding.ShareFlauntOrderActivity;
import com.telderex.mallapp.R;

import com.yang.module.imagepick.ImageItem;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class FlauntTest extends CrowdTestBase {

    @Test
    public void theScreenChecksTextLengthAndPictures() {
        Screens.login("13800000000");
        ShareFlauntOrderActivity a = start(ShareFlauntOrderActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                "INTENT_EXTRA_KEY_PERIODID", "402");
        EditText input = a.findViewById(R.id.edit_share_flauntorder_input);
        // The check trims the text before measuring it, so the field is left holding the trimmed
        // three characters and the length rule still fails.
        input.setText("  太短了  ");
        click(a.findViewById(R.id.id_common_actionbar_right));
        assertEquals("最少10个字，最多50字哦", String.valueOf(input.getError()));
        assertEquals("太短了", input.getText().toString());

        // This text passes the length rule, so the next failure is the missing picture, which is
        // reported in a dialog rather than as a field error.
        input.setText("电饭煲收到了，煮饭很香，谢谢夺宝！");
        click(a.findViewById(R.id.id_common_actionbar_right));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
        String said = textsOf(shown.getWindow().getDecorView());
        assertTrue(said, said.contains("至少选一张照片才能晒啊"));
        assertTrue("nothing was posted", state.table("flauntOrders").size() == 1);
    }

    @Test
    public void aWinnerPostsAFlauntWithAPicture() throws Exception {
        Screens.login("13800000000");
        ShareFlauntOrderActivity a = start(ShareFlauntOrderActivity.class, "INTENT_KEY_CURRENT_ENTITY_ID", "1001",
                "INTENT_EXTRA_KEY_PERIODID", "402");
        RecyclerView pictures = a.findViewById(R.id.recyclerview_share_flauntorder_img);
        // The picture grid fills in after start, and its last child is the tile that opens the
        // image picker.
        waitFor(() -> pictures.getChildCount() > 0);
        click(pictures.getChildAt(pictures.getChildCount() - 1));
        Intent pick = next(a);
        assertEquals("com.yang.module.multi_imagepick", pick.getAction());
        // the picker gives back one picture of the device
        File photo = File.createTempFile("prize", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.suffix = ".png";
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        Intent result = new Intent().putExtra("INTENT_RESULT_MULTIIMAGEPICK_SELECTED_IMAGELIST", picked);
        // The result is delivered as the answer to the captured picker intent, as the system does
        // when the picker returns.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
        // The picture's delete button shows a picture and takes it off again; it is picked anew.
        Screens.settle(300);
        ImageView delete = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_item_share_flauntorder_delete);
        assertNotNull(delete.getDrawable());
        click(delete);
        // After the delete, only the picker tile remains, so the same result is delivered again to
        // put the picture back before posting.
        assertEquals(1, pictures.getAdapter().getItemCount());
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);

        EditText input = a.findViewById(R.id.edit_share_flauntorder_input);
        input.setText("电饭煲收到了，煮饭很香，谢谢夺宝！");
        click(a.findViewById(R.id.id_common_actionbar_right));
        assertTrue(waitFor(() -> state.table("flauntOrders").size() == 2));
        // Index 0 was already in the table, so index 1 is the new post.
        Map<String, Object> posted = state.table("flauntOrders").get(1);
        assertEquals("电饭煲收到了，煮饭很香，谢谢夺宝！", posted.get("comment"));
        // The stored list holds the server's upload address ending in "1-" plus the temp file's
        // name, which shows that the picked file itself was uploaded.
        assertEquals("[https://img.mall.example/upload/1-" + photo.getName() + "]", String.valueOf(posted.get("imgList")));
        // The toast can come after the row is stored, so the test waits for it before checking.
        waitFor(() -> "晒单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPeriodTheScreenCloses() {
        // With no extras at all, the screen toasts its refusal and finishes itself while starting.
        ShareFlauntOrderActivity a = start(ShareFlauntOrderActivity.class);
        assertEquals("不存在的期号", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
