/*
 * Runs the app's scanner screen on camera frames rendered from real QR codes. The scanner's result
 * is then handed to QrScanResultHandler, and the tests check which screen or message each code
 * type leads to. frame renders a code into an NV21 buffer, scan feeds one frame and forwards the
 * scanner's result intent to the host, and next takes the screen the host started. Type 2 opens
 * the cashier, 9 the free draw and 10 the refund, type 4 adds points only once, and text that is
 * not a link gets a toast.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.ConfirmRefundActivity;
import com.telderex.mall.activitys.LuckyRewardActivity;
import com.telderex.mall.activitys.MainPageActivity;
import com.telderex.mall.activitys.SelectPayActivity;
import com.telderex.mall.util.QrScanResultHandler;
import com.telderex.mall.util.UrlExtraCodec;
import com.yang.qrcodescanner.QrScannerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.MallServer;
import stubserver.PayEndpoints;

/** Job 8: scan a code with the app's scanner, then act on its type. */
public class QrScanTest extends AppTest {

    /** A camera frame (NV21) showing the code, as the preview callback hands it over. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // The code is square, sized to the shorter side of the frame so it fits whole.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(w, h), Math.min(w, h));
        // NV21 holds w*h luminance bytes followed by w*h/2 chroma bytes, so a 640×480 frame takes
        // 460800 bytes; only the luminance part is written.
        byte[] yuv = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels past the matrix, in the strip beside the square, are left light.
                boolean dark = x < m.getWidth() && y < m.getHeight() && m.get(x, y);
                // Dark modules get luminance 0 and light ones 255, giving plain black on white in
                // the Y plane.
                yuv[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        return yuv;
    }

    /** Scans the code with the scanner screen and hands its result to the handler, as the main pages do. */
    private Activity scan(Activity host, String json) throws Exception {
        QrScannerActivity scanner = Screens.start(new Intent(app, QrScannerActivity.class));
        // The frame takes the camera's preview size, so the buffer matches what the preview
        // callback would deliver.
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        // The JSON is wrapped by UrlExtraCodec.buildExtraUrl before encoding, so the scanner reads
        // the same link form the handler expects.
        scanner.onPreviewFrame(frame(UrlExtraCodec.buildExtraUrl(null, json), size.width, size.height), null);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        // The result intent is passed by hand with request code 1, as onActivityResult would
        // deliver it to the host.
        QrScanResultHandler.handleScanResult(host, 1, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent(), null);
        Screens.settle(1500);
        return host;
    }

    private Intent next(Activity host, Class<?> expected) {
        Intent i = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void eachKindOfCodeOpensItsScreen() throws Exception {
        PayTestSupport.fresh();
        // A bare Activity is enough as host because the test only inspects the intents it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        scan(host, "{\"type\":2,\"shop_id\":3001,\"order_id\":50001,\"entity_id\":\"1001\"}");
        JSONObject order = new JSONObject(next(host, SelectPayActivity.class).getStringExtra("SCANE_RESULT_ORDER_RET"));
        // The cashier receives the scanned JSON, so order_id still holds the number 50001 from the
        // code.
        assertEquals(50001, order.getLong("order_id"));

        scan(host, "{\"type\":9,\"entity_id\":1001}");
        Intent draw = next(host, LuckyRewardActivity.class);
        // A type 9 code opens the draw with reward type 2, and the entity id arrives as the string
        // "1001" although the code held a number.
        assertEquals(2, draw.getIntExtra(LuckyRewardActivity.EXTRA_KEY_REWARD_TYPE, 0));
        assertEquals("1001", draw.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));

        scan(host, "{\"type\":10,\"entity_id\":1001,\"order_id\":\"50002\",\"refund_order_id\":\"R50002\"}");
        Intent refund = next(host, ConfirmRefundActivity.class);
        assertEquals("R50002", refund.getStringExtra(ConfirmRefundActivity.EXTRA_REFUND_ORDER_ID));
        // The refund screen opens for real with the entity the code named.
        Activity confirm = Screens.start(refund);
        assertTrue(Screens.visibleTexts(confirm).contains("退款"));

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A data extra that is not a link is refused with a toast, without going through the
        // scanner.
        QrScanResultHandler.handleScanResult(other, 1, Activity.RESULT_OK, new Intent().putExtra("data", "不是链接"), null);
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsSupplementCodeWorksOnce() throws Exception {
        PayTestSupport.fresh();
        // a mall home, as the scan's result comes back to it
        Activity host = Screens.start(new Intent(app, MainPageActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001")
                .putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0));
        String code = "{\"type\":4,\"keys\":\"K2026121401\",\"entity_id\":\"1001\"}";
        scan(host, code);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("获得了88积分"));
        // The seed 150 points plus the 88 this code grants gives 238.
        assertEquals(238, PayEndpoints.score(MallServer.state(), "10001", "1001"));

        // Scanning the same keys again is refused, and the balance stays at 238.
        scan(host, code);
        assertTrue(dialogTexts().contains("该单据已补录过积分"));
        assertEquals(238, PayEndpoints.score(MallServer.state(), "10001", "1001"));
    }
}
