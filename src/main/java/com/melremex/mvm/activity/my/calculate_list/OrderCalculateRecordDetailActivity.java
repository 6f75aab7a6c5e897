/*
 * Shows the detail of one settlement record: the settlement id passed in the launching intent is
 * posted to the settlement-detail endpoint, and the returned entries fill a list inside a scroll
 * view that does not pull. initView must run before initData, because it reads the id and binds
 * the header views that the response callback writes to. The header shows a total summed from the
 * entries, plus the circuit and theater names, the shop and the order id.
 */
package com.melremex.mvm.activity.my.calculate_list;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderCalculateRecordDetail;
import com.melremex.mvm.bean.BeanCalculateRecordDetal;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderCalculateRecordDetailActivity extends BaseActivity {
	private View view;
	private XScrollView xScrollView;
	ImageView checkPic;
	TextView filmName;
	TextView shopName;
	TextView totalMoney;
	TextView orderNumber;
	ListViewInScrollView listView;
	private List<BeanCalculateRecordDetal.SettleListBean> list=new ArrayList<>();
	private AdapterOrderCalculateRecordDetail adapter;
	String settleId;
	@Override
	protected void initView() {
		// Only request parameter for initData; if the extra is absent, null is what gets posted.
		settleId=getIntent().getStringExtra("settleId");
		setContentBaseView(R.layout.xscroll_view,true,"结算记录",this);
		xScrollView=(XScrollView)findViewById(R.id.xscroll_view);
		// Both pull gestures are off because the detail is loaded once and never paged or
		// refreshed.
		xScrollView.setPullLoadEnable(false);
		xScrollView.setPullRefreshEnable(false);
		// Inflated without a parent and handed to the scroll view, so every widget below must be
		// looked up in this inflated view, not in the activity.
		view= LayoutInflater.from(this).inflate(R.layout.activity_order_calculate_pay,null);
		xScrollView.setView(view);
		checkPic=(ImageView) view.findViewById(R.id.checkbox);
		filmName=(TextView)view.findViewById(R.id.circuitName);
		shopName=(TextView)view.findViewById(R.id.shop_name);
		totalMoney=(TextView)view.findViewById(R.id.total_money);
		orderNumber=(TextView)view.findViewById(R.id.order_number);
		listView=(ListViewInScrollView)view.findViewById(R.id.list_view);
		checkPic.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Map<String, String> map = new HashMap<>();
		map.put("settleId",settleId);
		showProgress();
		OkGo.<String>post(UrlCollect.HOST + "mvm_order/boxOffice/settlementDetail")
				.tag(this)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						Log.i("==+++","--结算记录详情--"+s);
						hideProgress();
						// On a failed status only a toast appears; the header and list keep their
						// layout defaults.
						if(!ParseJson.dataStatus(s)){
							Constant.showToast(OrderCalculateRecordDetailActivity.this,"暂无数据");
						}else {
							BeanCalculateRecordDetal bean=new Gson().fromJson(s,BeanCalculateRecordDetal.class);
							// Appends without clearing, so running this callback twice would show
							// each entry twice.
							list.addAll(bean.getSettleList());
							adapter=new AdapterOrderCalculateRecordDetail(OrderCalculateRecordDetailActivity.this,list,bean.getOrderId()+"");
							listView.setAdapter(adapter);
							// Only entries with a non-empty paymentSeller count, yet the amount
							// added is realTimeBoxOffice, which must parse as a number; e.g.
							// entries with 10.5 and 3, both with paymentSeller set, give 13.5
							// before formatting.
							double price=0;
							for (int i=0;i<list.size();i++){
								if(!Constant.isEmpty(list.get(i).getPaymentSeller()).equals("")){
									price+=Double.parseDouble(list.get(i).getRealTimeBoxOffice());
								}
							}
							// Html.fromHtml lets the amount after the label be colored red inside
							// a single TextView.
							totalMoney.setText(Html.fromHtml("结算总计："+"<font color='#d62219'>¥"+ FormatStr.keep2AfterPoint(new BigDecimal(price))+"</font>"));
							// Names are joined with no separator.
							filmName.setText(bean.getCircuitName()+bean.getTheaterName());
							shopName.setText(bean.getShopName());
							orderNumber.setText(bean.getOrderId()+"");
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						hideProgress();
					}
				});
	}

	@Override
	protected void connectNetLoadData() {

	}
}
