/*
 * Shows one logistics-tracking entry that arrives as a serializable list item in the intent and
 * fills labelled text rows from it, including product names, order number, payment time, fee,
 * address, invoice details and logistics state. loadData posts the entry's logistics number and
 * order id to the logistics detail endpoint, and resetData then overwrites the rows from the
 * server's order info. resetData takes fee, invoice and state from the intent item, not from the
 * response. The button chooses its next screen by whether a shop_id is stored in the "user"
 * preferences.
 */
package com.melremex.mvm.activity.server.logisticscontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.order.OrderLookTransportActivity;
import com.melremex.mvm.bean.BeanLogisticeDetails;
import com.melremex.mvm.bean.BeanLogistisFollowing;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerLogisticsFollowingDetailsActivity extends BaseActivity {
	/**
	 * Labelled rows of the details screen. initData fills each one, and resetData may overwrite
	 * them after a server response.
	 */
	private TextView shangpinmingcheng, dingdanbianhao, zhifushijian, yunfei, dizhixinxi, youwufapiao, fapiaozonglei, wuliuzhuangtai;
	private TextView detail_btn;//按钮
	/**
	 * Last parsed detail response. It is assigned only inside the loadData callback.
	 */
	private BeanLogisticeDetails data;
	/**
	 * Item passed in by the caller. resetData reaches it as this.bean because its parameter has
	 * the same name.
	 */
	private BeanLogistisFollowing.DataBean.ListBean bean;

	@Override
	protected void initView() {
		setContentBaseView(R.layout.activity_server_logistice_following_details, true, getString(R.string.activity_title_server_mgr_logistics_tracking), this);
		shangpinmingcheng = (TextView) findViewById(R.id.shangpinmingcheng);
		dingdanbianhao = (TextView) findViewById(R.id.dingdanbianhao);
		zhifushijian = (TextView) findViewById(R.id.zhifushijian);
		yunfei = (TextView) findViewById(R.id.yunfei);
		dizhixinxi = (TextView) findViewById(R.id.dizhixinxi);
		youwufapiao = (TextView) findViewById(R.id.youwufapiao);
		fapiaozonglei = (TextView) findViewById(R.id.fapiaozonglei);
		wuliuzhuangtai = (TextView) findViewById(R.id.wuliuzhuangtai);
		detail_btn = (TextView) findViewById(R.id.logistics_following_btn);
	}

	@Override
	protected void initData() {
		detail_btn.setOnClickListener(this);
		// The "logisticsNum" extra carries the whole list item, not just a number. Every row below
		// reads from it, so it must be present.
		bean = (BeanLogistisFollowing.DataBean.ListBean) getIntent().getSerializableExtra("logisticsNum");
		shangpinmingcheng.setText("商品名称：" + getProductName(bean.getProductNameList()));
		dingdanbianhao.setText("订单编号：" + bean.getOrderId());
		zhifushijian.setText("支付时间：" + bean.getPaymentDate());
		yunfei.setText("运        费：" + bean.getLogisticsFee());
		dizhixinxi.setText("地址信息：" + bean.getAddress());
		// isInvoice 1 means an invoice exists. invoiceType 1 gives the ordinary label, 2 the
		// electronic label, and any other value the VAT label. Without an invoice, the type row
		// keeps its layout text.
		if (bean.getIsInvoice() == 1) {
			youwufapiao.setText("有无发票：有");
			if (bean.getInvoiceType() == 1) {
				fapiaozonglei.setText("发票类型：普通发票");
			} else if (bean.getInvoiceType() == 2) {
				fapiaozonglei.setText("发票类型：电子发票");
			} else {
				fapiaozonglei.setText("发票类型：增税发票");
			}
		} else {
			youwufapiao.setText("有无发票：无");
		}
		// A state outside 0 to 6 produces empty text.
		wuliuzhuangtai.setText(checkLogisticsState(bean.getLogisticsState()));
	}

	@Override
	protected void connectNetLoadData() {

	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("logisticsNum", Constant.isEmpty(bean.getLogisticsNum()));
		// Appending an empty string turns the order id into a String whatever its declared type.
		map.put("orderId", Constant.isEmpty(bean.getOrderId() + ""));
		OkGo.post(UrlCollect.HOST + "mvm_logistics/sellerLogistics/logisticsDetailList")
				.params(map).execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {

			}

			@Override
			public void onAfter(String s, Exception e) {
				super.onAfter(s, e);
				hideProgress();
				// The body is parsed only when ParseJson.dataStatus accepts the raw response
				// string.
				if (ParseJson.dataStatus(s)) {
					data = new Gson().fromJson(s, BeanLogisticeDetails.class);
					BeanLogisticeDetails.DataBean.OrderInfoBean orderInfo = data.getData().getOrderInfo();
					resetData(orderInfo);
				}
			}
		});
	}

	/**
	 * 设置相关数据
	 */
	private void resetData(BeanLogisticeDetails.DataBean.OrderInfoBean bean) {
		// Only the first product's name is shown, whereas initData joins every name. An empty
		// product list leaves the earlier text in place.
		if (bean.getProductList().size() > 0) {
			shangpinmingcheng.setText("商品名称：" + bean.getProductList().get(0).getProductName());
		}
		dingdanbianhao.setText("订单编号：" + bean.getOrderId());
		zhifushijian.setText("支付时间：" + bean.getPaymentDate());
		// Fee, invoice and state come from the intent item (this.bean), because only order id,
		// payment date, address and products are taken from the response.
		yunfei.setText("运        费：" + this.bean.getLogisticsFee());
		dizhixinxi.setText("地址信息：" + bean.getAddress());
		if (this.bean.getIsInvoice() == 1) {
			youwufapiao.setText("有无发票：有");
			if (this.bean.getInvoiceType() == 1) {
				fapiaozonglei.setText("发票类型：普通发票");
			} else if (this.bean.getInvoiceType() == 2) {
				fapiaozonglei.setText("发票类型：电子发票");
			} else {
				fapiaozonglei.setText("发票类型：增税发票");
			}
		} else {
			youwufapiao.setText("有无发票：无");
		}
		wuliuzhuangtai.setText(checkLogisticsState(this.bean.getLogisticsState()));
	}

	/**
	 * 检查物流状态
	 */
	private CharSequence checkLogisticsState(int logisticsState) {
		// Maps codes 0 to 6 to labelled state texts, which are also used by resetData.
		if (logisticsState == 0) {
			return "物流状态：运送中";
		} else if (logisticsState == 1) {
			return "物流状态：揽件";
		} else if (logisticsState == 2) {
			return "物流状态：货物寄送过程中问题";
		} else if (logisticsState == 3) {
			return "物流状态：已签收";
		} else if (logisticsState == 4) {
			return "物流状态：退签";
		} else if (logisticsState == 5) {
			return "物流状态：正在派件";
		} else if (logisticsState == 6) {
			return "物流状态：退回";
		} else {
			return "";
		}
	}

	/**
	 * 获取商品名称
	 */
	private String getProductName(List<String> productNameList) {
		// Joins names with commas and no trailing separator. For example ["A","B","C"] gives
		// "A,B,C", and an empty list gives "".
		String productName = "";
		int length = productNameList.size();
		for (int i = 0; i < length; i++) {
			productName += productNameList.get(i);
			if (i != length - 1) {
				productName += ",";
			}
		}
		return productName;
	}

	@Override
	protected void onClick(int v) {
		switch (v) {
			case R.id.logistics_following_btn://物流信息

				// A missing or empty shop_id sends the user to ServerLogisticsOrderInfoList with
				// the item under "Test". Otherwise the user goes to OrderLookTransportActivity
				// with the order id as a string and pic "0".
				SharedPreferences spf = getSharedPreferences("user", MODE_PRIVATE);
				String shop_id = spf.getString("shop_id", "");
				Intent intent = new Intent();
				if (TextUtils.isEmpty(shop_id)) {
					intent.setClass(ServerLogisticsFollowingDetailsActivity.this, ServerLogisticsOrderInfoList.class);//物流跟踪信息集合
					intent.putExtra("Test", this.bean);
				} else {
					intent.setClass(ServerLogisticsFollowingDetailsActivity.this, OrderLookTransportActivity.class);//物流跟踪信息集合
					intent.putExtra("orderId", bean.getOrderId() + "");
					intent.putExtra("pic", "0");
				}
				startActivity(intent);
				break;
		}
	}
}
