package com.melremex.mvm.activity.publish.kalouok;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.StringUtils;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.KLOKManagerActivity;
import com.melremex.mvm.adapter.AdapterBaseInfo;
import com.melremex.mvm.adapter.AdapterImgText;
import com.melremex.mvm.bean.KaLaOKInfoBean;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.kalaOk.PublishKaLaOKImpl;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.SerializableMap;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OKCopyrightInfoActivity extends BaseActivity implements PublishKaLaOKImpl.KaLaOkCallBack
{

	private EditText start_time;
	private EditText end_time;
	private RecyclerView ways_recy;
	private RecyclerView pact_recy;
	private RecyclerView power_recy;
	private RecyclerView area_recy;
	private RecyclerView yield_recy;
	private List<TwoParasBean> list1 = new ArrayList<>();
	private List<TwoParasBean> list2 = new ArrayList<>();
	private List<TwoParasBean> list3 = new ArrayList<>();
	private List<TwoParasBean> list4 = new ArrayList<>();
	/**
	 * One entry per title in titles; each entry's url is filled after an upload or restored from
	 * backMap.
	 */
	private List<TwoParasBean> list = new ArrayList<>();
	private String[] titles = new String[]{"著作权注册证书", "词作者许可合同", "曲作者许可合同", "MV制作许可证", "代理证明"};
	private AdapterBaseInfo adapter1;
	private AdapterBaseInfo adapter2;
	public static final String typeOne = "typeOne";
	public static final String typeMore = "typeMore";
	private TextView tv_save;
	private TextView tv_next;
	private AdapterBaseInfo adapter3;
	private AdapterBaseInfo adapter4;
	/**
	 * Starts with the previous screen's fields from the "maps" extra; this screen adds its own
	 * keys, then the map is sent to the save call or to the next screen.
	 */
	private Map<String, String> map;
	/**
	 * Stays null when the intent has no "back" extra; every restore step in initData checks this
	 * before reading it.
	 */
	private Map<String, String> backMap;
	private AdapterImgText adapter;
	/**
	 * Index of the last tapped image slot; commitSucceed reads it when the upload returns, so only
	 * one upload at a time maps back correctly.
	 */
	private int position;
	private String[] permissions;
	/**
	 * Camera output file; onActivityResult uploads this same file for request code 1.
	 */
	private File file = null;
	/**
	 * Read from the "state" extra; when true, saving is blocked both here and in onClick, and the
	 * flag is passed on to the next screen.
	 */
	private boolean state = false;
	private PublishKaLaOKImpl busi;
	SerializableMap back;
	List<KaLaOKInfoBean.DataBean.IncomeTypesBean> incomeTypes;
	DialogCalendarPicker picker;

	@Override
	protected void connectNetLoadData()
	{

	}

	@Override
	protected void initView()
	{
		setContentBaseView(R.layout.activity_okcopyright_info, true, "版权信息", this);
		SysApplication.getInstance().addActivity(this);
		busi = new PublishKaLaOKImpl(this);
		map = new LinkedHashMap<>();
		permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE};
		file = new FileStorage().createIconFile();
		start_time = (EditText) findViewById(R.id.start_time);
		end_time = (EditText) findViewById(R.id.end_time);
		ways_recy = (RecyclerView) findViewById(R.id.ways_recy);
		pact_recy = (RecyclerView) findViewById(R.id.pact_recy);
		power_recy = (RecyclerView) findViewById(R.id.power_recy);
		area_recy = (RecyclerView) findViewById(R.id.area_recy);
		yield_recy = (RecyclerView) findViewById(R.id.yield_recy);
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_next = (TextView) findViewById(R.id.tv_next);

		pact_recy.setLayoutManager(new GridLayoutManager(this, 3));
		ways_recy.setLayoutManager(new GridLayoutManager(this, 3));
		power_recy.setLayoutManager(new GridLayoutManager(this, 3));
		area_recy.setLayoutManager(new GridLayoutManager(this, 4));
		yield_recy.setLayoutManager(new GridLayoutManager(this, 4));


		adapter1 = new AdapterBaseInfo(this, list1, typeOne);
		adapter2 = new AdapterBaseInfo(this, list2, typeMore);
		adapter3 = new AdapterBaseInfo(this, list3, typeMore);
		adapter4 = new AdapterBaseInfo(this, list4, typeMore);
		adapter = new AdapterImgText(this);
		pact_recy.setAdapter(adapter);
		ways_recy.setAdapter(adapter1);
		power_recy.setAdapter(adapter2);
		area_recy.setAdapter(adapter3);
		yield_recy.setAdapter(adapter4);
		adapter1.setChangeInput(true);
		adapter1.setInputShowCallback(new AdapterBaseInfo.InputShowCallback()
		{
			@Override
			public void setInputShow(String key, String values)
			{
				if ("05002".equals(key) || "05003".equals(key))
				{
					adapter.setIsShow(true);
				}
				else
				{
					adapter.setIsShow(false);
				}
			}
		});
		adapter.setOnClickCallback(new AdapterImgText.onClickCallback()
		{
			@Override
			public void onClick(View view, int pos)
			{
				if (list1.size() == 0)
				{
					showToast("请先选择版权方式");
				}
				else
				{
					// The tapped slot is stored before the sheet opens so the later upload result
					// lands in this slot.
					position = pos;

					new ActionSheetDialog(OKCopyrightInfoActivity.this).builder().setCancelable(false)
							.setCanceledOnTouchOutside(true)
							.addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener()
							{
								@Override
								public void onClick(int which)
								{
									// The camera path runs only when hasCameraPermission returns
									// true; otherwise tapping the item does nothing.
									if (PermissionUtil.hasCameraPermission(OKCopyrightInfoActivity.this))
									{
										//申请WRITE_EXTERNAL_STORAGE权限
										PermissionUtil.requestRuntimePermission(permissions, OKCopyrightInfoActivity.this);
										CommonTakePhotoUtils.uploadFromPhotoRequest
												(OKCopyrightInfoActivity.this, file);

									}
								}
							}).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener()
					{
						@Override
						public void onClick(int which)
						{
							// The album path asks for storage permissions and then starts the
							// album request; the result comes back in onActivityResult.
							PermissionUtil.requestRuntimePermission(permissions, OKCopyrightInfoActivity.this);
							CommonTakePhotoUtils.uploadFromAlbumRequest
									(OKCopyrightInfoActivity.this);

						}
					}).show();
				}
			}
		});
		// In this state the save button is greyed and disabled, while the next button stays
		// active.
		state = getIntent().getBooleanExtra("state", false);
		if(state){
			tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
			tv_save.setEnabled(false);
		}else {
			tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
			tv_save.setEnabled(true);
		}
		// Sends clicks on these views to onClick(int).
		initListeners(start_time, end_time, tv_save, tv_next);
	}

	List<TwoParasBean> copyStypesList = new ArrayList<>();
	List<TwoParasBean> copyDetailsList = new ArrayList<>();
	List<TwoParasBean> copyAreasList = new ArrayList<>();
	List<TwoParasBean> incomeTypesList = new ArrayList<>();

	@Override
	protected void initData()
	{
		// This extra is optional; when it is missing, backMap stays null and no earlier answers
		// are restored.
		back = (SerializableMap) getIntent().getSerializableExtra("back");
		if (back != null)
		{
			backMap = new HashMap<>();
			backMap = back.getMap();
		}

		// The "maps" extra and otherList1 to otherList4 must be present, because size() and
		// getMap() are called on them without null checks.
		SerializableMap maps = (SerializableMap) getIntent().getSerializableExtra("maps");
		map.putAll(maps.getMap());
		List<KaLaOKInfoBean.DataBean.CopyStypesBean> copyStypes = (List<KaLaOKInfoBean.DataBean.CopyStypesBean>)
				getIntent().getSerializableExtra("otherList1");
		List<KaLaOKInfoBean.DataBean.CopyDetailsBean> copyDetails = (List<KaLaOKInfoBean.DataBean.CopyDetailsBean>)
				getIntent().getSerializableExtra("otherList2");
		List<KaLaOKInfoBean.DataBean.CopyAreasBean> copyAreas = (List<KaLaOKInfoBean.DataBean.CopyAreasBean>)
				getIntent().getSerializableExtra("otherList3");
		incomeTypes = (List<KaLaOKInfoBean.DataBean.IncomeTypesBean>) getIntent().getSerializableExtra("otherList4");
		for (int i = 0; i < copyStypes.size(); i++)
		{
			if (backMap != null && backMap.get("copyrightType") != null && backMap.get("copyrightType").equals
					(copyStypes.get(i).getParamId()))
			{
				list1.add(new TwoParasBean(copyStypes.get(i).getParamId(),
						copyStypes.get(i).getParamName(), true));
				copyStypesList.add(new TwoParasBean(copyStypes.get(i).getParamId(),
						copyStypes.get(i).getParamName(), true));
				if ("05001".equals(copyStypes.get(i).getParamId()))
				{
					adapter.setIsShow(false);
				}
				else
				{
					adapter.setIsShow(true);
				}
			}
			else
			{
				copyStypesList.add(new TwoParasBean(copyStypes.get(i).getParamId(),
						copyStypes.get(i).getParamName(), false));
			}
		}
		// All rights details start unchecked; the loop below ticks the stored ones.
		for (int i = 0; i < copyDetails.size(); i++)
		{
			copyDetailsList.add(new TwoParasBean(copyDetails.get(i).getParamId(),
					copyDetails.get(i).getParamName(), false));
		}
		if (backMap != null && !StringUtils.isEmpty(backMap.get("copyrightDetail")))
		{
			String[] details = backMap.get("copyrightDetail").split(",");
			for (int i = 0; i < copyDetails.size(); i++)
			{
				for (int j = 0; j < details.length; j++)
				{
					if (details[j].equals(copyDetails.get(i).getParamId()))
					{
						list2.add(new TwoParasBean(copyDetails.get(i).getParamId(),
								copyDetails.get(i).getParamName(), true));
						copyDetailsList.get(i).setChecked(true);
						break;
					}
				}
			}
		}
		for (int i = 0; i < copyAreas.size(); i++)
		{
			copyAreasList.add(new TwoParasBean(copyAreas.get(i).getParamId(),
					copyAreas.get(i).getParamName(), false));
		}
		// Restores areas the same way as rights details: matching options are checked, added to
		// list3, and the break prevents duplicates.
		if (backMap != null && backMap.get("copyrightArea") != null)
		{
			String[] areas = backMap.get("copyrightArea").split(",");
			for (int i = 0; i < copyAreas.size(); i++)
			{
				for (int j = 0; j < areas.length; j++)
				{
					if (areas[j].equals(copyAreas.get(i).getParamId()))
					{
						list3.add(new TwoParasBean(copyAreas.get(i).getParamId(),
								copyAreas.get(i).getParamName(), true));
						copyAreasList.get(i).setChecked(true);
						break;
					}
				}
			}
		}
		// Only income types 09001, 09002 and 09004 are offered; all other IDs from otherList4 are
		// dropped.
		for (int i = 0; i < incomeTypes.size(); i++)
		{
			if ("09001".equals(incomeTypes.get(i).getParamId()) || "09002".equals(incomeTypes.get(i).getParamId()) ||
					"09004".equals(incomeTypes.get(i).getParamId()))
			{
				incomeTypesList.add(new TwoParasBean(incomeTypes.get(i).getParamId(),
						incomeTypes.get(i).getParamName(), false));
			}
		}
		// This inner loop has no break, so an ID that appears twice in incomeType adds the same
		// option to list4 twice.
		if (backMap != null)
		{
			for (int i = 0; i < incomeTypesList.size(); i++)
			{
				if (!StringUtils.isEmpty(backMap.get("incomeType")))
				{
					String[] types = backMap.get("incomeType").split(",");
					for (int j = 0; j < types.length; j++)
					{
						if (types[j].equals(incomeTypesList.get(i).getKey()))
						{
							list4.add(new TwoParasBean(incomeTypesList.get(i).getKey(),
									incomeTypesList.get(i).getValues(), true));
							incomeTypesList.get(i).setChecked(true);
						}
					}
				}
			}
		}
		// The adapters receive the full option lists. list1 to list4 hold only the choices
		// selected so far.
		adapter1.addList(copyStypesList);
		adapter2.addList(copyDetailsList);
		adapter3.addList(copyAreasList);
		adapter4.addList(incomeTypesList);
		// Creates the five empty image slots before any stored URLs are placed into them.
		for (int i = 0; i < titles.length; i++)
		{
			list.add(new TwoParasBean(titles[i], "", false));
		}
		if (backMap != null)
		{
			if (!StringUtils.isEmpty(backMap.get("copyrightDate")))
			{
				// saveInputContent stores the dates as "start,end". split drops trailing empty
				// strings, so "a," gives one element; the length checks then leave end_time empty.
				String[] data = backMap.get("copyrightDate").split(",");
				start_time.setText(data.length > 0 ? data[0] : "");
				end_time.setText(data.length > 1 ? data[1] : "");
			}
			if (!StringUtils.isEmpty(backMap.get("mvCopyrightUrl")))
			{
				// Each restored URL goes into both the slot, for display, and the map, so
				// checkMustFillContent passes without uploading again.
				list.get(0).setUrl(backMap.get("mvCopyrightUrl"));
				map.put("mvCopyrightUrl", backMap.get("mvCopyrightUrl"));
			}
			if (!StringUtils.isEmpty(backMap.get("mvWordAuthorUrl")))
			{
				list.get(1).setUrl(backMap.get("mvWordAuthorUrl"));
				map.put("mvWordAuthorUrl", backMap.get("mvWordAuthorUrl"));
			}
			if (!StringUtils.isEmpty(backMap.get("mvSongAuthorUrl")))
			{
				list.get(2).setUrl(backMap.get("mvSongAuthorUrl"));
				map.put("mvSongAuthorUrl", backMap.get("mvSongAuthorUrl"));
			}
			if (!StringUtils.isEmpty(backMap.get("mvMakeUrl")))
			{
				list.get(3).setUrl(backMap.get("mvMakeUrl"));
				map.put("mvMakeUrl", backMap.get("mvMakeUrl"));
			}
			if (!StringUtils.isEmpty(backMap.get("proxyAllowUrl")))
			{
				list.get(4).setUrl(backMap.get("proxyAllowUrl"));
				map.put("proxyAllowUrl", backMap.get("proxyAllowUrl"));
			}
		}
		adapter.addList(list);
	}

	/**
	 * Returns false and shows toasts if the "y-m-d" string times is earlier than the date solar
	 * ({year, month, day}). It compares year first, then month, then day. For example, with the
	 * same year and month, a day of 3 against a day of 7 fails. An empty times always passes, and
	 * so does an equal date.
	 */
	private boolean checkTime(String times, int[] solar, String toasts)
	{
		if (!TextUtils.isEmpty(times))
		{
			String[] time = times.split("-");
			Integer publishYear = Integer.parseInt(time[0]);
			int startYear = solar[0];
			if (publishYear < startYear)
			{
				Toast.makeText(end_time.getContext(), toasts, Toast.LENGTH_SHORT).show();
				return false;
			}
			Integer publishMonth = Integer.parseInt(time[1]);
			int startMonth = solar[1];
			if (publishYear == startYear && publishMonth < startMonth)
			{
				Toast.makeText(end_time.getContext(), toasts, Toast.LENGTH_SHORT).show();
				return false;
			}
			Integer publishDay = Integer.parseInt(time[2]);
			int startDay = solar[2];
			if (publishYear == startYear && publishMonth == startMonth && publishDay < startDay)
			{
				Toast.makeText(end_time.getContext(), toasts, Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onClick(int id)
	{
		super.onClick(id);
		switch (id)
		{
			case R.id.tv_save:
				// Saving skips checkMustFillContent, so a draft can be stored incomplete. The map
				// gets this screen's fields plus isSave and olderProductId, and the reply arrives
				// in commitSucceed or commitFailed tagged "save".
				if(!state){
					showProgress();
					saveInputContent();
					map.put("isSave", "1");
					map.put("olderProductId", getIntent().getStringExtra("id"));
					busi.commitData(map, this);
				}
				break;
			case R.id.start_time:
				// A new picker is built on each tap and kept in the field so the listener can
				// dismiss it. A rejected date returns early and leaves the dialog open.
				picker = new DialogCalendarPicker(this, false, false);
				picker.setOnMonthItemClickListener(new OnSingleChooseListener()
				{
					@Override
					public void onSingleChoose(View view, DateBean date)
					{
						int[] solar = date.getSolar();
						// The chosen start date must not fall after productUpdate, the publish
						// date from the previous screen, and must not fall after any end date
						// already entered.
						String publishTime = map.get("productUpdate");
						if (!checkTime(publishTime, solar, "发行时间不能早于版权期限起始时间"))
							return;

						String endTime = end_time.getText().toString();
						if (!TextUtils.isEmpty(endTime))
						{
							String[] time = endTime.split("-");
							Integer endYear = Integer.parseInt(time[0]);
							int startYear = solar[0];
							if (endYear < startYear)
							{
								Toast.makeText(end_time.getContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
								return;
							}
							Integer endMonth = Integer.parseInt(time[1]);
							int startMonth = solar[1];
							if (endYear == startYear && endMonth < startMonth)
							{
								Toast.makeText(end_time.getContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
								return;
							}
							Integer endDay = Integer.parseInt(time[2]);
							int startDay = solar[2];
							if (endYear == startYear && endMonth == startMonth && endDay < startDay)
							{
								Toast.makeText(end_time.getContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
								return;
							}
						}
						start_time.setText(CommonUtils.parseDate(date));
						picker.dismiss();
					}
				});
				picker.show();
				break;
			case R.id.end_time:
				// Mirrors the start picker, but checks the chosen end date only against
				// start_time, not against productUpdate.
				picker = new DialogCalendarPicker(this, false, false);
				picker.setOnMonthItemClickListener(new OnSingleChooseListener()
				{
					@Override
					public void onSingleChoose(View view, DateBean date)
					{
						int[] solar = date.getSolar();
						String startTime = start_time.getText().toString();
						if (!TextUtils.isEmpty(startTime))
						{
							String[] time = startTime.split("-");
							Integer endYear = solar[0];
							int startYear = Integer.parseInt(time[0]);
							if (endYear < startYear)
							{
								Toast.makeText(end_time.getContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
								return;
							}
							Integer endMonth = solar[1];
							int startMonth = Integer.parseInt(time[1]);
							if (endYear == startYear && endMonth < startMonth)
							{
								Toast.makeText(end_time.getContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
								return;
							}
							Integer endDay = solar[2];
							int startDay = Integer.parseInt(time[2]);
							if (endYear == startYear && endMonth == startMonth && endDay < startDay)
							{
								Toast.makeText(end_time.getContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
								return;
							}
						}
						end_time.setText(CommonUtils.parseDate(date));
						picker.dismiss();
					}
				});
				picker.show();
				break;
			case R.id.tv_next:
				//需要保存数据
				if (checkMustFillContent())
				{
					saveInputContent();
					Intent intent2 = new Intent(this, OKPriceSetActivity.class);
					SerializableMap maps = new SerializableMap();
					maps.setMap(map);
					intent2.putExtra("maps", maps);
					intent2.putExtra("modes", getIntent().getSerializableExtra("otherList5"));
					intent2.putExtra("backBean", getIntent().getSerializableExtra("backBean"));
					intent2.putExtra("income", (Serializable) list4);
					intent2.putExtra("id", getIntent().getStringExtra("id"));
					intent2.putExtra(PublishKaLaOKActivity.STATE, state);
					startActivity(intent2);
				}
				break;
		}
	}


	private boolean checkMustFillContent()
	{
		if (list1.size() == 0)
		{
			showToast("请选择版权方式");
			return false;
		}
		else if (!map.containsKey("mvCopyrightUrl") || TextUtils.isEmpty(map.get("mvCopyrightUrl")))
		{
			showToast("请选择著作权注册证书");
			return false;
		}
		else if (!map.containsKey("mvWordAuthorUrl") || TextUtils.isEmpty(map.get("mvWordAuthorUrl")))
		{
			showToast("请选择词作者许可合同");
			return false;
		}
		else if (!map.containsKey("mvSongAuthorUrl") || TextUtils.isEmpty(map.get("mvSongAuthorUrl")))
		{
			showToast("请选择曲作者许可合同");
			return false;
		}
		else if (!map.containsKey("mvMakeUrl") || TextUtils.isEmpty(map.get("mvMakeUrl")))
		{
			showToast("请选择MV制作许可证");
			return false;
		}
		else if (list1.get(0).getKey().equals("05001") || map.containsKey("proxyAllowUrl") && !TextUtils.isEmpty
				(map.get("proxyAllowUrl")))
		{
			// For type 05001 the proxy proof is not required, so any proxyAllowUrl left over from
			// an earlier type is blanked before the map is sent on.
			if (list1.get(0).getKey().equals("05001") && map.containsKey("proxyAllowUrl"))
			{
				map.put("proxyAllowUrl", "");
			}
			if (list2.size() == 0)
			{
				showToast("请选择可授权权力");
				return false;
			}
			else if (StringUtils.isEmpty(start_time.getText().toString().trim()))
			{
				showToast("请选择版权期限开始时间");
				return false;
			}
			else if (StringUtils.isEmpty(end_time.getText().toString().trim()))
			{
				showToast("请选择版权期限结束时间");
				return false;
			}
			else if (list3.size() == 0)
			{
				showToast("请选择可授权地区");
				return false;
			}
			else if (list4.size() == 0)
			{
				showToast("请选择收益模式");
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			showToast("请选择代理证明");
			return false;
		}
	}

	private void saveInputContent()
	{
		map.put("copyrightType", list1.size() > 0 ? list1.get(0).getKey() : "");
		map.put("copyrightDetail", busi.getResultString(list2));
		String starts = "";
		if (!"".equals(start_time.getText().toString()))
		{
			starts = start_time.getText().toString();
		}
		String ends = "";
		if (!"".equals(end_time.getText().toString()))
		{
			ends = end_time.getText().toString();
		}
		// Always writes both parts, so with no dates the value is ",", and initData then restores
		// empty fields.
		map.put("copyrightDate", starts + "," + ends);
		map.put("copyrightArea", busi.getResultString(list3));
		map.put("incomeType", busi.getResultString(list4));
	}

	@Override
	public void getResultList(List t, String dataType)
	{

	}

	@Override
	public void getOtherList(List[] list1)
	{

	}

	@Override
	public void getBean(Object o)
	{

	}

	@Override
	public void getBackContent(SerializableMap map)
	{

	}

	@Override
	public void commitSucceed(String[] content)
	{
		hideProgress();
		// content[0] names the finished operation; for "updateImg", content[2] is the uploaded
		// image URL.
		if ("updateImg".equals(content[0]))
		{
			// position selects the map key in the same order as titles, so the URL replaces
			// whatever that slot held before.
			switch (position)
			{
				case 0:
					map.put("mvCopyrightUrl", content[2]);
					break;
				case 1:
					map.put("mvWordAuthorUrl", content[2]);
					break;
				case 2:
					map.put("mvSongAuthorUrl", content[2]);
					break;
				case 3:
					map.put("mvMakeUrl", content[2]);
					break;
				case 4:
					map.put("proxyAllowUrl", content[2]);
					break;
			}
			list.get(position).setUrl(content[2]);
			adapter.notifyItemChanged(position);
		}
		else if ("save".equals(content[0]))
		{
			// While this dialog is up, isSave makes onKeyDown ignore the back key.
			isSave = true;
			DialogTip tip = new DialogTip(this);
			tip.setContentText("您发布的卡拉OK信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
			tip.setSureBtnText("去仓库看看");
			tip.setCancelBtnText("再发布一条");
			tip.setCancelable(false);
			tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener()
			{
				@Override
				public void onCancel(DialogTip dialog)
				{
					// "Publish another" opens a new publish screen and clears isSave so back works
					// again.
					Intent intent = new Intent(OKCopyrightInfoActivity.this, PublishKaLaOKActivity.class);
					startActivity(intent);
					dialog.dismiss();
					isSave = false;
				}

				@Override
				public void onSure(DialogTip dialog)
				{
					// "Go to warehouse" opens the manager screen on its right-hand view, then
					// closes every activity registered with SysApplication.
					Intent intent = new Intent(OKCopyrightInfoActivity.this, KLOKManagerActivity.class);
					intent.putExtra("lr", "right");
					startActivity(intent);
					SysApplication.getInstance().exit();
				}
			});
			tip.show();
		}

	}

	@Override
	public void commitFailed(String msg)
	{
		hideProgress();
		// msg carries the same operation tag as content[0] in commitSucceed.
		if ("updateImg".equals(msg))
		{
			showToast("上传图片失败");
		}
		if ("save".equals(msg))
		{
			showToast("保存失败");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 2 is the album pick: its Uri is resolved to a file path and uploaded. A
		// cancelled result or null data uploads nothing.
		if (requestCode == 2 && data != null)
		{
			//获得图片的uri
			Uri originalUri = data.getData();
			//获得图片的路径
			if (resultCode != RESULT_CANCELED)
			{
				String path = CropUtils.getPath(this, originalUri);
				showProgress();
				busi.upImg("02010503", new File(path), "img", this);
			}
		}
		else if (requestCode == 1 && resultCode != RESULT_CANCELED)
		{
			showProgress();
			busi.upImg("02010503", file, "img", this);
		}
	}

	private boolean isSave = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consumes the back key only while the save-success dialog is open; otherwise the default
		// handling runs.
		if (KeyEvent.KEYCODE_BACK == keyCode && isSave)
		{
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removes this screen from SysApplication's list, which was added in initView, so the
		// exit() call elsewhere does not reach a destroyed activity.
		SysApplication.getInstance().removeActivity(this);
	}
}
