/*
 * Shows the charges for one parking order and lets the user pay them, with all data coming from
 * the host activity through ParkChargingListener. The host calls showOrder with a position, which
 * fetches that order and the car park list and calls updateView. updateView fills in amounts,
 * times, pay options and a rebuilt car park list. The score deduction switch is remembered per
 * position in deductSwitchStates, so each order keeps its own choice. Confirm works out the cash
 * still due and passes a pay type code back to the host.
 */
package com.telderex.mall.park.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.CarPort;
import com.telderex.mall.domain.ParkOrder;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;
import com.zcw.togglebutton.ToggleButton;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fragment for parking charging
 * Use the {@link ParkChargingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ParkChargingFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String ARG_PARKORDER_KEY = "ARG_PARKORDER";
    private static final String[] weekdayNames = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Host activity; valid only between onAttach and onDetach.
     */
    private ParkChargingListener listener;

    private TextView entityNameText, scoreText, rmbAmountText, inTimeText, parkTimeText, noPayText, scoreDeductText, moneyDeductText, deductMoneyText, actualMoneyText;
    private ImageView wxIcon, alipayIcon;
    private RadioButton wxRadio, alipayRadio;
    private TextView parkTipsText, confirmPayButton;
    private ParkOrder parkOrder;
    private ToggleButton deductSwitch;
    private LinearLayout paySelectLayout, carPortListLayout, inTimeLayout;
    private RelativeLayout wxLayout, alipayLayout, scoreSelectLayout, bottomLayout;

    private ArrayList<CarPort> carPorts;
    private View rootView;

    /**
     * Deduction switch state keyed by order position; a missing entry counts as off, both in
     * updateView and on confirm.
     */
    SparseArray<Boolean> deductSwitchStates = new SparseArray<>();
    /**
     * Order index last passed to showOrder, used as the key into deductSwitchStates.
     */
    int position;

    /**
     * Creates a new instance of this fragment with an empty arguments bundle.
     *
     * @return A new instance of fragment {@code ParkChargingFragment}.
     */
    public static ParkChargingFragment newInstance() {
        final ParkChargingFragment fragment = new ParkChargingFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ParkChargingFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                  final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_park_charging, container, false);
        bindViews();
        return rootView;
    }

    /**
     * Every view is bound before wxRadio is checked, because checking it fires onCheckedChanged
     * and so runs updateView once with no order. That first run fills in the zero-valued state.
     */
    private void bindViews() {
        parkTipsText = (TextView) rootView.findViewById(R.id.tv_fragment_park_charging_parktips);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_park_charging_bottom);
        confirmPayButton = (TextView) rootView.findViewById(R.id.tv_park_charging_confirm_pay);
        deductMoneyText = (TextView) rootView.findViewById(R.id.tv_park_charging_bottom_deduct_money);
        actualMoneyText = (TextView) rootView.findViewById(R.id.tv_park_charging_bottom_actual_money);
        entityNameText = (TextView) rootView.findViewById(R.id.tv_fragment_park_charging_current_entityName);
        scoreText = (TextView) rootView.findViewById(R.id.tv_fragment_park_charging_myscore);
        rmbAmountText = (TextView) rootView.findViewById(R.id.tv_fragment_park_charging_rmb_amount);
        inTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_fragment_park_charging_intime);
        inTimeText = (TextView) rootView.findViewById(R.id.tv_fragment_park_charging_intime);
        parkTimeText = (TextView) rootView.findViewById(R.id.tv_fragment_park_charging_parktime);
        noPayText = (TextView) rootView.findViewById(R.id.tv_pay_select_none);
        wxLayout = (RelativeLayout) rootView.findViewById(R.id.rl_park_charging_sel_wx);
        wxIcon = (ImageView) rootView.findViewById(R.id.iv_park_charging_icon_wx);
        wxRadio = (RadioButton) rootView.findViewById(R.id.rbtn_park_charging_sel_wx);
        alipayLayout = (RelativeLayout) rootView.findViewById(R.id.rl_park_charging_sel_alipay);
        alipayIcon = (ImageView) rootView.findViewById(R.id.iv_park_charging_icon_alipay);
        alipayRadio = (RadioButton) rootView.findViewById(R.id.rbtn_park_charging_sel_alipay);
        scoreSelectLayout = (RelativeLayout) rootView.findViewById(R.id.rl_park_charging_sel_score);
        scoreDeductText = (TextView) rootView.findViewById(R.id.tv_park_charging_deduct_score);
        moneyDeductText = (TextView) rootView.findViewById(R.id.tv_park_charging_deduct_money);
        deductSwitch = (ToggleButton) rootView.findViewById(R.id.tb_park_charging_deduct_switch);
        carPortListLayout = (LinearLayout) rootView.findViewById(R.id.ll_fragment_park_charging_carportlist);
        paySelectLayout = (LinearLayout) rootView.findViewById(R.id.ll_fragment_park_charging_selectPay);

        confirmPayButton.setOnClickListener(this);
        wxRadio.setOnCheckedChangeListener(this);
        alipayRadio.setOnCheckedChangeListener(this);
        wxRadio.setChecked(true);

        deductSwitch.setOnToggleChanged(new DeductSwitchListener(this));
        deductSwitch.setToggleOn();
    }

    /**
     * Must run while attached, since it reads the order and car parks from the listener. The
     * position also selects the remembered switch state.
     */
    public void showOrder(int position) {
        this.position = position;
        parkOrder = listener.getParkOrder(this.position);
        carPorts = listener.getLooper();
        updateView();
    }

    /**
     * With no order it shows zero amounts, hides the time and pay sections and disables confirm.
     */
    final void updateView() {
        if (parkOrder != null) {
            parkTipsText.setText(listener.getScrollListener());
            ArrayList<String> types = parkOrder.getSupport_pay_type();
            entityNameText.setText(parkOrder.getEntityName() + " ");
            scoreText.setText(parkOrder.getMember_score() + "");
            rmbAmountText.setText(String.format("¥%.2f", parkOrder.getAmount()));
            moneyDeductText.setText(String.format("¥%.2f", parkOrder.getDeducAmount()));
            scoreDeductText.setText(String.format("可用%d积分抵", parkOrder.getDeducScore()));

            // With the switch on for this position, the deduction is shown and subtracted, e.g.
            // amount 10.00 and deduction 3.50 give -¥3.50 and ¥6.50. Otherwise the deduction shows
            // 0 and the full amount is due. Either way the switch widget is set to match the
            // stored state.
            Boolean switchState = deductSwitchStates.get(position);
            if (switchState != null && switchState) {
                deductMoneyText.setText(String.format("-¥%.2f", parkOrder.getDeducAmount()));
                actualMoneyText.setText(String.format("¥%.2f", parkOrder.getAmount() - parkOrder.getDeducAmount()));
                deductSwitch.setToggleOn();
            } else {
                deductSwitch.setToggleOff();
                deductMoneyText.setText(String.format("-¥%.2f", 0.0));
                actualMoneyText.setText(String.format("¥%.2f", parkOrder.getAmount()));
            }

            // Every pay row starts hidden and confirm starts disabled. Each supported type then
            // re-shows its own row, so types missing from the list stay hidden.
            wxLayout.setVisibility(View.GONE);
            alipayLayout.setVisibility(View.GONE);
            scoreSelectLayout.setVisibility(View.GONE);
            noPayText.setVisibility(View.VISIBLE);
            confirmPayButton.setEnabled(false);

            if (types != null && types.size() > 0) {
                noPayText.setVisibility(View.GONE);
                confirmPayButton.setEnabled(true);
                if (types.contains("weixin")) {
                    wxLayout.setVisibility(View.VISIBLE);
                }
                if (types.contains("alipay")) {
                    alipayLayout.setVisibility(View.VISIBLE);
                }
                if (types.contains("score")) {
                    scoreSelectLayout.setVisibility(View.VISIBLE);
                }
                // A zero or negative order amount disables both radios, hides the score row and
                // disables confirm, even when pay types are supported.
                if (parkOrder.getAmount() > 0) {
                    wxRadio.setEnabled(true);
                    alipayRadio.setEnabled(true);
                    // This shows the score row only when "score" is among the supported types.
                    scoreSelectLayout.setVisibility(types.contains("score") ? View.VISIBLE : View.GONE);
                    confirmPayButton.setEnabled(true);
                } else {
                    alipayRadio.setEnabled(false);
                    wxRadio.setEnabled(false);
                    scoreSelectLayout.setVisibility(View.GONE);
                    confirmPayButton.setEnabled(false);
                }
                paySelectLayout.setVisibility(View.VISIBLE);
            } else {
                paySelectLayout.setVisibility(View.GONE);
            }

            // The entry-time row appears only when the order has a non-empty entry time. An empty
            // duration falls back to a fixed text.
            if (!StringUtils.isEmpty(parkOrder.getIn_time())) {
                inTimeLayout.setVisibility(View.VISIBLE);
                inTimeText.setText(parkOrder.getIn_time());
            } else {
                inTimeLayout.setVisibility(View.GONE);
            }


            if (!StringUtils.isEmpty(parkOrder.getDuration_time())) {
                parkTimeText.setText(parkOrder.getDuration_time());
            } else {
                parkTimeText.setText("0小时0分钟");
            }
        } else {
            entityNameText.setText("");
            scoreText.setText("0");
            rmbAmountText.setText(String.format("¥%.2f", 0.0));
            parkTimeText.setText("0小时0分钟");
            inTimeLayout.setVisibility(View.GONE);
            paySelectLayout.setVisibility(View.GONE);
            deductMoneyText.setText(String.format("-¥%.2f", 0.0));
            actualMoneyText.setText(String.format("¥%.2f", 0.0));
            confirmPayButton.setEnabled(false);
        }

        // The list is cleared and rebuilt on each call. Index -1 adds a header row tagged null
        // before one row per car park, so 2 car parks give 3 rows.
        if (carPorts != null && carPorts.size() > 0) {
            carPortListLayout.removeAllViews();
            carPortListLayout.setVisibility(View.VISIBLE);
            for (int i = -1; i < carPorts.size(); i++) {
                CarPort carPort;
                if (i < 0) {
                    carPort = null;
                } else {
                    carPort = carPorts.get(i);
                }
                View carportView = getLayoutInflater((Bundle) null).inflate(R.layout.item_fragment_park_charging_carport, carPortListLayout, false);
                carPortListLayout.addView(carportView);
                // The tag carries the car park to onClick, where a null tag is ignored.
                carportView.setTag(carPort);
                carportView.setOnClickListener(this);
                TextView shopNameText = (TextView) carportView.findViewById(R.id.tv_item_fragment_park_charging_carport_shopName);
                TextView vacantCarportText = (TextView) carportView.findViewById(R.id.tv_item_fragment_park_charging_carport_vacantCarport);
                if (carPort == null) {
                    shopNameText.setText("车场信息");
                    vacantCarportText.setVisibility(View.GONE);
                } else {
                    shopNameText.setText(carPort.getShopName());
                    vacantCarportText.setText(carPort.getCarport());
                }
            }
        } else {
            carPortListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fails fast with a RuntimeException when the host activity does not implement
     * ParkChargingListener.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ParkChargingListener) {
            listener = (ParkChargingListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The cash due is the amount minus the deduction when the switch for position is on. The pay
     * type is 2 when nothing is left to pay, 1 when Alipay is checked and 0 otherwise, e.g. amount
     * 5.00, deduction 5.00 and switch on give 2.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tv_park_charging_confirm_pay) {
            if (parkOrder != null) {
                boolean deduceSwitch = deductSwitchStates.get(position) == null ? false : deductSwitchStates.get(position);
                double rmb = deduceSwitch ? parkOrder.getAmount() - parkOrder.getDeducAmount() : parkOrder.getAmount();
                if (rmb <= 0) {
                    // 无现金支出
                    listener.pay(parkOrder, 2, deduceSwitch);
                } else if (alipayRadio.isChecked()) {
                    // 支付宝支付
                    listener.pay(parkOrder, 1, deduceSwitch);
                } else {
                    // 微信支付
                    listener.pay(parkOrder, 0, deduceSwitch);
                }
            }
        } else if (v.getId() == R.id.tv_item_fragment_park_charging_carport) {
            Object object = v.getTag();
            // Opens the charge rule in CommonWebActivity only when it is non-empty and parses as a
            // URL; a malformed one is only logged.
            if (object != null && (object instanceof CarPort) && !StringUtils.isEmpty(((CarPort) object).getCharge_rule())) {
                try {
                    URL url = new URL(((CarPort) object).getCharge_rule());
                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                    intent.putExtra("WEBURL_WEBACTIVITY_EXTRA", ((CarPort) object).getCharge_rule());
                    startActivity(intent);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Keeps the two radios exclusive by unchecking the other one when one becomes checked, then
     * redraws. Unchecking events do nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView == alipayRadio) {
                wxRadio.setChecked(false);
            } else if (buttonView == wxRadio) {
                alipayRadio.setChecked(false);
            }
            updateView();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface ParkChargingListener {

        /**
         * Returns the order at position, or null when there is none; updateView then shows the
         * empty state.
         */
        public ParkOrder getParkOrder(int position);

        public ErrorHandler stopLocation();

        /**
         * Car parks listed under the order; null or empty hides the list.
         */
        public ArrayList<CarPort> getLooper();

        /**
         * payType is 0, 1 or 2 as chosen in onClick, and bUseScore is the deduction switch state
         * for the order.
         */
        public void pay(ParkOrder order, int payType, boolean bUseScore);

        /**
         * Text placed in the tips label whenever an order is shown.
         */
        public String getScrollListener();
    }

}
