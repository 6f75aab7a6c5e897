/*
 * Reuses OrderLookTransportActivity as a base but builds its own screen: a non-pulling scroll view
 * hosting an inflated layout with a goods list and a transport timeline. It reads the list item
 * from the "Test" extra and posts its logistics number and order id to the logistics detail
 * endpoint. It then flattens the day-grouped entries into timeline rows and adds a single goods
 * row from the first product. The goods adapter shares the picArray and listGoods instances, so
 * filling them and notifying redraws the row.
 */
package com.melremex.mvm.activity.server.logisticscontrol;

import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.order.OrderLookTransportActivity;
import com.melremex.mvm.adapter.AdapterOrderTransportGoods;
import com.melremex.mvm.adapter.AdapterOrderTransportInfoTwo;
import com.melremex.mvm.bean.BeanLogisticeDetails;
import com.melremex.mvm.bean.BeanLogistisFollowing;
import com.melremex.mvm.bean.BeanTransportGoods;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerLogisticsOrderInfoList extends OrderLookTransportActivity {

	private View view;
	private List<BeanTransportGoods> listGoods = new ArrayList<>();
	private AdapterOrderTransportGoods adapterGoods;
	private ListViewInScrollView goodsListView;
	/**
	 * One slot, shared with the goods adapter. Writing index 0 and then notifying shows the first
	 * product's picture.
	 */
	private String[] picArray = new String[1];
	private ListViewInScrollView transportListView;
	private AdapterOrderTransportInfoTwo adapterInfo;
	private List<AdapterOrderTransportInfoTwo.ListBean> listInfo = new ArrayList<>();
	private XScrollView xScrollView;
	private BeanLogistisFollowing.DataBean.ListBean bean;

	@Override
	protected void initView() {
		setContentBaseView(R.layout.xscroll_view, true, getString(R.string.activity_title_server_mgr_logistics_tracking), this);
		xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
		// Both pull gestures are disabled, so the screen only loads once from initData.
		xScrollView.setPullLoadEnable(false);
		xScrollView.setPullRefreshEnable(false);
		// Inflated without a parent and handed to the scroll view. Both lists are looked up inside
		// this view, not in the activity layout.
		view = LayoutInflater.from(this).inflate(R.layout.activity_order_transport, null);
		xScrollView.setView(view);

		goodsListView = (ListViewInScrollView) view.findViewById(R.id.list_view_goods_info);

	}

	@Override
	protected void initData() {
		// The "Test" key matches the extra written by the details screen's button handler.
		bean = (BeanLogistisFollowing.DataBean.ListBean) getIntent().getSerializableExtra("Test");
		adapterGoods = new AdapterOrderTransportGoods(this, listGoods, picArray);
		goodsListView.setAdapter(adapterGoods);

		// Looked up in the view inflated by initView, so initView must have run before this point.
		transportListView = (ListViewInScrollView) view.findViewById(R.id.list_view_transport);
		adapterInfo = new AdapterOrderTransportInfoTwo(this, listInfo);
		transportListView.setAdapter(adapterInfo);
		// Loading starts here because connectNetLoadData is empty.
		loadData();
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("logisticsNum", Constant.isEmpty(bean.getLogisticsNum()));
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
				if (ParseJson.dataStatus(s)) {
					BeanLogisticeDetails data = new Gson().fromJson(s, BeanLogisticeDetails.class);
					List<BeanLogisticeDetails.DataBean.LogsiticsListBean> listBean = data.getData().getLogsiticsList();

					// Each day group contributes its date to every one of its entries. For
					// example, date "D" and time "T" produce the row date "D T", with the group's
					// entries kept in order.
					if (listBean != null && listBean.size() > 0) {
						for (BeanLogisticeDetails.DataBean.LogsiticsListBean logsiticsListBean : listBean) {
							List<BeanLogisticeDetails.DataBean.LogsiticsListBean.LogisticsDetailBean> detailList = logsiticsListBean.getLogisticsDetail();
							String date = logsiticsListBean.getDate();
							for (BeanLogisticeDetails.DataBean.LogsiticsListBean.LogisticsDetailBean logisticsDetailBean : detailList) {
								AdapterOrderTransportInfoTwo.ListBean info = new AdapterOrderTransportInfoTwo.ListBean();
								info.setContent(logisticsDetailBean.getContent());
								info.setDate(date + " " + logisticsDetailBean.getTime());
								listInfo.add(info);
							}
						}
					}

					// The adapter is notified even when nothing was added, so the timeline
					// reflects listInfo after each response.
					adapterInfo.notifyDataSetChanged();
					//获取物流信息
					BeanLogisticeDetails.DataBean.OrderInfoBean orderInfoBean = data.getData().getOrderInfo();
					// The company name passes through Constant.isEmpty, while the logistics number
					// is used as returned.
					String logisticsCompany = Constant.isEmpty(orderInfoBean.getLogisticsCompany());
					String logisticsNum = orderInfoBean.getLogisticsNum();

					List<BeanLogisticeDetails.DataBean.OrderInfoBean.ProductListBean> productList = orderInfoBean.getProductList();
					BeanLogisticeDetails.DataBean.OrderInfoBean.ProductListBean productListBean;
					// 只显示第一个商品
					if (productList.size() > 0) {
						productListBean = productList.get(0);
						// The state text comes from the intent item, not the response. The fourth
						// argument is the literal "phone". The row is added only when at least one
						// product exists.
						listGoods.add(new BeanTransportGoods(checkLogisticsState(bean.getLogisticsState()).toString(), logisticsCompany, logisticsNum, "phone"));
						picArray[0] = productListBean.getProductPicUrl();
					}
					adapterGoods.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 检查物流状态
	 */
	private CharSequence checkLogisticsState(int logisticsState) {
		// Same codes as the details screen but without the label prefix, because the goods row
		// adds its own context.
		if (logisticsState == 0) {
			return "运送中";
		} else if (logisticsState == 1) {
			return "揽件";
		} else if (logisticsState == 2) {
			return "货物寄送过程中问题";
		} else if (logisticsState == 3) {
			return "已签收";
		} else if (logisticsState == 4) {
			return "退签";
		} else if (logisticsState == 5) {
			return "正在派件";
		} else if (logisticsState == 6) {
			return "退回";
		} else {
			return "";
		}
	}

	/**
	 * Left empty; loading is triggered from initData instead.
	 */
	@Override
	protected void connectNetLoadData() {

	}

}
