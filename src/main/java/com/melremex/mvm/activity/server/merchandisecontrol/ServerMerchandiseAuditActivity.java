/*
 * Shows a paged list of merchandise audit records fetched by POST. The list can be filtered by
 * audit state, submission time range and product name. The filter panel writes its choices into
 * the shared requestBody map, and every load sends a copy of that map with the fixed category and
 * paging fields added. Each request is numbered, so only the reply to the latest request updates
 * the list, stops the refresh indicators and advances the page counter. Refresh, filter
 * confirmation and returning to the screen reload from page one, while load-more appends the next
 * page.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerMerchandiseAuditing;
import com.melremex.mvm.bean.BeanMerchandiseAudit;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ServerMerchandiseAuditActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView merchandise_audit_listView;
	/**
	 * Backing list shared with the adapter; it is cleared when a first page arrives successfully
	 * and grows with each later page.
	 */
	private List<BeanMerchandiseAudit.DataBean.ResDataBean> mList = new ArrayList<>();
	private BeanXListViewPage pageBean;
	private AdapterServerMerchandiseAuditing adapterServerMerchandiseAuditing;

	/**
	 * Rows requested per page; a reply with fewer rows than this is taken as the last page.
	 */
	private int pageSize = 15;

	/**
	 * Stops repeated load-more gestures from sending extra requests; it is cleared only in the
	 * handler of the newest request.
	 */
	private boolean isLoadingMore;

	private FilterLayout filterLayout;
	/**
	 * Holds only the current filter parameters; loads work on a copy, so paging keys never end up
	 * in this map.
	 */
	private HashMap<String, String> requestBody = new HashMap<>();
	/**
	 * Counts list requests. Only the reply to the most recent request is applied.
	 */
	private int requestSerial;

	@Override
	protected void initView() {
		setContentBaseView(R.layout.activity_server_merchandise_audit, true, "商品审核", this);
		merchandise_audit_listView = (XListView) findViewById(R.id.merchandiseaudit_listView);
		filterLayout = (FilterLayout) findViewById(R.id.filter);

	}

	@Override
	protected void initData() {
		merchandise_audit_listView.setOnItemClickListener(this);
		merchandise_audit_listView.setXListViewListener(this);
		merchandise_audit_listView.setPullRefreshEnable(true);
		// Load-more stays off until a first page has loaded successfully.
		merchandise_audit_listView.setPullLoadEnable(false);
		pageBean = new BeanXListViewPage(pageSize);
		adapterServerMerchandiseAuditing = new AdapterServerMerchandiseAuditing(this, mList, true);
		merchandise_audit_listView.setAdapter(adapterServerMerchandiseAuditing);

		filterLayout.setOnSure(new FilterLayout.OnSure() {
			@Override
			public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
				for (FilterLayout.FilterData filterData : dataChange) {
					List<FilterAdapter.DataBean> data = filterData.getData();
					for (FilterAdapter.DataBean dataBean : data) {
						// Type 0 entries carry selectable options, type 1 a start/end time pair,
						// and type 2 free text.
						if (dataBean.getFilterType() == 0) {
							parseRequestBody(dataBean.getList(), itemPosition);
						} else if (dataBean.getFilterType() == 1) {
							String timeStart = dataBean.getTimeOne();
							String timeEnd = dataBean.getTimeTwo();
							// Both ends of the range are required; if either is empty, both keys
							// are removed so a half range is never sent.
							if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
								requestBody.remove("startDate");
								requestBody.remove("endDate");
							} else {
								requestBody.put("startDate", timeStart);
								requestBody.put("endDate", timeEnd);
							}
						} else if (dataBean.getFilterType() == 2) {
							String userName = dataBean.getInputContent();
							if (TextUtils.isEmpty(userName)) {
								requestBody.remove("productName");
							} else {
								requestBody.put("productName", userName);
							}
						}
					}
				}
				// A changed filter always restarts from the first page.
				pageBean.setCurrentPage(0);
				HashMap<String, String> map = new HashMap<String, String>();
				map.putAll(requestBody);
				loadData(true, map);
			}
		});
		// Must run before the first load, because it puts state=0 into requestBody so the first
		// load shows pending items.
		initFilter();
		HashMap<String, String> map = new HashMap<String, String>();
		map.putAll(requestBody);
		loadData(true, map);
	}

	private void initFilter() {


		List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
		//第一条数据
		FilterLayout.FilterData filterData = new FilterLayout.FilterData();
		filterData.setTitle("审核状态");
		List<FilterAdapter.DataBean> listData = new ArrayList<>();
		FilterAdapter.DataBean data = new FilterAdapter.DataBean();
		data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
		data.setSingle(true);
		List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
		FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
		da1.setName("待审核");
		da1.setT("0");
		da1.setSelected(true);
		// Mirrors the default selection in the request, so the panel and the query agree from the
		// start.
		requestBody.put("state", "0");
		dataString.add(da1);
		FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data<>();
		da2.setName("审核失败");
		da2.setT("2");
		dataString.add(da2);
		FilterAdapter.DataBean.Data da3 = new FilterAdapter.DataBean.Data<>();
		da3.setName("审核成功");
		da3.setT("1");
		dataString.add(da3);
		data.setList(dataString);
		listData.add(data);
		filterData.setData(listData);
		filterDataList.add(filterData);

		//第二条数据
		FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
		filterData1.setTitle("提交时间");
		List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
		FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
		data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
		List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
		data1.setList(dataString1);
		listData1.add(data1);
		filterData1.setData(listData1);
		filterDataList.add(filterData1);

		FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
		filterData2.setTitle("商品名称");
		List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
		FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
		data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
		List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
		data2.setList(dataString2);
		listData2.add(data2);
		filterData2.setData(listData2);
		filterDataList.add(filterData2);

		filterLayout.resetData(filterDataList);
	}

	/**
	 * Joins the codes of all selected options with commas under one key. For example, if 待审核 and
	 * 审核成功 are selected, state becomes "0,1". If nothing is selected, the key is removed and the
	 * server gets no state filter.
	 */
	private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
		boolean isChangeData = false;
		String params = "";
		String paramsKey = "";
		for (FilterAdapter.DataBean.Data data : list) {
			if ("待审核".equals(data.getName())||"审核失败".equals(data.getName())||"审核成功".equals(data.getName())) {
				paramsKey = "state";
				if (data.isSelected()) {
					isChangeData = true;
					String value = data.getT().toString();
					if (TextUtils.isEmpty(params)) {
						params = value;
					} else {
						params = params + "," + value;
					}
				}
			} else if ("角色".equals(data.getName()) || "职位".equals(data.getName()) ||"内容".equals(data.getName())) {
				paramsKey = "recuitrType";
				if (data.isSelected()) {
					isChangeData = true;
					String value = data.getT().toString();
					if (TextUtils.isEmpty(params)) {
						params = value;
					} else {
						params = params + "," + value;
					}
				}
			}
		}
		if (isChangeData) {
			requestBody.put(paramsKey, params);
		} else {
			requestBody.remove(paramsKey);
		}
	}


	@Override
	protected void connectNetLoadData() {
		merchandise_audit_listView.autoRefresh();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads from page one each time the activity comes back to the foreground.
		pageBean.setCurrentPage(0);
		HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(requestBody);
		loadData(true, map);
	}

	private void loadData(final boolean showProgress, HashMap<String, String> map) {
		if (showProgress) {
			showProgress();
		}
		// Fixed fields go into the copy only. The server page is one-based: currentPage 0 sends
		// page=1, and currentPage 2 sends page=3.
		map.put("productCategory","03001");
		map.put("isPage", "Y");
		map.put("page", "" + (pageBean.getCurrentPage() + 1));
		map.put("count", "" + pageSize);
		// Tags this request; a later load bumps requestSerial, and this reply is then ignored.
		final int serial = ++requestSerial;
		PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_manage/listProductCheck").params(map);
		request.execute(new StringCallback() {
			// All reply handling is done in onAfter, which runs once the request has finished.
			@Override
			public void onSuccess(String s, Call call, Response response) {
			}

			@Override
			public void onAfter(String result, Exception e) {
				super.onAfter(result, e);
				// Drops replies that a newer request has superseded. For example, if a refresh
				// (serial 2) starts while a load-more (serial 1) is pending, reply 1 is ignored so
				// an old page is not appended to the refreshed list.
				if (serial != requestSerial) {
					return;
				}
				if (showProgress) {
					hideProgress();
				}
				merchandise_audit_listView.stopRefresh();
				merchandise_audit_listView.stopLoadMore();
				isLoadingMore = false;
				if (ParseJson.dataStatus(result)) {
					// A counter of 0 means this reply is page one, so load-more is re-enabled and
					// the old rows are replaced.
					if (pageBean.getCurrentPage() == 0) {
						merchandise_audit_listView.setPullLoadEnable(true);
						mList.clear();
					}
					// The counter moves only after a successful reply, so a failed load-more asks
					// for the same page again.
					pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
					BeanMerchandiseAudit bean = new Gson().fromJson(result, BeanMerchandiseAudit.class);
					List<BeanMerchandiseAudit.DataBean.ResDataBean> list = bean.getData().getResData();
					// A short page ends paging: with 15 per page, a reply of 9 rows turns
					// load-more off.
					if (list.size() < pageSize) {
						merchandise_audit_listView.setPullLoadEnable(false);
					}
					mList.addAll(list);
					adapterServerMerchandiseAuditing.notifyDataSetChanged();
				} else {
					showToast("加载失败");
				}

			}
		});
	}

	@Override
	public void onLoadMore() {
		if (!isLoadingMore) {
			isLoadingMore = true;
			HashMap<String, String> map = new HashMap<String, String>();
            map.putAll(requestBody);
			loadData(false, map);
		}
	}

	@Override
	public void onRefresh() {
		pageBean.setCurrentPage(0);
		HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(requestBody);
		loadData(false, map);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are one higher than mList indexes: position 1 maps to index 0, and
		// position 0 or any position past the end is ignored.
		if (mList.size() >= 1 && position >= 1 && position <= mList.size()) {
			int realPosition = position - 1;
		// Only records whose check state is "0" open the detail screen, which is passed the
		// record's productId.
		if ("0".equals(mList.get(realPosition).getCheckState())){
			Intent intent = new Intent(this, ServerMerchandiseAuditDetailActivity.class);
			intent.putExtra("productId",mList.get(realPosition).getProductId());
			startActivity(intent);
		}
		}
	}
}
