/*
 * Drives the multi-image picker through an intent resolved by its action, against a content
 * provider registered under the media authority that serves four photos in two albums and takes
 * camera inserts. The helpers open the picker with a choice mode and a count already taken, lay
 * out its grid so cells exist, and tick checkboxes. Each test then reads the visible texts, toasts
 * and the result intent the picker finishes with. The Before method creates a new provider for
 * every test, so rows inserted by one camera test never reach another.
 */
package com.telderex.mall.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.yang.module.imagepick.ImageItem;
import com.yang.module.imagepick.multichoice.MultiImagePickActivity;
import com.yang.moudle.multiimagepicker.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The image picker as the flaunt-order screen opens it: albums, photos, several at once. */
public class ImagePickTest extends AppTest {

    /** The device's photo library: four photos in two albums, newest first; a taken photo joins Camera. */
    public static class Photos extends ContentProvider {
        /**
         * Each row holds an id, a file path, a date added, an album key and an album name, newest
         * first. The grid shows them in this order after the camera tile, so grid position 1 is
         * d.jpg, 2 is c.png and 3 is b.jpg.
         */
        private final ArrayList<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.add(new Object[] {4L, "/sdcard/DCIM/Camera/d.jpg", 1400L, 11L, "Camera"});
            rows.add(new Object[] {3L, "/sdcard/Pictures/Shop/c.png", 1300L, 22L, "Shop"});
            rows.add(new Object[] {2L, "/sdcard/DCIM/Camera/b.jpg", 1200L, 11L, "Camera"});
            rows.add(new Object[] {1L, "/sdcard/DCIM/Camera/a.jpg", 1100L, 11L, "Camera"});
            return true;
        }

        /** The library's columns, or the id alone when one photo's uri is asked for. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // MatrixCursor places each row's values by position, so a full-row query lines up only
            // if its projection lists five columns in the order the rows hold them.
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // Any projection wider than one column gets every row, with selection and sort
                // ignored. A single-column projection is treated as a lookup of one photo,
                // matching the id against the uri's last segment: a uri ending in /3 yields one
                // row holding 3.
                if (projection.length > 1) {
                    c.addRow(row);
                } else if (String.valueOf(row[0]).equals(uri.getLastPathSegment())) {
                    c.addRow(new Object[] {row[0]});
                }
            }
            return c;
        }

        /** The media scan the platform asks for when a file is handed to the camera. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Hands back a file uri for the path passed as arg, whatever the method name.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new id is one more than the row count, 5 after the four starting rows. The row
            // goes to the front, so the taken photo is the newest and joins the Camera album.
            long id = rows.size() + 1;
            rows.add(0, new Object[] {id, values.getAsString(MediaStore.Images.Media.DATA),
                    values.getAsLong(MediaStore.Images.Media.DATE_ADDED), 11L, "Camera"});
            // The returned uri ends in the new id, which is what a later single-column query
            // matches on.
            return android.content.ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed or changed; both methods report zero rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void photoLibrary() {
        // Creating the provider under the media authority routes the picker's media queries to
        // Photos, and creating it anew before each test restores the four starting rows.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
    }

    /** The intent ShareFlauntOrderImgAdapter sends, resolved as the system resolves it. */
    private MultiImagePickActivity open(boolean multi, int alreadyChosen) {
        // Only the action, category and package are set at first, so the lookup below finds
        // whichever activity the app declares for this action.
        Intent itt = new Intent("com.yang.module.multi_imagepick");
        itt.addCategory(Intent.CATEGORY_DEFAULT);
        itt.setPackage(app.getPackageName());
        // The first extra picks single or multiple choice; the second is subtracted from the
        // picker's limit of three, so 1 already chosen leaves 2.
        itt.putExtra("INTENT_EXTRA_MULTIIMAGEPICK_SELECTED_MULTICHOICE", multi);
        itt.putExtra("INTENT_EXTRA_MULTIIMAGEPICK_SELECTED_COUNT", alreadyChosen);
        // resolveActivity returns null when nothing matches, which fails the test here with a
        // NullPointerException. Otherwise the class name makes the intent explicit for
        // Screens.start.
        itt.setClassName(app, app.getPackageManager().resolveActivity(itt, 0).activityInfo.name);
        return Screens.start(itt);
    }

