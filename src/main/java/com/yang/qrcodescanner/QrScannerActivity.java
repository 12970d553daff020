/*
 * Shows a full-screen camera preview and decodes QR codes from it one frame at a time, handing the
 * text back as the activity result. onCreate builds the views and registers for surface callbacks,
 * onResume opens the camera and asks for one preview frame, and onPause releases the camera. The
 * preview starts only when both the camera and the surface exist, so whichever of onResume and
 * surfaceCreated comes second starts it. A frame that does not decode re-registers the one-shot
 * callback, so frames are examined one after another until a code is found or the activity pauses.
 */
package com.yang.qrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * 二维码扫描界面：相机预览，逐帧用zxing识别二维码。
 * 传入：customBtnBg（按钮背景drawable id）、customBtnStr（按钮文字），有文字时在底部显示该按钮。
 * 返回：识别成功时RESULT_OK，"data"为二维码文本；点按钮时RESULT_OK，"customBtn"为true；
 * 按返回键或打不开相机时RESULT_CANCELED。
 */
public class QrScannerActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String EXTRA_RESULT = "data";
    public static final String EXTRA_CUSTOM_BTN = "customBtn";
    public static final String EXTRA_CUSTOM_BTN_BG = "customBtnBg";
    public static final String EXTRA_CUSTOM_BTN_STR = "customBtnStr";

    /**
     * Non-null only between a successful open in onResume and onPause; onPreviewFrame checks it to
     * ignore frames that arrive after release.
     */
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Set by the surface callbacks, so onResume can start the preview when the surface was created
     * first.
     */
    private boolean hasSurface;
    private int previewWidth;
    private int previewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        String btnStr = getIntent().getStringExtra(EXTRA_CUSTOM_BTN_STR);
        // Only a missing extra hides the button; an empty string still shows a button, just
        // without text.
        if (btnStr != null) {
            Button customBtn = new Button(this);
            customBtn.setText(btnStr);
            int btnBg = getIntent().getIntExtra(EXTRA_CUSTOM_BTN_BG, 0);
            // Zero is the getIntExtra default, so the button keeps its standard background when no
            // drawable id was sent.
            if (btnBg != 0) {
                customBtn.setBackgroundResource(btnBg);
            }
            customBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_CUSTOM_BTN, true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // 24 dp converted to pixels; at density 2.0 the margin is 48 px on every side.
            int margin = (int) (24 * getResources().getDisplayMetrics().density);
            lp.setMargins(margin, margin, margin, margin);
            root.addView(customBtn, lp);
        }
        setContentView(root);

        holder = surfaceView.getHolder();
        // The preview cannot start here, because the surface only becomes usable later, in
        // surfaceCreated.
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open returns null when the device has no back-facing camera, and throws when
            // the camera is busy or not permitted; both cases end in the branch below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            // 相机被占用或没有相机权限
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            // Returning keeps the null camera from being used; onPause still runs afterwards and
            // skips its release.
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the camera lists it; otherwise the default mode stays
        // and setParameters is not called.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        Camera.Size size = parameters.getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Registered before the preview starts, so the first delivered frame is already examined.
        camera.setOneShotPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // Clears any pending one-shot callback before release; setting camera to null
            // afterwards makes late frames return early in onPreviewFrame.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 界面为竖屏，预览画面转90度；二维码识别与方向无关，帧数据无需旋转
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // isFinishing also drops frames that arrive after a result has already been set.
        if (camera == null || isFinishing()) {
            return;
        }
        String text = decode(data, previewWidth, previewHeight);
        if (text == null) {
            // 本帧未识别出二维码，等下一帧
            camera.setOneShotPreviewCallback(this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 识别一帧预览数据（NV21，只用其亮度部分）中的二维码
     *
     * @return 二维码文本，未识别出时返回null
     */
    public static String decode(byte[] yuv, int width, int height) {
        // Only the first width*height bytes, the Y plane, are read; a 640x480 preview uses 307,200
        // bytes, cropped to the whole frame and not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height,
                0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // ReaderException covers frames with no code as well as codes that fail their checksum
            // or format, so every decode failure comes back as null.
            return null;
        }
    }
}
