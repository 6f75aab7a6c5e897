/*
 * Lists box-office orders for a buyer or a seller, filtered by whether they are unsettled, and
 * loads one page at a time through the pull-to-load list. The intent's "calculate" string is both
 * the screen title and the state switch, and "type" picks the request parameters, the endpoint and
 * whether the bottom settle bar shows. Checked orders are passed on to OrderCalculatePayActivity.
 * A date returned from another screen with result code 5 triggers a settlement-date request that
 * updates one product's amount in place. Responses change the shared list that backs the adapter
 * and then call notifyDataSetChanged.
 */
package com.melremex.mvm.activity.my.calculate_list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderCalculateState;
import com.melremex.mvm.bean.BeanCalculateTimeMoney;
import com.melremex.mvm.bean.BeanOrderCalculate;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderCalculateStateActivity extends BaseActivity implements XListView.IXListViewListener{
	private RelativeLayout bottomLayout;
	private TextView filmName;
	private TextView shopName;
	private TextView totalMoney;
	private TextView orderNumber;
	private XListView xListView;
	private AdapterOrderCalculateState adapter;
	private List<BeanOrderCalculate.OrderListVoListBean> list=new ArrayList<>();
	private TextView calculate;
	private TextView totalPrice;
	private TextView goCalculate;
    String type,calcaulateState;
    /**
     * Next page to request; it advances only after a non-empty page that is not the last.
     */
    int page=1;
	@Override
	protected void initView() {
		calcaulateState=getIntent().getStringExtra("calculate");
        type=getIntent().getStringExtra("type");
		setContentBaseView(R.layout.activity_order_calculate_state,true,calcaulateState,this);
		filmName=(TextView)findViewById(R.id.circuitName);
		shopName=(TextView)findViewById(R.id.shop_name);
		totalMoney=(TextView)findViewById(R.id.total_money);
		orderNumber=(TextView)findViewById(R.id.order_number);
		xListView=(XListView)findViewById(R.id.xList_view);
		// Only load-more is enabled; onLoadMore fetches the next page and onRefresh does nothing.
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(false);
		xListView.setXListViewListener(this);
		adapter=new AdapterOrderCalculateState(this,list);
		xListView.setAdapter(adapter);

		bottomLayout=(RelativeLayout)findViewById(R.id.bottom_layout);
		calculate=(TextView)findViewById(R.id.calculate);
		totalPrice=(TextView)findViewById(R.id.total_price);
		goCalculate=(TextView)findViewById(R.id.go_calculate);
		initListeners(calculate,goCalculate);

		// The settle bar appears only for unsettled orders viewed as "buyer"; the adapter is still
		// told the state is unsettled for sellers too.
		if (calcaulateState.equals("未结清订单")){
            if (type.equals("buyer")){
                bottomLayout.setVisibility(View.VISIBLE);
            }else {
                bottomLayout.setVisibility(View.GONE);
            }
			adapter.goCalculate("goCalculate",type);//传进去一个未结清Flag
		}else {
		    bottomLayout.setVisibility(View.GONE);
        }
	}

	@Override
	protected void initData() {
		Map<String, String> map = new HashMap<>();
        String url = null;
        // Only "saler" sends the shop id stored in preferences; any other type sends the user id.
        if (type.equals("saler")) {
            SharedPreferences perferences = getSharedPreferences("user", Context.MODE_PRIVATE);
            map.put("shopId",perferences.getString("shop_id", ""));
        }else {
            map.put("userId", Constant.getUserInfo("id"));
        }
        map.put("purchaseMode","09003");
        // Only "buyer" gets the buyer endpoint, so a type that is neither value sends the user id
        // to the seller endpoint. The order state is chosen the same way for both: 10080 for
        // unsettled, 10050 otherwise.
        if(type.equals("buyer")){
            if(calcaulateState.equals("未结清订单")){
                map.put("orderState","10080");
            }else {
                map.put("orderState","10050");
            }
            url="mvm_order/boxOffice/settleOrder";
        }else {
            if(calcaulateState.equals("未结清订单")){
                map.put("orderState","10080");
            }else {
                map.put("orderState","10050");
            }
            url="mvm_order/sellerBoxOffice/sellerSettleOrder";
        }
        map.put("page",page+"");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        xListView.stopLoadMore();
                        // The empty-state layout shows only if nothing has loaded yet, so a
                        // failure on a later page keeps the rows already shown.
                        if (!ParseJson.dataStatus(s)) {
                            showCommonLayout(list.isEmpty());
                        } else {
                            BeanOrderCalculate bean = new Gson().fromJson(s, BeanOrderCalculate.class);
                            // An empty page switches to the empty-state layout even if earlier
                            // pages filled the list.
                            if (bean.getOrderListVoList().size() == 0) {
                                showCommonLayout(true);
                            } else {
                                showCommonLayout(false);

                                list.addAll(bean.getOrderListVoList());
                                // With totalPage 3: page 1 loads and page becomes 2, page 2 loads
                                // and it becomes 3, and page 3 turns load-more off.
                                if(page>=bean.getTotalPage()){
                                    xListView.setPullLoadEnable(false);
                                }else {
                                    page++;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        // As with a failed status, existing rows stay visible and only an empty
                        // list shows the empty state.
                        showCommonLayout(list.isEmpty());
                    }
                });
	}

	@Override
	protected void connectNetLoadData() {
        // A network-triggered reload also appends the current page rather than restarting from
        // page 1.
        initData();
	}

	@Override
	protected void onClick(int id) {
		// Listeners are set on both calculate and goCalculate, but only calculate has a case, so a
		// goCalculate click does nothing here.
		switch (id) {
			case R.id.calculate:
				//判断每一层check是否有选中状态
				Intent intent=new Intent(this,OrderCalculatePayActivity.class);
				for(int i=0;i<list.size();i++){
					if( list.get(i).isOrderCheckState()){
						// Joins the order's product detail ids with commas, e.g. ids 11, 12 and 13
						// give "11,12,13"; a single product has no comma.
						StringBuilder builder=new StringBuilder("");
						for (int j=0;j<list.get(i).getProductVoList().size();j++){
							builder.append(""+list.get(i).getProductVoList().get(j).getProductDetailId());
							if(j!=list.get(i).getProductVoList().size()-1){
								builder.append(",");
							}
						}
						intent.putExtra("orderId",""+list.get(i).getOrderId());
						intent.putExtra("productDetailIdList",builder.toString());
						startActivity(intent);
					}
				}
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on the result code only; the request code is ignored.
		switch (resultCode){
			case 5:
				// Both positions come back as strings and are parsed with Integer.valueOf to index
				// the order list and then its product list.
				String  mainPosition=data.getStringExtra("mainPosition");//主条目
				String position=data.getStringExtra("position");//子条目
				String date=data.getStringExtra("date");//选择的日期
				//一开始的时间+日期三个条件
				list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).setEndTime(date);
				Log.i("===***","==="+date+"=="+list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getStartTime()+"=="+date+"=="+list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getBoxAmountVO().getLastSettleTime());
				Map<String, String> map = new HashMap<>();
				map.put("orderId",""+list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getOrderId());
				map.put("productDetailId",""+list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getProductDetailId());
				map.put("settleStartTime",list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getStartTime());
				// The chosen date is the settlement end, while endTime carries the product's last
				// settle time.
				map.put("settleEndTime",date);
				map.put("endTime",list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getBoxAmountVO().getLastSettleTime());
				OkGo.<String>post(UrlCollect.HOST + "mvm_order/boxOffice/settlementDate")
						.tag(this)
						.params(map)
						.execute(new StringCallback() {
							// No onError is given, so a failed request leaves the old amount
							// shown.
							@Override
							public void onSuccess(String s, Call call, Response response) {
								if(!ParseJson.dataStatus(s)){
									Constant.showToast(OrderCalculateStateActivity.this,"暂无数据。。。");
								}else {
									BeanCalculateTimeMoney bean=new Gson().fromJson(s, BeanCalculateTimeMoney.class);
									// The seller payment returned is stored as the product's
									// real-time box office, and the list is redrawn.
									list.get(Integer.valueOf(mainPosition)).getProductVoList().get(Integer.valueOf(position)).getBoxAmountVO().setRealTimeBoxOffice(bean.getSettleList().getPaymentSeller());
									adapter.notifyDataSetChanged();
								}
							}
						});
				break;
		}

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
        // Requests the page number that the last successful load left in page.
        initData();
	}
}
