/*
 * Lets the user pick how an ordered advert is received: by post (wuliu) or by sending to a device
 * (send), where the send route also needs the cinema-device option ticked. The send and wuliu
 * flags are kept mutually exclusive by the click handlers, and the device options row is visible
 * only while send is on. Confirming passes the order extras from the launching intent to the
 * address screen or to AdvertChooseEqpActivity. Either screen's result code 5 or 6 raises
 * Constant.ORDER_FRESH and closes this one.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.OrderAdvertPersonalAddressActivity;
import com.melremex.mvm.utils.Constant;

public class AdvertAddAceptType extends BaseActivity {
    private TextView cancle;
    private TextView sure;
    private TextView send, wuliu, cinemaEqp, download;
    private LinearLayout aceptLayout;
    /**
     * All three flags start false; cinemaState is toggled on its own and is never reset when send
     * or wuliu changes, so an earlier cinema choice carries over.
     */
    boolean sendState, wuliuState, cinemaState;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advert_add_acept_type, true, "添加收货方式", this);
        send = (TextView) findViewById(R.id.send);
        wuliu = (TextView) findViewById(R.id.wuliu);
        aceptLayout = (LinearLayout) findViewById(R.id.acept_layout);
        cinemaEqp = (TextView) findViewById(R.id.cinemaEqp);
        cancle = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);
        initListeners(send, wuliu, cinemaEqp, cancle, sure);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.cancle:
                finish();
                break;
            case R.id.sure:
                // Validation order matters: with send on but cinema off the user is asked to pick
                // a device, and with neither route chosen they are asked to pick a receiving
                // method; only after both checks pass is an intent built.
                if (sendState && !cinemaState) {
                    showToast("请选择接受设备");
                    return;
                } else if (!sendState && !wuliuState) {
                    showToast("请选择收货方式");
                    return;
                }

                Intent intent = new Intent();
                // wuliu is tested first, so if it is on the address screen opens and the send
                // branch is skipped.
                if (wuliuState) {
                    //邮寄地址选择
                    intent.setClass(this, OrderAdvertPersonalAddressActivity.class);
                    // Each extra is copied by key from the launching intent, so a key it lacks is
                    // passed on as null.
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                    intent.putExtra("shopId", getIntent().getStringExtra("shopId"));
                    // Request code 1 is never checked; onActivityResult acts on the result code
                    // alone.
                    startActivityForResult(intent, 1);

                } else if (sendState) {
                    intent.setClass(this, AdvertChooseEqpActivity.class);
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                    intent.putExtra("shopId", getIntent().getStringExtra("shopId"));
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    // The cinema choice selects which pair of purchaseMode and productMode codes
                    // goes to the device screen; productId is the same in both branches.
                    if (cinemaState) {
                        //影院设备
                        intent.putExtra("productId", "92");
                        intent.putExtra("purchaseMode", "09001");
                        intent.putExtra("productMode", "04003");
                    } else {
                        //其他设备
                        intent.putExtra("productId", "92");
                        intent.putExtra("purchaseMode", "09005");
                        intent.putExtra("productMode", "04001");
                    }
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.wuliu:
                // The device row is hidden on any tap here, whether wuliu is being turned on or
                // off.
                aceptLayout.setVisibility(View.GONE);
                // Tapping wuliu while it is on clears both routes, so the screen returns to having
                // nothing chosen.
                if (wuliuState) {
                    send.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    send.setTextColor(getResources().getColor(R.color.text_black));
                    wuliu.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    wuliu.setTextColor(getResources().getColor(R.color.text_black));
                    sendState = false;
                    wuliuState = false;
                } else {
                    // Turning wuliu on also turns send off and resets its look, keeping at most
                    // one route highlighted.
                    send.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    send.setTextColor(getResources().getColor(R.color.text_black));
                    wuliu.setBackground(getResources().getDrawable(R.drawable.border_solid_white_red));
                    wuliu.setTextColor(getResources().getColor(R.color.red_font));
                    sendState = false;
                    wuliuState = true;
                }
                break;
            case R.id.send:
                // Send works the same way as wuliu, but it also shows or hides the device row, so
                // cinemaEqp can only be tapped while send is on.
                if (sendState) {
                    send.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    send.setTextColor(getResources().getColor(R.color.text_black));
                    wuliu.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    wuliu.setTextColor(getResources().getColor(R.color.text_black));
                    sendState = false;
                    wuliuState = false;
                    aceptLayout.setVisibility(View.GONE);
                } else {
                    send.setBackground(getResources().getDrawable(R.drawable.border_solid_white_red));
                    send.setTextColor(getResources().getColor(R.color.red_font));
                    wuliu.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    wuliu.setTextColor(getResources().getColor(R.color.text_black));
                    sendState = true;
                    wuliuState = false;
                    aceptLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cinemaEqp:
                if (cinemaState) {
                    cinemaEqp.setBackground(getResources().getDrawable(R.drawable.border_solid_white_grey_big));
                    cinemaEqp.setTextColor(getResources().getColor(R.color.text_black));
                    cinemaState = false;
                } else {
                    cinemaEqp.setBackground(getResources().getDrawable(R.drawable.border_solid_white_red));
                    cinemaEqp.setTextColor(getResources().getColor(R.color.red_font));
                    cinemaState = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 5 and 6 both mark the order list for refresh and close this screen; any
        // other code, such as a plain back press, leaves it open so the user can choose again.
        switch (resultCode) {
            case 5:
                Constant.ORDER_FRESH = true;
                finish();
                break;
            case 6:
                Constant.ORDER_FRESH = true;
                finish();
                break;
        }
    }
}
