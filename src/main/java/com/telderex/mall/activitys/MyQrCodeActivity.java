/*
 * Shows the current user's id as text and as a QR code. onCreate finds the two views in
 * stopLocation. getLooper then calls getScrollListener, which builds a 480 by 480 code with a
 * center icon and sets it on the image view. onResume and onPause report the screen to the
 * analytics agent in matching pairs.
 */
package com.telderex.mall.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.util.QrCodeBitmapFactory;
import com.telderex.mallapp.R;
import com.umeng.analytics.MobclickAgent;
import com.yang.qrcodescanner.QrCodeEncoder;
import com.yang.util.ScreenUtil;

public class MyQrCodeActivity extends BaseActivity implements View.OnClickListener{

    private ImageView codeImage;
    private TextView codeText;

    private void getScrollListener() {
        // Assumes a stored user; if getUserInfo returns null this throws during onCreate.
        LiuLianUserInfo user = UserInfoManager.getInstance().getUserInfo();
        String id = user.getUserId();
        codeText.setText(id);
        Bitmap bitmap = QrCodeBitmapFactory.createEntityQrCode(getResources(),"http://t.cn",
                String.format("{\"type\":8,\"user_id\":%s}", id), 480, 480, R.raw.ic_qrcode_centicon);
        codeImage.setImageBitmap(bitmap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_myqrcode);
        // Views must be found first, because getLooper draws into them straight away.
        stopLocation();
        getLooper();
    }

    private void stopLocation() {
        codeText = (TextView) this.findViewById(R.id.tv_myqrcode_textcode);
        codeImage = (ImageView) this.findViewById(R.id.iv_myqrcode_qrcode);


    }

    private void getLooper() {
        getScrollListener();
    }

    private void drawCode(String code) {
        codeText.setText(code);
        Bitmap bitmap = QrCodeEncoder.createQrCode(code, 330, 330);
        BitmapFactory.Options options = new BitmapFactory.Options();

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                com.yang.nineoldlib.R.drawable.ic_launcher,options);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(icon,new Rect(0, 0,options.outWidth,options.outHeight), new RectF(165 - 20.0f * ScreenUtil.getDensity(this.getApplicationContext()),
                165 - 20.0f * ScreenUtil.getDensity(this.getApplicationContext()),
                165 + 20.0f * ScreenUtil.getDensity(this.getApplicationContext()),
                165 + 20.0f *  ScreenUtil.getDensity(this.getApplicationContext())), new Paint());

        codeImage.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        // Each resume is reported after the base class's own onResume; the matching pause call
        // sits in onPause.
        super.onResume();
        //友盟统计分析
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks go straight to BaseActivity's handling.
        super.onClick(v);
    }


    @Override
    public String getActionBarTitle() {
        return "我的二维码";
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计分析
        MobclickAgent.onPause(this);
    }
}
