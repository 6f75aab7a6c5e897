/*
 * Shows a picker dialog with three grids of options (file mode, format and conversion) and, on
 * confirm, hands the chosen values to a caller-supplied callback. The constructor takes the three
 * option lists; onCreate then binds each grid to an adapter that also holds one of the selectList
 * fields, preselects the first mode and wires the listeners. For the "wuliu" type, tracking-number
 * and file-name inputs replace the file icon row. Picking a mode clears the format and conversion
 * choices and swaps which options the grids show. setSureCallBack must be called before confirm,
 * and setWuLiu/setWuLiuName only after the dialog is created.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.StringUtils;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.kalouok.OKUpdateActivity;
import com.melremex.mvm.adapter.AdapterBaseInfo;
import com.melremex.mvm.bean.TwoParasBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OKFileDialog extends Dialog   implements View.OnClickListener{

    private RecyclerView recy_modle,recy_format,recy_change;
    private TextView cancel,sure,tv_file,tv_change;
    private ImageView file;
    private LinearLayout wuliu;
    private EditText et_num,et_filename;
    private View line;
    private Map<String,String> map=new HashMap<>();
    private List<TwoParasBean> selectList1=new ArrayList<>();
    private List<TwoParasBean> selectList2=new ArrayList<>();
    private List<TwoParasBean> selectList3=new ArrayList<>();
    private String type;
    private boolean isCurPo=false;
    private Context context;
    private AdapterBaseInfo adapter1;
    private AdapterBaseInfo adapter2;
    private AdapterBaseInfo adapter3;
    private SureCallBack sureCallBack;
    private OKFileDialog.UpdateFileCallBack updateFileCallBack;
    List<TwoParasBean> list;
    List<TwoParasBean> list2;
    List<TwoParasBean> list3;

    /**
     * The angency value becomes type; only the exact string "wuliu" switches to the
     * tracking-number layout and fills the bean on confirm. isCurPo is not used here and is passed
     * back unchanged to the callback.
     */
    public OKFileDialog(Context context, String angency, List<TwoParasBean> list,List<TwoParasBean> list2,List<TwoParasBean> list3,boolean isCurPo) {
        super(context,R.style.dialog);
        this.context=context;
        this.list=list;
        this.list2=list2;
        this.list3=list3;
        this.type=angency;
        this.isCurPo=isCurPo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ok_file);
        init();
        initListener();
    }

    private void init() {
        tv_change=(TextView)findViewById(R.id.tv_change);
        line=findViewById(R.id.view);
        recy_modle=(RecyclerView) findViewById(R.id.recy_modle);
        recy_format=(RecyclerView)findViewById(R.id.recy_format);
        recy_change=(RecyclerView)findViewById(R.id.recy_change);
        file=(ImageView)findViewById(R.id.file);
        tv_file=(TextView)findViewById(R.id.tv_file);
        cancel=(TextView)findViewById(R.id.cancel);
        sure=(TextView)findViewById(R.id.sure);
        wuliu=(LinearLayout)findViewById(R.id.wuliu);
        et_num=(EditText)findViewById(R.id.et_num);
        et_filename=(EditText)findViewById(R.id.et_filename);

        // Each adapter gets a selection list now and its option list later via setLists; checkFill
        // and onClick read only these selection lists.
        adapter1=new AdapterBaseInfo(context,selectList1,"typeOne");
        adapter2=new AdapterBaseInfo(context,selectList2,"typeOne");
        adapter3=new AdapterBaseInfo(context,selectList3,"typeOne");
        recy_modle.setAdapter(adapter1);
        recy_format.setAdapter(adapter2);
        recy_change.setAdapter(adapter3);
        // list must hold at least one item, because its first mode is always checked and
        // preselected so confirm never starts with no mode.
        list.get(0).setChecked(true);
        selectList1.add(list.get(0));
        adapter1.setLists(list);
        adapter2.setLists(list2);
        adapter3.setLists(list3);
        recy_modle.setLayoutManager(new GridLayoutManager(context,3));
        recy_format.setLayoutManager(new GridLayoutManager(context,3));
        recy_change.setLayoutManager(new GridLayoutManager(context,3));



        if("wuliu".equals(type)){
            tv_file.setVisibility(View.GONE);
            file.setVisibility(View.GONE);
            wuliu.setVisibility(View.VISIBLE);

        }else{
            tv_file.setVisibility(View.VISIBLE);
            file.setVisibility(View.VISIBLE);
            wuliu.setVisibility(View.GONE);
        }
        // 设置选中的数据
        for(int i=0;i<list.size();i++){
            // This skips the already preselected first entry by key so it is not added twice; for
            // keys A (checked at 90) and B (checked by caller), selectList1 ends as [A, B].
            if(list.get(i).isChecked()&&!selectList1.get(0).getKey().equals(list.get(i).getKey())){
                selectList1.add(list.get(i));
            }
        }
        for(int i=0;i<list2.size();i++){
            if(list2.get(i).isChecked()){
                selectList2.add(list2.get(i));
            }
        }
        for(int i=0;i<list3.size();i++){
            if(list3.get(i).isChecked()){
                selectList3.add(list3.get(i));
            }
        }
    }

    public void initListener() {
        file.setOnClickListener(this);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);

        adapter1.setChangeInput(true);
        adapter1.setInputShowCallback(new AdapterBaseInfo.InputShowCallback() {
            @Override
            public void setInputShow(String outId, String outName) {
                   // A new mode invalidates earlier choices, so both selection lists and every
                   // checked flag are reset before the grids are refreshed.
                   selectList2.clear();
                   selectList3.clear();
                for(int i=0;i<list2.size();i++){
                    list2.get(i).setChecked(false);
                }
                for(int i=0;i<list3.size();i++){
                    list3.get(i).setChecked(false);
                }
                // Mode id "44001" shows the conversion grid and restores each grid's own options;
                // "44002" hides it and loads list3 into the format grid; any other id only clears
                // the selections.
                if ("44001".equals(outId)){
                    tv_change.setVisibility(View.VISIBLE);
                    recy_change.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    adapter2.setLists(list2);
                    adapter3.setLists(list3);

                }else if("44002".equals(outId)){
                    tv_change.setVisibility(View.GONE);
                    recy_change.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    adapter2.setLists(list3);
                }

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                cancel();
                break;
            case R.id.sure:
                if(checkFill()){
                    OKUpdateActivity.FileBean bean=new OKUpdateActivity.FileBean();
                    // Only the first selected mode and format are sent, and isConvert is "1" when
                    // any conversion option is selected, otherwise "0".
                    if(type.equals("wuliu")){
                        bean.setProductMode(selectList1.get(0).getKey());
                        bean.setProductFormat(selectList2.get(0).getKey());
                        bean.setIsConvert(selectList3.size()>0?"1":"0");
                        bean.setTransportType("1");
                        bean.setTransportCode(et_num.getText().toString());
                        bean.setFileName(et_filename.getText().toString());

                    }
                    // The dialog is closed only after the callback returns, and only when
                    // checkFill passed.
                    sureCallBack.sureButton(bean,isCurPo);
                    cancel();//这里点完确定关闭的即dialog对象取消了
                }
                break;
        }
    }

    /**
     * Mode and format are required for every type. "wuliu" also needs a tracking number and a file
     * name that are not blank after trimming. Only the first missing item is toasted.
     */
    public boolean checkFill(){
        boolean b=false;
       if(selectList1.size()==0){
           Toast.makeText(context,"请选择文件制式",Toast.LENGTH_LONG).show();
       }else if(selectList2.size()==0){
           Toast.makeText(context,"请选择文件格式",Toast.LENGTH_LONG).show();
       }else{
           b=true;
            if(type.equals("wuliu")){
                if(StringUtils.isEmpty(et_num.getText().toString().trim())){
                    Toast.makeText(context,"请输入物流单号",Toast.LENGTH_LONG).show();
                    b=false;
                }else if(StringUtils.isEmpty(et_filename.getText().toString().trim())){
                    Toast.makeText(context,"请输入文件名称",Toast.LENGTH_LONG).show();
                    b=false;
                }
            }
       }
        return b;
    }

    /**
     * et_num is looked up in init, so this must run after onCreate, that is, after show().
     */
    public void setWuLiu(String wuliuNum){
        et_num.setText(wuliuNum);
    }
    public void setWuLiuName(String name){
        et_filename.setText(name);
    }


    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    /**
     * The callback receives the filled bean plus the isCurPo flag given to the constructor.
     */
    public interface SureCallBack {
        void sureButton(OKUpdateActivity.FileBean fileBean,boolean isCurpo);
    }

    public void goUpdateFile(UpdateFileCallBack updateFileCallBack) {
        this.updateFileCallBack = updateFileCallBack;
    }

    public interface UpdateFileCallBack {
        void updateFile(OKUpdateActivity.FileBean fileBean);
    }
}