    private static View cell(MultiImagePickActivity a, int position) {
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recyclerview_multi_image_pick_imagelist);
        // The grid is measured and laid out at 1080 by 1920 so it binds view holders. Before a
        // layout pass, findViewHolderForAdapterPosition has none to return, and the call below
        // would throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // In the all-photos view, position 0 is the camera tile and photos start at 1. In a single
        // album there is no tile, and photos start at 0.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void check(MultiImagePickActivity a, int position) {
        ((CheckBox) cell(a, position).findViewById(R.id.checkbox__item_multi_image_pick_select)).performClick();
        // Lets the picker's posted updates run before the caller reads texts or counts.
        Screens.settle(100);
    }

    @Test
    public void picksSeveralPhotosUpToTheLimit() {
        // Three photos at most with one already taken, so the remaining count starts at 2 and the
        // confirm button stays disabled until something is ticked.
        MultiImagePickActivity a = open(true, 1);
        assertTrue(Screens.visibleTexts(a).contains("还能选择2张照片"));
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recyclerview_multi_image_pick_imagelist);
        assertEquals("camera tile and four photos", 5, grid.getAdapter().getItemCount());
        assertFalse(a.findViewById(R.id.ll_multi_image_pick_startmake).isEnabled());

        // Ticks d.jpg and c.png, which drops the remaining count to 0. Ticking b.jpg is then
        // refused with a toast, and the count badge stays at 2.
        check(a, 1);
        check(a, 2);
        assertTrue(Screens.visibleTexts(a).contains("还能选择0张照片"));
        check(a, 3);
        assertEquals("无法继续添加了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((android.widget.TextView) a.findViewById(R.id.tv_multi_image_pick_imagecount)).getText().toString());
        // A chosen photo's delete button shows a picture and gives the photo back; it is chosen again.
        RecyclerView chosen = (RecyclerView) a.findViewById(R.id.recyclerview_multi_image_pick_selected);
        // The second chosen entry is c.png. Removing it frees one slot, and ticking position 2
        // again puts it back at the end, after d.jpg.
        ImageView delete = (ImageView) chosen.getChildAt(1).findViewById(R.id.ibtn_item_multi_image_pick_del);
        assertNotNull(delete.getDrawable());
        delete.performClick();
        Screens.settle(100);
        assertTrue(Screens.visibleTexts(a).contains("还能选择1张照片"));
        check(a, 2);

        // Confirming returns RESULT_OK with the chosen items in the order they were chosen and
        // finishes the picker.
        a.findViewById(R.id.ll_multi_image_pick_startmake).performClick();
        ShadowActivity sa = Shadows.shadowOf(a);
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> picked = (ArrayList<ImageItem>) sa.getResultIntent()
                .getSerializableExtra(MultiImagePickActivity.SELECTED_IMAGELIST_EXTRA);
        assertEquals(2, picked.size());
        assertEquals("/sdcard/DCIM/Camera/d.jpg", picked.get(0).path);
        assertEquals(".png", picked.get(1).suffix);
        assertTrue(a.isFinishing());
    }

    @Test
    public void albumChoiceShowsOnlyItsPhotosAndSingleChoiceReturnsTheTappedOne() {
        // Single choice hides the bottom bar, and nothing is taken off the limit.
        MultiImagePickActivity a = open(false, 0);
        assertTrue(Screens.visibleTexts(a).contains("支持1~3张照片"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_multi_image_pick_bottom).getVisibility());
        Spinner albums = (Spinner) a.findViewById(R.id.spinner_multi_image_pick_folder);
        // Three entries: all photos plus one per album. Selecting entry 2 leaves only the Shop
        // album's single photo.
        assertEquals(3, albums.getAdapter().getCount());
        albums.setSelection(2);
        Screens.settle(100);
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recyclerview_multi_image_pick_imagelist);
        assertEquals("the Shop album, no camera tile", 1, grid.getAdapter().getItemCount());

        // In single choice, tapping a photo returns it at once as SELECTED_IMAGE_EXTRA and
        // finishes, with no confirm step; c.png has id 3.
        cell(a, 0).performClick();
        Screens.settle(100);
        ImageItem picked = (ImageItem) Shadows.shadowOf(a).getResultIntent()
                .getSerializableExtra(MultiImagePickActivity.SELECTED_IMAGE_EXTRA);
        assertEquals(3L, picked.imageId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPhotoTakenWithTheCameraTileIsChosenAndComesBack() {
        // Two already taken leaves one slot, which the taken photo fills.
        MultiImagePickActivity a = open(true, 2);
        // The camera tile starts ACTION_IMAGE_CAPTURE for a result, with EXTRA_OUTPUT naming the
        // file the camera should write.
        cell(a, 0).performClick();
        Screens.settle(100);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertTrue(photo, photo.endsWith(".JPG"));
        // The result carries no data, yet the picker adds the photo at the output path it handed
        // out and chooses it, leaving 0.
        Shadows.shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screens.settle(100);
        assertTrue(Screens.visibleTexts(a).contains("还能选择0张照片"));

        a.findViewById(R.id.ll_multi_image_pick_startmake).performClick();
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> picked = (ArrayList<ImageItem>) Shadows.shadowOf(a).getResultIntent()
                .getSerializableExtra(MultiImagePickActivity.SELECTED_IMAGELIST_EXTRA);
        assertEquals(1, picked.size());
        assertEquals(photo, picked.get(0).path);
    }

    @Test
    public void aPhotoTakenWhileThePickerWasMadeAnewIsStillChosen() {
        MultiImagePickActivity a = open(true, 2);
        cell(a, 0).performClick();
        Screens.settle(100);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(a).getNextStartedActivityForResult();
        String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // The system ends the picker while the camera app is in front and makes it anew.
        Bundle saved = new Bundle();
        // The first picker's state is saved, then a new picker is built from that bundle and the
        // same intent. The result is delivered to the new instance by request code, and the photo
        // it returns must be the path the first instance gave the camera.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, saved);
        MultiImagePickActivity again = Robolectric.buildActivity(MultiImagePickActivity.class, a.getIntent())
                .setup(saved).get();
        Shadows.shadowOf(again).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Screens.settle(100);

        again.findViewById(R.id.ll_multi_image_pick_startmake).performClick();
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> picked = (ArrayList<ImageItem>) Shadows.shadowOf(again).getResultIntent()
                .getSerializableExtra(MultiImagePickActivity.SELECTED_IMAGELIST_EXTRA);
        assertEquals(1, picked.size());
        assertEquals(photo, picked.get(0).path);
    }

    @Test
    public void theBackButtonShowsItsPictureAndCancels() {
        MultiImagePickActivity a = open(true, 0);
        assertNotNull(((ImageView) a.findViewById(R.id.ibtn_multi_image_pick_back)).getDrawable());
        // The back button finishes the picker with RESULT_CANCELED.
        a.findViewById(R.id.ibtn_multi_image_pick_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(a).getResultCode());
    }
}
