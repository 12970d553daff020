/*
 * Shows one coupon in detail: image, name, validity dates, the first shop with a call button, a
 * description with line breaks kept, and a QR code carrying the ticket id. onCreate reads the
 * coupon id, inflates the layout and starts a detail request built with this activity.
 * stopLocation binds the views, and getLooper fills them from coupon, which must be set first. The
 * call button asks for confirmation before dialing, and the see-all link passes the full shop list
 * on.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.net.exchange.MyExchangeRequest;
import com.telderex.mall.util.QrCodeBitmapFactory;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

public class MyCouponDetailActivity extends BaseActivity {

    ImageView couponImage;

    private TextView couponNameView;

    private ImageButton callButton;
    private TextView shopNameView;
    private TextView shopDescView;
    private TextView shopPhoneView;
    private TextView seeAllShopView;
    private TextView deadlineDayView;
    private TextView ticketIdView;
    private ImageView qrCodeImage;
    private TextView couponDescView;

    private long couponId;
    LiuLianCoupon coupon;
    private MyExchangeRequest exchangeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Without the extra the id defaults to -1, which the check below rejects.
            couponId = getIntent().getLongExtra("COUPON_DETAIL_ID", -1);
        }
        // An error dialog is shown when the id is negative, or when there is neither an entity id
        // nor a non-negative entity type. Execution continues past it, so the layout and request
        // below still run.
        if (couponId < 0
                || (StringUtils.isEmpty(entityId)
                && entityType < 0)) {
            DialogUtils.showMessageDialog(this, "发生了未知错误", true)
                    .setOnDismissListener(new MyCouponDetailDismissListener(this));

        }
        setContentView(R.layout.activity_mycoupon_detail);
        exchangeRequest = new CouponDetailLoadCallback(this, this);
        // Concatenation with an empty string turns the entity id and coupon id into the strings
        // the request's parameters take.
        exchangeRequest.withParams(entityId + "", couponId + "").refresh();


    }

    final void stopLocation() {
        couponImage = (ImageView) findViewById(R.id.iv_coupon_image);
        couponNameView = (TextView) findViewById(R.id.tv_coupon_name);
        callButton = (ImageButton) findViewById(R.id.ibtn_item_brand_shop_call);
        shopNameView = (TextView) findViewById(R.id.tv_item_brand_shop_name);
        shopDescView = (TextView) findViewById(R.id.tv_item_brand_shop_desc);
        shopPhoneView = (TextView) findViewById(R.id.tv_item_brand_shop_phone);
        seeAllShopView = (TextView) findViewById(R.id.tv_coupon_seeallshop);
        deadlineDayView = (TextView) findViewById(R.id.tv_coupon_detail_deadline_day);
        ticketIdView = (TextView) findViewById(R.id.tv_coupon_detail_coupon_ticket);
        qrCodeImage = (ImageView) findViewById(R.id.iv_coupon_detail_coupon_qrcode);
        couponDescView = (TextView) findViewById(R.id.tv_coupon_detail_coupon_desc);
    }

    /**
     * Requires coupon, its ticket and the views from stopLocation to be non-null, since all of
     * them are dereferenced without checks.
     */
    final void getLooper() {

        Glide.with(this).load(coupon.getImgUrl())
                .asBitmap().placeholder(R.drawable.ic_recommend_placeholder)
                .into(new MyCouponImageTarget(this));

        couponNameView.setText(coupon.getName());

        // Non-positive timestamps count as unknown: a start of 0 with a valid end yields "? - "
        // followed by the formatted end date.
        String start = coupon.getValidityStart() > 0 ? DateUtil.formatDate(coupon.getValidityStart()) : "?";
        String end = coupon.getValidityEnd() > 0 ? DateUtil.formatDate(coupon.getValidityEnd()) : "?";
        deadlineDayView.setText(String.format("%s - %s", start, end));

        // The call button starts hidden and is shown only when the first shop has a non-empty
        // phone number.
        callButton.setVisibility(View.GONE);
        if (coupon.getShoplists() != null
                && coupon.getShoplists().size() > 0) {
            shopNameView.setText(coupon.getShoplists().get(0).getShopName());
            shopDescView.setText(coupon.getShoplists().get(0).getAddress());
            shopPhoneView.setText(coupon.getShoplists().get(0).getPhone());
            if (!StringUtils.isEmpty(coupon.getShoplists().get(0).getPhone())) {
                callButton.setVisibility(View.VISIBLE);
            }

            // Only the first shop is shown inline, but the count covers all shops; for example,
            // three shops give 查看全部3家商户.
            seeAllShopView.setText(String.format("查看全部%d家商户", coupon.getShoplists().size()));
        }
        String desc = coupon.getDesc();
        if (desc != null) {
            // Line breaks become <br /> so that Html.fromHtml keeps them. A CR LF pair is replaced
            // before the lone LF and CR cases, so it yields one break rather than two.
            desc = desc.replaceAll("\r\n", "<br />")
                    .replaceAll("\n", "<br />")
                    .replaceAll("\\r\\n", "<br />")
                    .replaceAll("\r", "<br />");
        } else {
            desc = "";
        }

        couponDescView.setText(Html.fromHtml(desc));

        // The QR payload is a small JSON object; for example, ticket id 123 encodes
        // {"type":6,"ticketId":123}. It is drawn at 330 by 330 with a centre icon from the raw
        // resources.
        Bitmap codeLogo = QrCodeBitmapFactory.createEntityQrCode(getResources(),
                null,
                String.format("{\"type\":6,\"ticketId\":%s}", coupon.getTicket().getTicketId()),
                330,
                330,

                R.raw.ic_qrcode_centicon);
        qrCodeImage.setImageBitmap(codeLogo);

        ticketIdView.setText(getResources().getString(R.string.str_telderex_coupon_ticket_id,
                coupon.getTicket().getTicketId()));
    }


    @Override
    public void reload() {
        // Re-runs the detail request created in onCreate before the base class's reload.
        exchangeRequest.refresh();
        super.reload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_item_brand_shop_call:

                // Uses the first shop's number, the same one shown in shopPhoneView; the button is
                // only visible when that number is non-empty.
                String phone = coupon.getShoplists().get(0).getPhone();
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .create();
                // One listener serves both buttons and branches on which button was pressed.
                DialogInterface.OnClickListener listener = new CallPhoneClickListener(this, phone);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", listener);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
                dialog.setMessage("拨打:" + phone + "?");

                DialogUtils.showDialog(this, dialog);
                break;

            case R.id.tv_coupon_seeallshop:
                Intent intent = new Intent(this, BrandShopListActivity.class);
                // The whole shop list is handed over, with the show-wifi flag turned off.
                intent.putExtra("SHOPLIST_SHOP_LIST", coupon.getShoplists());
                intent.putExtra("INTENT_EXTRA_SHOWWIFI", false);
                startActivity(intent);
                break;
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "我的优惠券";
    }

}
