/*
 * Shows a selectable list of one kind of lookup item, such as countries, blood types, work types
 * or currency units, and returns the tapped item to the calling screen. The "tag" extra chooses
 * both which serialized list extra is shown and how the tap is answered. initView must run before
 * initData, because initView fills typeList and the field lists that the adapter and click handler
 * read. A tap puts the item's name and its id, as a String, into a result Intent, sets a result
 * code that depends on the tag, and finishes the activity.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.TypeSelectAdapter;
import com.melremex.mvm.bean.AllBoxBean;

import java.util.ArrayList;
import java.util.List;

public class TypeListViewActivity extends BaseActivity {
    private ListView mLv_type;
    private TextView mTitle;
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mWrite_comment;
    /**
     * Raw list handed to TypeSelectAdapter; it points at whichever typed list the tag selects. It
     * stays an empty list when no tag branch matches.
     */
    private List typeList = new ArrayList();
    private List<AllBoxBean.DataBean.CountryListBean> countryListBeans = new ArrayList<>();
    private List<AllBoxBean.DataBean.NationListBean> nationListBeans = new ArrayList<>();
    private List<AllBoxBean.DataBean.BloodTypeListBean> bloodTypeListBeans = new ArrayList<>();
    private List<AllBoxBean.DataBean.ProfessionListBean> professionListBeans = new ArrayList<>();
    /**
     * Selects the list and the result keys; the click handler compares it with constant strings in
     * the same order as initView.
     */
    private String tag = "";
    private List<AllBoxBean.DataBean.TypeListBean> typeListBeans = new ArrayList<AllBoxBean.DataBean.TypeListBean>();
    private List<AllBoxBean.DataBean.SubjectListBean> subjectListBeans = new ArrayList<AllBoxBean.DataBean.SubjectListBean>();
    private List<AllBoxBean.DataBean.WorkSubjectListBean> workSubjectListBeans = new ArrayList<AllBoxBean.DataBean.WorkSubjectListBean>();
    private List<AllBoxBean.DataBean.CurrencyTypeListBean> currencyTypeListBeans = new ArrayList<AllBoxBean.DataBean.CurrencyTypeListBean>();
    /**
     * Reused by every tap branch; each branch replaces it with a fresh Intent before returning it.
     */
    Intent intent = null;

    @Override
    protected void initView() {
        // The title extra becomes the header text passed to the base layout.
        String title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_type_list_view, true, title, this);
        mLv_type = (ListView) findViewById(R.id.lv_type);

        tag = getIntent().getStringExtra("tag");
        // Each getSerializableExtra call overwrites the field's initial empty list, so an extra
        // the caller did not send leaves that field null; only the list named by the tag has to be
        // present.
        countryListBeans = (List<AllBoxBean.DataBean.CountryListBean>) getIntent().getSerializableExtra("country");
        nationListBeans = (List<AllBoxBean.DataBean.NationListBean>) getIntent().getSerializableExtra("nation");
        bloodTypeListBeans = (List<AllBoxBean.DataBean.BloodTypeListBean>) getIntent().getSerializableExtra("blood");
        typeListBeans = (List<AllBoxBean.DataBean.TypeListBean>) getIntent().getSerializableExtra("type");
        professionListBeans = (List<AllBoxBean.DataBean.ProfessionListBean>) getIntent().getSerializableExtra("joinIdentity");
        subjectListBeans = (List<AllBoxBean.DataBean.SubjectListBean>) getIntent().getSerializableExtra("theme");
        workSubjectListBeans = (List<AllBoxBean.DataBean.WorkSubjectListBean>) getIntent().getSerializableExtra("script");
        currencyTypeListBeans = (List<AllBoxBean.DataBean.CurrencyTypeListBean>) getIntent().getSerializableExtra("unit");


        // Maps the tag to its list, and the click handler later indexes the same list, so an
        // adapter position always refers to the same item in both places.
        if(tag.equals("country")){
            typeList = countryListBeans;
        }else if(tag.equals("nation")){
            typeList = nationListBeans;

        }else if(tag.equals("blood")){
            typeList = bloodTypeListBeans;

        }else if(tag.equals("type")){
            // "type", "workType" and "achievementType" all show the list passed under the "type"
            // extra; they differ only in the keys and result codes returned.
            typeList = typeListBeans;

        }else if(tag.equals("workType")){
            typeList = typeListBeans;

        }else if(tag.equals("joinIdentity")){
            typeList = professionListBeans;

        }else if(tag.equals("theme")){
            typeList = subjectListBeans;

        }else if(tag.equals("achievementType")){
            typeList = typeListBeans;

        }else if(tag.equals("unit")){
            typeList = currencyTypeListBeans;

        }else if(tag.equals("script")){
            typeList = workSubjectListBeans;

        }

    }

    @Override
    protected void initData() {
        // The adapter and the click handler share typeList's order; the handler indexes the typed
        // field list that typeList points at.
        TypeSelectAdapter adapter = new TypeSelectAdapter(this, typeList);
        mLv_type.setAdapter(adapter);
        mLv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Result codes repeat across tags (1 for type, workType and unit; 4 for country
                // and achievementType), so the caller tells answers apart by its request and the
                // extra keys, not by the code alone.
                if("country".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PublicPersonalInforActivity.class);
                    intent.putExtra("country", countryListBeans.get(position).getName());
                    // Prefixing "" turns the numeric id into a String, e.g. id 12 is sent as "12",
                    // so the receiver reads it with getStringExtra.
                    intent.putExtra("countryid",""+countryListBeans.get(position).getId());
                    Log.e("country",""+countryListBeans.get(position).getId());
                    // The class named in the Intent does not choose the receiver; setResult hands
                    // the extras to whichever activity started this one for a result, and finish
                    // returns control there.
                    setResult(4, intent);
                    finish();
                }else if("nation".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PublicPersonalInforActivity.class);
                    intent.putExtra("nation", nationListBeans.get(position).getName());
                    intent.putExtra("nationid",""+nationListBeans.get(position).getId());
                    setResult(5, intent);
                    finish();
                }else if("blood".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PublicPersonalInforActivity.class);
                    intent.putExtra("blood", bloodTypeListBeans.get(position).getName());
                    intent.putExtra("bloodid",""+bloodTypeListBeans.get(position).getId());
                    setResult(6, intent);
                    finish();
                }else if("type".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PersonalExperienceActivity.class);
                    intent.putExtra("type", typeListBeans.get(position).getName());
                    intent.putExtra("typeid",""+typeListBeans.get(position).getId());
                    setResult(1, intent);
                    finish();
                }else if("workType".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PersonalWorksActivity.class);
                    intent.putExtra("workType", typeListBeans.get(position).getName());
                    intent.putExtra("workTypeid",""+typeListBeans.get(position).getId());
                    setResult(1, intent);
                    finish();
                }else if("joinIdentity".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PersonalWorksActivity.class);
                    intent.putExtra("joinIdentity", professionListBeans.get(position).getName());
                    intent.putExtra("joinIdentityid",""+professionListBeans.get(position).getId());
                    setResult(2, intent);
                    finish();
                }else if("theme".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PersonalWorksActivity.class);
                    intent.putExtra("theme", subjectListBeans.get(position).getName());
                    intent.putExtra("themeid",""+subjectListBeans.get(position).getId());
                    setResult(3, intent);
                    finish();
                }else if("script".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, PersonalWorksActivity.class);
                    // Script items are returned under the same "theme" and "themeid" keys and
                    // result code 3 as the theme list.
                    intent.putExtra("theme", workSubjectListBeans.get(position).getName());
                    intent.putExtra("themeid",""+workSubjectListBeans.get(position).getId());
                    setResult(3, intent);
                    finish();
                }else if("achievementType".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, HonorsAndAchievementActivity.class);
                    intent.putExtra("achievement", typeListBeans.get(position).getName());
                    intent.putExtra("achievementid",""+typeListBeans.get(position).getId());
                    setResult(4, intent);
                    finish();
                }else if("unit".equals(tag)){
                    intent = new Intent(TypeListViewActivity.this, ExpectedSalaryActivity.class);
                    intent.putExtra("unit", currencyTypeListBeans.get(position).getName());
                    intent.putExtra("unitid",""+currencyTypeListBeans.get(position).getId());
                    setResult(1, intent);
                    finish();
                }

            }
        });

    }

    /**
     * No network loading; every list arrives through the starting Intent.
     */
    @Override
    protected void connectNetLoadData() {

    }

}
