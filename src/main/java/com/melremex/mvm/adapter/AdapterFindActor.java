/*
 * Binds up to two recruited-role entries of a product into rows inflated from item_find_actor,
 * filling name, sex, level, pay range, pay method, summary and requirements, and switching between
 * an invite button and a stopped-recruiting image by state. setValue stores project-level data
 * that only the invite click reads. A logged-in user's click, after checks for their own project
 * and stopped recruiting, opens a bottom dialog. Confirming the dialog starts ApplyRoleActivity
 * with project and recruit extras.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ApplyRoleActivity;
import com.melremex.mvm.bean.BeanProductDetail;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InitiView;

import java.math.BigDecimal;
import java.util.List;

public class AdapterFindActor extends BaseAdapter {
	private Activity context;
	/**
	 * Holds only the holder bound most recently; each row keeps its own holder in its view tag.
	 */
	ViewHolder holder;
	private List<BeanProductDetail.DataBean.RecruitRoleCountBean.RecruitListBeanX> list;
	private String type;
	private String money;
	private String projectName;
	private String userId;

	public AdapterFindActor(Activity context, List<BeanProductDetail.DataBean.RecruitRoleCountBean.RecruitListBeanX> list) {
		this.context = context;
		this.list = list;

	}

	/**
	 * Must be called before any invite click, because onClick compares userId and the confirm
	 * callback parses the stored price.
	 */
	public void setValue(String projectType, String projectPrice, String name,String userId) {
		this.type = projectType;
		this.money = projectPrice;
		this.projectName = name;
		this.userId = userId;

	}

	@Override
	public int getCount() {
		// Caps the list at two rows, so a list of five entries shows only its first two; an empty
		// list gives zero.
		return list.size() <= 2 ? list.size() : 2;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse the holder in their tag, so every text and visibility below is set
		// again on each bind to clear the previous row's values.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_find_actor, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Records which entry this row shows now, so a click on a recycled row reads the current
		// entry and not the one it was first built for.
		holder.setPosition(position);
		holder.name.setText(list.get(position).getCharacterName());
		// Only "1" gives the first label; any other value, including an empty string, gives the
		// second.
		if (list.get(position).getCharacterSex().equals("1")) {
			holder.sex.setText("性　　别：男");
		} else {
			holder.sex.setText("性　　别：女");
		}
		holder.duanwei.setText("段　　位：" + list.get(position).getCategory().getCategoryName());
		String currencyUnit = "元";
		if (list.get(position).getPaymentMethod().equals("01")) {
			holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/项目");
		} else if (list.get(position).getPaymentMethod().equals("03")) {
			holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/剧集");
		} else if (list.get(position).getPaymentMethod().equals("02")) {
			// Time-based pay picks its unit suffix from the unit code, from "01" (hour) to "05"
			// (year); any other unit code sets no price text.
			if (list.get(position).getPayentMethodUnit().equals("01")) {
				holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/小时");
			} else if (list.get(position).getPayentMethodUnit().equals("02")) {
				holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/天");
			} else if (list.get(position).getPayentMethodUnit().equals("03")) {
				holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/周");
			} else if (list.get(position).getPayentMethodUnit().equals("04")) {
				holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/月");
			} else if (list.get(position).getPayentMethodUnit().equals("05")) {
				holder.price.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/年");
			}
		} else {
		holder.price.setText("薪酬范围：面议");
	}
		//"00":面议;"01":按项目;02:按时间;03:按剧集
		if(list.get(position).getPaymentMethod().equals("01")){
		holder.payType.setText("支付方式：按项目");
	}else if(list.get(position).getPaymentMethod().equals("02")){
		holder.payType.setText("支付方式：按时间");
	}else if(list.get(position).getPaymentMethod().equals("03")){
		holder.payType.setText("支付方式：按剧集");
	}else{
		// Besides the method label, this branch sets the price text again, so any method other
		// than "01", "02" or "03" shows the negotiable wording in both fields.
		holder.payType.setText("支付方式：面议");
		holder.price.setText("薪酬范围：面议");
}

		holder.describe.setText(list.get(position).getCharacterSummary() + "");
		holder.require.setText(list.get(position).getCharacterRequire() + "");
		// State "01" shows the invite button; any other state hides it and shows the stop image
		// instead.
		if (list.get(position).getState().equals("01")) {
			holder.stopCollectPic.setVisibility(View.GONE);
			holder.invite.setVisibility(View.VISIBLE);
		} else {
			holder.stopCollectPic.setVisibility(View.VISIBLE);
			holder.invite.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Not static, so click handling reads the adapter's context, list and setValue fields
	 * directly.
	 */
	class ViewHolder implements View.OnClickListener {
		int position;
		TextView name;
		TextView sex;
		TextView duanwei;
		TextView describe;
		TextView price;
		TextView payType;
		TextView require;
		ImageView stopCollectPic;
		LinearLayout layout;
		TextView invite;

		public void setPosition(int position) {
			this.position = position;
		}

		public ViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.name);
			sex = (TextView) view.findViewById(R.id.sex);
			duanwei = (TextView) view.findViewById(R.id.duanwei);
			price = (TextView) view.findViewById(R.id.price);
			payType = (TextView) view.findViewById(R.id.pay_type);
			describe = (TextView) view.findViewById(R.id.person_content);
			require = (TextView) view.findViewById(R.id.person_want_detail);
			invite = (TextView) view.findViewById(R.id.invite);
			stopCollectPic = (ImageView) view.findViewById(R.id.stop_collect_pic);
			invite.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.invite:
					if (Constant.isLogin(context)) {
						// Clicks on a project the logged-in user posted stop here with a toast and
						// open no dialog.
						if (userId.equals(Constant.getUserInfo("id"))){
							Constant.showToast(context,"不能申请自己发布的角色");
							return;
						}
						// Repeats the state check at click time, so a "02" entry cannot open the
						// dialog even if the button is shown.
						if (list.get(position).getState().equals("02")){
							Constant.showToast(context,"停止招募");
							return;
						}
						final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(context);
						InitiView.initiBottomDialog(dialogNovelApplyBuy);
						InitiView.setDialogMatchParent(dialogNovelApplyBuy);
						dialogNovelApplyBuy.show();

						// The callback is attached after show(), and only confirming it starts the
						// activity and then dismisses the dialog.
						dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
							@Override
							public void callService() {
								Intent jumpReleasePerson = new Intent(context, ApplyRoleActivity.class);
								jumpReleasePerson.putExtra("projectId",list.get(position).getProjectId());
								jumpReleasePerson.putExtra("recruitId",list.get(position).getRecruitId());
								jumpReleasePerson.putExtra("projectName",projectName);
								jumpReleasePerson.putExtra("projectType",type);
								// Passing the price through BigDecimal gives its plain decimal
								// text, for example "12.50" stays "12.50"; a non-numeric value
								// throws NumberFormatException before the activity starts.
								jumpReleasePerson.putExtra("projectPrice",new BigDecimal(money).toString());
								// The "recruit_id" extra carries the entry's recruit type, not its
								// id, which goes in "recruitId".
								jumpReleasePerson.putExtra("recruit_id",list.get(position).getRecruitType());
								context.startActivity(jumpReleasePerson);
								dialogNovelApplyBuy.dismiss();
							}
						});
					}
					break;
			}
		}
	}
}
