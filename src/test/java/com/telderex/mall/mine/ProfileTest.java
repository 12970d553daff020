/*
 * Tests the profile edit screen against the shared user record: form fields, birthday and avatar
 * all end up on `user` only after the action-bar save, which posts to the server. The avatar path
 * is a chain of activity results that the test feeds back by hand: avatar click, popup choice,
 * pick or capture intent, then a crop request whose output file the test writes itself.
 * `MediaStoreStandIn` catches the scan call made for a camera photo, so the test learns which file
 * to write. Any test that changes the default time zone relies on the `@After` method to undo it.
 */
package com.telderex.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.UserInfoEditActivity;
import com.telderex.mallapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;

import stubserver.MallServer;

/** Editing the profile: form fields, and the avatar picked, cropped and uploaded. */
public class ProfileTest extends MineAppTest {

    @After
    public void backToTheHostsTimeZone() {
        // A null default makes the next `TimeZone.getDefault()` read the host's zone again, so a
        // GMT+8 set by one test does not leak into later ones.
        TimeZone.setDefault(null);
    }

    private UserInfoEditActivity open() {
        // The phone number check proves the kept user info was loaded before any field is edited.
        UserInfoEditActivity edit = Screens.start(new Intent(app, UserInfoEditActivity.class));
        assertEquals("13800000000", ((TextView) edit.findViewById(R.id.tv_infoedit_phonenum)).getText().toString());
        return edit;
    }

    private static void save(Activity edit) {
        // Saving is asynchronous, so the settle gives the save request time to reach the server
        // and its toast time to appear before callers assert.
        edit.findViewById(R.id.id_common_actionbar_right).performClick();
        Screens.settle(2000);
    }

    @Test
    public void nicknameSexBirthdayAndInvoiceAreSaved() {
        // The app's dates are China time (it builds the birthday at midnight GMT+8).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        UserInfoEditActivity edit = open();
        edit.findViewById(R.id.tv_infoedit_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in `updateDate`, so 0 is January.
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        assertEquals("1990-01-15", ((TextView) edit.findViewById(R.id.tv_infoedit_birthday)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_infoedit_name)).setText("新昵称");
        edit.findViewById(R.id.rbtn_infoedit_sex_female).performClick();
        ((EditText) edit.findViewById(R.id.edit_infoedit_invoice)).setText("某某有限公司");
        // Nothing reaches `user` until save; the edited fields stay local to the screen until
        // then.
        save(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", user.nickName);
        // Choosing the female button is stored as sex 1.
        assertEquals(1, user.sex);
        assertEquals("某某有限公司", user.invoice);
        // Midnight 1990-01-15 in GMT+8: 7319 days since the epoch is 632361600 s at UTC midnight,
        // and 8 h less (28800 s) gives 632332800 s, or 632332800000 ms.
        assertEquals(632332800000L, user.birthdayTime);
    }

    @Test
    public void aBirthdayIsPickedWhileNoUserInfoIsKept() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        // Both the locally kept user info and the server session are dropped, so the date picker
        // must work with no user record at all.
        com.telderex.mall.auth.UserInfoManager.getInstance().clearUserInfo();
        MallServer.state().logout(session.accessToken);
        // This opens the screen directly rather than through `open()`, whose phone-number check
        // would fail with no user info.
        UserInfoEditActivity edit = Screens.start(new Intent(app, UserInfoEditActivity.class));
        edit.findViewById(R.id.tv_infoedit_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        assertEquals("1990-01-15", ((TextView) edit.findViewById(R.id.tv_infoedit_birthday)).getText().toString());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessage() {
        UserInfoEditActivity edit = open();
        ((EditText) edit.findViewById(R.id.edit_infoedit_name)).setText("   ");
        save(edit);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stored nickname unchanged.
        assertEquals("测试用户", user.nickName);
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        UserInfoEditActivity edit = open();
        File picked = pickAndCropFromTheGallery(edit);
        // The photo in the gallery is left as it was: a scaled copy of it is cropped.
        assertEquals(0, picked.lastModified());
        save(edit);
        // The upload runs before the profile save, so this second wait covers both requests.
        Screens.settle(2000);
        // The portrait URL is the one the upload returned; the message shows the actual value if
        // the check fails.
        assertTrue(user.portrait, user.portrait.startsWith("https://img.mall.example/upload/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Exactly one upload row proves the cropped image was sent once.
        assertEquals(1, MallServer.state().table("uploads").size());
    }

    @Test
    public void aRefusedUploadOffersARetry() throws Exception {
        UserInfoEditActivity edit = open();
        pickAndCropFromTheGallery(edit);
        // Logging out after the crop makes the server refuse the upload that the save triggers.
        MallServer.state().logout(session.accessToken);
        save(edit);
        Screens.settle(2000);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals("重试", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The refused upload leaves the portrait field untouched.
        assertEquals("", user.portrait);
    }

    /**
     * Drives the whole gallery route and returns the picked photo; the crop request appears only
     * after the pick result has been delivered, so the two steps must stay in this order.
     */
    private File pickAndCropFromTheGallery(UserInfoEditActivity edit) throws Exception {
        edit.findViewById(R.id.civ_infoedit_avatar).performClick();
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        clickText(popup.getContentView(), "相册");

        ShadowActivity shadow = Shadows.shadowOf(edit);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = jpeg(new File(app.getCacheDir(), "gallery.jpg"));
        photo.setLastModified(0);
        // The app reads the chosen file from the "fullPath" extra of the pick result.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("fullPath", photo.getPath()));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the cropper: it writes a JPEG at the output URI the app chose, then
        // returns that URI as the crop result.
        jpeg(new File(out.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        return photo;
    }

    @Test
    public void cameraPhotoIsCroppedInPlace() throws Exception {
        // Registered under the real media authority before the screen opens, so the scan call for
        // the camera file lands in `MediaStoreStandIn`.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        UserInfoEditActivity edit = open();
        edit.findViewById(R.id.civ_infoedit_avatar).performClick();
        clickText(Shadows.shadowOf(app).getLatestPopupWindow().getContentView(), "拍照");
        ShadowActivity shadow = Shadows.shadowOf(edit);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes the photo where the app asked it to.
        File photo = jpeg(MediaStoreStandIn.scanned);
        // No data intent: the photo is found at the path the app gave the camera, not in the
        // result.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // The input and the output of the crop are the same file, so the camera photo is
        // overwritten by its cropped version.
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /** Stands in for the device's media store, which the system asks to scan a file given to the camera. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because the provider instance is created by the framework; this field is how the
         * test sees the path passed to `call`, and nothing here resets it between tests.
         */
        static File scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The second argument of the call is taken as the file path to scan.
            scanned = new File(arg);
            Bundle out = new Bundle();
            // Answers with a fixed media content URI under `EXTRA_STREAM`, as a scan result.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded; the CRUD methods below only fill in
            // the abstract class with empty results.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a real 64×64 JPEG at quality 90 so that code decoding or cropping the file gets a
     * valid image; parent folders are created first, and the stream is closed even if compression
     * throws.
     */
    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Searches the view tree depth first and clicks the first `TextView` whose text matches
     * exactly.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // `performClick` is false when the view has no click listener; the search then moves
            // on to later views with the same text.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
