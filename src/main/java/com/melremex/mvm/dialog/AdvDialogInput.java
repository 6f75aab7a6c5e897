/*
 * Dialog for entering an advertisement file's name, type, format and play duration, and for
 * starting its upload. Every choice is written into one string map that the caller passes to the
 * constructor. List clicks and setFileTypes or setFileFormats add keys to it. The sure button
 * validates it and adds fileName and fileTime, and the same map object is handed to SureCallBack
 * or UpdateFileCallBack. Upload progress is tracked only through animationDrawable: setShowDialog
 * starts it, setHideDialog stops it, and while it runs the cancel, sure, upload and back-key
 * actions are blocked.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.MySimpleAdapter;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.utils.InputFilterMinMaxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告中的文件信息的录入对话框
 */
public class AdvDialogInput extends Dialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    private TextView tv_filename;
    private ImageView iv_progress;
    private RelativeLayout ll_center;
    private TextView tv_updatefile;
    private EditText et_filename;
    private EditText etHour;
    private EditText etMinute;
    private EditText etSecond;
    private SureCallBack sureCallBack;
    private UpdateFileCallBack updateFileCallBack;
    TextView spinner_type, spinner;//文件类别的选择按钮，文件格式的选择按钮
    TextView tv_type, tv_format;//文件类别的选择内容，文件格式的选择内容
    /**
     * The constructor replaces this with its argument, so the initial HashMap is discarded and all
     * writes go straight to the caller's map.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private Context context;
    List<TwoParasBean> list, list2;// 文件类别和文件格式
    /**
     * Null until the first setShowDialog. The click handlers treat null like a stopped animation,
     * meaning no upload is running.
     */
    private AnimationDrawable animationDrawable;
    ListView listView_filetype, listview_fileformat;
    private TextView fileformat;

    public AdvDialogInput(Context context, List<TwoParasBean> list, List<TwoParasBean> list2, Map<String, String> map) {
        super(context, R.style.dialog);
        this.context = context;// 上下文
        this.list = list;
        this.list2 = list2;
        // Not copied, so keys added by this dialog are visible to the caller even if neither
        // callback fires.
        this.map = map;//初始化的广告中选中的数据

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_dialog_input);
        init();
        initListener();
    }

    private void init() {
        tv_filename = (TextView) findViewById(R.id.tv_filename);
        iv_progress = (ImageView) findViewById(R.id.iv_progress);
        ll_center = (RelativeLayout) findViewById(R.id.ll_center);
        et_filename = (EditText) findViewById(R.id.et_filename);
        etHour = (EditText) findViewById(R.id.et_hour);
        etMinute = (EditText) findViewById(R.id.et_minute);
        etSecond = (EditText) findViewById(R.id.et_second);
        // Fields start blank; a blank field is read as 0 when fileTime is built on submit.
        etHour.setText("");
        etMinute.setText("");
        etSecond.setText("");
        // Each field gets an InputFilterMinMaxUtils built with bounds 0 and 24 for hours, and 0
        // and 59 for minutes and seconds. setFilters replaces any filters set in the layout.
        etHour.setFilters(new InputFilter[]{new InputFilterMinMaxUtils(0, 24)});
        etMinute.setFilters(new InputFilter[]{new InputFilterMinMaxUtils(0, 59)});
        etSecond.setFilters(new InputFilter[]{new InputFilterMinMaxUtils(0, 59)});
        fileformat = (TextView) findViewById(R.id.fileformat);
        TextView cancle = (TextView) findViewById(R.id.cancle);
        TextView sure = (TextView) findViewById(R.id.sure);
        tv_updatefile = (TextView) findViewById(R.id.tv_updatefile);
        spinner_type = (TextView) findViewById(R.id.spinner_type);
        spinner = (TextView) findViewById(R.id.spinner);
        listView_filetype = (ListView) findViewById(R.id.listview_filetype);
        listview_fileformat = (ListView) findViewById(R.id.listview_fileformat);
        setCanceledOnTouchOutside(false);
        //为某一对话框设置一个监听器，在按下某一案件时会被触发
        setOnKeyListener(this);
        MySimpleAdapter adapter1 = new MySimpleAdapter(context);
        MySimpleAdapter adapter2 = new MySimpleAdapter(context);
        listView_filetype.setAdapter(adapter1);
        listview_fileformat.setAdapter(adapter2);
        // The adapters get the same list objects the item handlers index by position, so row
        // positions line up with list entries.
        adapter1.setDatas(list);//设置适配器数据
        adapter2.setDatas(list2);
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    public void initListener() {

        //文件类别监听
        listView_filetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Key 94005 cannot be picked from this list. The dropdown closes with the
                // app_nosupport message, and the map and shown type stay unchanged.
                if ("94005".equals(list.get(position).getKey())) {
                    listView_filetype.setVisibility(View.GONE);
                    Toast.makeText(context, context.getResources().getString(R.string.app_nosupport), Toast.LENGTH_LONG).show();
                } else {
                    spinner_type.setText(list.get(position).getValues());
                    listView_filetype.setVisibility(View.GONE);//类别布局设置为隐藏
                    tv_type = (TextView) view.findViewById(R.id.textView);
                    String type = tv_type.getText().toString();
                    // The stored fileType comes from the row view's tag, while the visibility
                    // rules below use list.get(position).getKey().
                    map.put("fileType", tv_type.getTag().toString());
                    map.put("fileTypeContent", tv_type.getText().toString());
                    // An empty key, 94001 or 94002 hides the duration and format area. 94003 and
                    // 94004 show duration only, and any other key shows both.
                    if (list.get(position).getKey().equals("") || list.get(position).getKey().equals("94001") || list.get(position).getKey().equals("94002")) {
                        ll_center.setVisibility(View.GONE);
                    } else {
                        if (list.get(position).getKey().equals("94003") || list.get(position).getKey().equals("94004")) {
                            ll_center.setVisibility(View.VISIBLE);
                            //ll_center布局出现，不显示文件格式
                            fileformat.setVisibility(View.GONE);
                            spinner.setVisibility(View.GONE);
                        } else {
                            ll_center.setVisibility(View.VISIBLE);
                            //其余类别显示文件格式
                            fileformat.setVisibility(View.VISIBLE);
                            spinner.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
        //文件格式监听
        listview_fileformat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner.setText(list2.get(position).getValues());
                listview_fileformat.setVisibility(View.GONE);//关闭文件格式布局
                tv_format = (TextView) view.findViewById(R.id.textView);
                // The format key is also read from the row view's tag. Picking a format does not
                // check the current type.
                map.put("fileFormat", tv_format.getTag().toString());
                map.put("fileFormatContent", tv_format.getText().toString());
            }
        });
        spinner_type.setOnClickListener(this);
        spinner.setOnClickListener(this);
        tv_updatefile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:

                // With no animation, or a stopped one, the dialog cancels; only a running upload
                // blocks it.
                if (animationDrawable == null) {
                    cancel();
                } else if (animationDrawable.isRunning()) {
                    Toast.makeText(context, "正在上传文件", Toast.LENGTH_LONG).show();
                } else {
                    cancel();
                }

                break;
            case R.id.sure://校验并提交文件信息
                // A null animation falls through to validation; only a running one ends the click
                // here.
                if (animationDrawable == null) {

                } else if (animationDrawable.isRunning()) {
                    Toast.makeText(context, "正在上传文件", Toast.LENGTH_LONG).show();
                    break;
                }
                // Checks run in the order file name, type, duration, then format. Each shows one
                // toast and stops at the first failure.
                if ("".equals(et_filename.getText().toString())) {
                    Toast.makeText(context, "请输入文件名", Toast.LENGTH_LONG).show();
                } else {
                    if (!map.containsKey("fileType")) {
                        Toast.makeText(context, "请选择文件类型", Toast.LENGTH_LONG).show();
                    } else {//文件时长，文件格式录入按钮没有隐藏
                        // A duration is required unless the type is "", 94001 or 94002. Any one
                        // non-empty field among hour, minute and second is enough.
                        if (!"".equals(map.get("fileType")) && !"94001".equals(map.get("fileType")) && !"94002".equals(map.get("fileType")) && "".equals(etHour.getText().toString()) && "".equals(etMinute.getText().toString()) && "".equals(etSecond.getText().toString())) {
                            Toast.makeText(context, "请输入时长", Toast.LENGTH_LONG).show();
                        } else {
                            //文件类型为94005时要保证选择了文件格式
                            if ("94005".equals(map.get("fileType"))) {
                                if (!map.containsKey("fileFormat")) {
                                    Toast.makeText(context, "请选择文件格式", Toast.LENGTH_LONG).show();
                                    // This break leaves the whole switch, so the callback is
                                    // skipped.
                                    break;
                                }
                            }
                            //文件名称
                            map.put("fileName", et_filename.getText().toString());
                            String strHour = etHour.getText().toString();
                            String strMinute = etMinute.getText().toString();
                            String strSecond = etSecond.getText().toString();

                            if ("94001".equals(map.get("fileType")) || "94002".equals(map.get("fileType"))) {
                                //94001和94002时，文件时长为0,文件格式也是空
                                map.put("fileTime", "0,0,0");
                                // This overwrites any format chosen before the type was switched
                                // to 94001 or 94002.
                                map.put("fileFormat", "");
                                map.put("fileFormatContent", "");
                            } else {
                                // Blank fields become 0 and the parts are joined by commas. For
                                // example, hour "1", a blank minute and second "30" give "1,0,30".
                                map.put("fileTime", ("".equals(strHour) ? "0" : strHour) + "," + ("".equals(strMinute) ? "0" : strMinute) + "," + ("".equals(strSecond) ? "0" : strSecond));
                            }
                            // setSureCallBack must have been called first. The dialog stays open
                            // after this call.
                            sureCallBack.sureButton(map);//回调
                        }
                    }
                }
                break;
            case R.id.tv_updatefile:

                if (animationDrawable == null) {

                } else if (animationDrawable.isRunning()) {
                    break;
                }
                // goUpdateFile must have been called first. The map may still lack fileName and
                // fileTime, because only the sure button adds them.
                updateFileCallBack.updateFile(map);//更新文件
                break;
            case R.id.spinner_type:
                // The type dropdown toggles, and opening it closes the format dropdown, so at most
                // one list is shown.
                if (listView_filetype.getVisibility() == View.VISIBLE) {
                    listView_filetype.setVisibility(View.GONE);
                } else {
                    listView_filetype.setVisibility(View.VISIBLE);//类别布局设置为可见
                    listView_filetype.setVisibility(View.VISIBLE);
                    listview_fileformat.setVisibility(View.GONE);
                }
                break;
            case R.id.spinner:
                // The format dropdown always opens rather than toggling. It closes on a row pick
                // or when the type dropdown opens.
                listview_fileformat.setVisibility(View.VISIBLE);//格式布局设置为可见
                listView_filetype.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Like the other view setters except setFileFormats, this needs onCreate to have run, because
     * the views are looked up there.
     */
    public void setFileName(String text) {
        et_filename.setText(text);
    }

    //根据文件类型，设置选择的文件格式显示
    public void setFileTypes(String fileTypes, String fileTypeZhs) {
        spinner_type.setText(fileTypeZhs);
        map.put("fileType", fileTypes);
        map.put("fileTypeContent", fileTypeZhs);
        if (fileTypes.equals("94001") || fileTypes.equals("94002")) {
            ll_center.setVisibility(View.GONE);//94001或94002时不可见，其他的可见
        } else {
            if (fileTypes.equals("94003") || fileTypes.equals("94004")) {
                ll_center.setVisibility(View.VISIBLE);//94003或94004只有时长显示，文件格式不显示
                fileformat.setVisibility(View.GONE);
                spinner.setVisibility(View.GONE);
            } else {
                ll_center.setVisibility(View.VISIBLE);
                fileformat.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * The map is written even before the views exist. The spinner label falls back to a prompt
     * when the label text is null or empty.
     */
    public void setFileFormats(String fileFormats, String fileFormatZhs) {
        map.put("fileFormat", fileFormats);
        map.put("fileFormatContent", fileFormatZhs);
        if (spinner != null) {
            if (fileFormatZhs == null || "".equals(fileFormatZhs)) {
                spinner.setText("请选择");
            } else {
                spinner.setText(fileFormatZhs);
            }

        }
    }

    /**
     * The inverse of the fileTime rule: 0 is shown as a blank field, and a blank field is read
     * back as 0 on submit.
     */
    public void setTimes(String hour, String minute, String second) {
        etHour.setText("0".equals(hour) ? "" : hour);
        etMinute.setText("0".equals(minute) ? "" : minute);
        etSecond.setText("0".equals(second) ? "" : second);
    }

    public void setFileNames(String fileName) {
        tv_filename.setText(fileName);
    }

    //文件正在上传的时候
    public void setShowDialog() {
        // Clearing tv_updatefile hides its label while the progress image runs. The drawable is
        // fetched once and reused for later uploads.
        iv_progress.setVisibility(View.VISIBLE);
        tv_updatefile.setText("");
        if (animationDrawable == null) {
            iv_progress.setImageResource(R.drawable.loading_progress);
            animationDrawable = (AnimationDrawable) iv_progress.getDrawable();
        }
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    /**
     * 结束加载
     *
     * @param succes 0:表示成功
     */
    public void setHideDialog(String succes) {
        iv_progress.setVisibility(View.GONE);
        // Any other value leaves the label as it is, which is blank after setShowDialog. The
        // animation is stopped in every case.
        if ("0".equals(succes)) {
            tv_updatefile.setText("已上传");
        } else if ("1".equals(succes)) {
            tv_updatefile.setText("上传失败");
        } else if ("-1".equals(succes)) {
            tv_filename.setText("");//文件名清空
            tv_updatefile.setText("选择文件");
        }
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    public interface SureCallBack {
        void sureButton(Map<String, String> map);
    }

    public void setSureCallBack(final SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the dialog cannot be closed this way during
            // an upload. Otherwise default handling applies.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public interface UpdateFileCallBack {
        void updateFile(Map<String, String> map);
    }

    public void goUpdateFile(final UpdateFileCallBack updateFileCallBack) {
        this.updateFileCallBack = updateFileCallBack;
    }
}
