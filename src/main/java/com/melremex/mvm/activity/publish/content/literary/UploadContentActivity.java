/*
 * Runs the upload-and-pricing step of publishing literary content. The user picks whole-file or
 * chapter upload, any mix of whole-book, per-page and per-chapter prices with currencies, and an
 * optional free-trial amount. Starting values come from the inherited dataRequest, plus a currency
 * list cached as JSON in shared preferences that fills the currency action sheets; initData
 * applies them through resetDialog, resetUploadView, resetSellView and parseParamsData, in that
 * order. Button selection and layout visibility hold the live state, and resetContentTip
 * recomputes the trial hint whenever the type, upload way or number changes. On save or submit,
 * checkData copies that state back into dataRequest.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.UtilsLog;

import java.math.BigDecimal;
import java.util.List;

public class UploadContentActivity extends BasePublishContentActivity {

    /**
     * Upload-way buttons: at most one of the two type buttons is selected by the click handlers,
     * and that selection is what checkData turns into uploadWay "0" or "1".
     */
    private TextView mUploadTypeFileBtn;
    private TextView mUploadTypeSectionBtn;
    private TextView mUploadFileBtn;
    private TextView mUploadSectionBtn;

    /**
     * Sell-type toggles are independent; checkData reads the visibility of the matching price
     * layout, not these buttons, so each toggle must keep its layout in step.
     */
    private TextView mSellTypeAllBtn;
    private TextView mSellTypePageBtn;
    private TextView mSellTypeSectionBtn;

    /**
     * Trial on/off pair; every handler sets them to opposite selections so exactly one is selected
     * after initData.
     */
    private TextView mReadStateNoBtn;
    private TextView mReadStateYesBtn;

    /**
     * Status lines for what has been uploaded, and the hint areas shown under whichever upload way
     * is selected.
     */
    private TextView mUploadFileReadyTv;
    private TextView mUploadSectionReadyTv;
    private View mUploadFileLayout;
    private View mUploadSectionLayout;

    /**
     * Price inputs and their currency labels; each currency label's plain tag holds the chosen
     * currency id that checkData writes into dataRequest.
     */
    private EditText mSellAllEdit;
    private EditText mSellPageEdit;
    private EditText mSellSectionEdit;
    private TextView mSellAllCurrencyTv;
    private TextView mSellPageCurrencyTv;
    private TextView mSellSectionCurrencyTv;
    private View mSellAllLayout;
    private View mSellPageLayout;
    private View mSellSectionLayout;
    private View mReadContentLayout;

    /**
     * Trial amount; its meaning (percent, words, chapters or pages) depends on the code held in
     * mReadSectionTypeTv's tag.
     */
    private EditText mReadNumEdit;
    /**
     * Tag holds the trial type code "01" percent of words, "02" words, "03" chapters or "04"
     * pages; the text is redrawn from it by resetContentTip.
     */
    private TextView mReadSectionTypeTv;
    private TextView mReadTipTv;

    /**
     * Trial-type menu, rebuilt by resetDialog each time the upload way changes so the chapter
     * entry appears only for chapter upload.
     */
    private ActionSheetDialog dialog;
    /**
     * Whole-book currency menu, filled once by parseParamsData in initData.
     */
    private ActionSheetDialog dialog1;
    /**
     * Per-chapter currency menu, recreated with dialog3 on every resetUploadView call so repeated
     * refreshes do not pile up duplicate items.
     */
    private ActionSheetDialog dialog2;
    /**
     * Per-page currency menu, built alongside dialog2.
     */
    private ActionSheetDialog dialog3;

    /**
     * Bound to R.id.one and R.id.two; onClick treats the first as save and the second as submit
     * for review.
     */
    private TextView save;
    private TextView next;

    /**
     * Binds every view, relabels the second bottom button and hands the clickable views to
     * initListeners; their ids are the cases handled in onClick.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publis_content_upload, true, "上传原文", this);
        mSellAllEdit = findViewById(R.id.sell_file); // 全书价格
        mSellPageEdit = findViewById(R.id.sell_page); // 页价格
        mSellSectionEdit = findViewById(R.id.sell_section);   // 章价格

        // Trial number field; resetContentTip parses it as an int and may rewrite it when it
        // exceeds the current limit.
        mReadNumEdit = findViewById(R.id.edit);
        mReadNumEdit.clearFocus();

        mUploadTypeFileBtn = findViewById(R.id.upload_type_file); // 选择上传方式-全本上传
        mUploadTypeSectionBtn = findViewById(R.id.upload_type_section); // 选择上传方式-章节上传

        mUploadFileBtn = findViewById(R.id.upload_file);    // 选择通过 pc端 上传-文件
        mUploadSectionBtn = findViewById(R.id.upload_section); // 选择通过 pc端 上传-章节

        mSellTypeAllBtn = findViewById(R.id.sell_type_all); //按全书售价
        mSellTypePageBtn = findViewById(R.id.sell_type_page); //按页售价
        mSellTypeSectionBtn = findViewById(R.id.sell_type_section); //按章售价

        mReadStateNoBtn = findViewById(R.id.read_state_no); //试读设置-否
        mReadStateYesBtn = findViewById(R.id.read_state_yes); //试读设置-是

        mUploadFileReadyTv = findViewById(R.id.upload_file_ready); //已上传文件信息
        mUploadSectionReadyTv = findViewById(R.id.upload_section_ready); //已上传章节信息

        mSellAllCurrencyTv = findViewById(R.id.coin_type_file); //文件价格单位
        mSellPageCurrencyTv = findViewById(R.id.coin_type_page); //页价格单位
        mSellSectionCurrencyTv = findViewById(R.id.coin_type_section); //章价格单位
        mReadSectionTypeTv = findViewById(R.id.read_type); //试读类型

        mReadTipTv = findViewById(R.id.read_number_tip); //试读数量提示

        save = findViewById(R.id.one);
        next = findViewById(R.id.two);

        mUploadFileLayout = findViewById(R.id.upload_file_layout);    // pc端上传至云平台提示
        mUploadSectionLayout = findViewById(R.id.upload_section_layout); // pc端上传至云平台提示

        mSellAllLayout = findViewById(R.id.sell_file_layout);    // 全书价格输入区
        mSellPageLayout = findViewById(R.id.sell_page_layout); // 页价格输入区
        mSellSectionLayout = findViewById(R.id.sell_section_layout); // 章价格输入区
        mReadContentLayout = findViewById(R.id.read_content_layout);

        // The second bottom button is relabelled to submit for review; the first keeps its layout
        // text and acts as save.
        next.setText("提交审核");
        // The same price input filter from InputFilterUtils is attached to all three price fields
        // before any restored price is written into them.
        InputFilterUtils.addPriceInputFilter(mSellAllEdit);
        InputFilterUtils.addPriceInputFilter(mSellPageEdit);
        InputFilterUtils.addPriceInputFilter(mSellSectionEdit);

        // Only views passed here reach onClick; a new clickable control must be added to this list
        // as well as to the switch.
        initListeners(mUploadTypeFileBtn, mUploadTypeSectionBtn, mUploadFileBtn, mUploadSectionBtn,
                mSellTypeAllBtn, mSellTypePageBtn, mSellTypeSectionBtn, mReadStateNoBtn, mReadStateYesBtn,
                mSellAllCurrencyTv, mSellPageCurrencyTv, mSellSectionCurrencyTv, mReadSectionTypeTv, next, save);

    }

    /**
     * Restores the whole screen from dataRequest. Order matters: the trial tag is set before
     * resetDialog reads it, and dialog1 is created before parseParamsData adds currency items to
     * it.
     */
    @Override
    protected void initData() {
        /***选择文件上传**/
        String fileName = dataRequest.getFileName();
        // A file name means a whole file was uploaded; a missing page count shows as 0, e.g. name
        // "a.txt" with no page count gives "a.txt(文件共 0 页)".
        if (!TextUtils.isEmpty(fileName)) {
            String pageNum = dataRequest.getFilePage();
            if (TextUtils.isEmpty(pageNum)) {
                pageNum = "0";
            }
            mUploadFileReadyTv.setText(dataRequest.getFileName() + "(文件共 " + pageNum + " 页)");
        }

        /***试读设置**/
        mReadNumEdit.setText(dataRequest.getTrialNum());
        // The watcher is added after the restored trial number is set, so restoring does not run
        // resetContentTip; from here on each edit re-clamps the number and refreshes the hint.
        mReadNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current trial type is read from the tag each time, so changes made through
                // the trial-type menu are picked up without re-registering the watcher.
                String readType = (String) mReadSectionTypeTv.getTag();
                UtilsLog.i("edit section", "afterTextChanged :  " + s.toString());
                resetContentTip(readType);
            }
        });

        // The saved trial type decides the initial on/off state.
        String trialType = dataRequest.getTrialType();
        boolean changeStateReadYes = false;
        // Codes "1" and "01" to "04" switch trial on; any other value, including empty or null,
        // leaves it off.
        if ("1".equals(trialType) || "01".equals(trialType)
                || "02".equals(trialType) || "03".equals(trialType)
                || "04".equals(trialType)) {
            changeStateReadYes = true;
        }

        // switchState must follow each setSelected so background and text colour match the new
        // selection.
        mReadStateYesBtn.setSelected(changeStateReadYes);
        mReadStateNoBtn.setSelected(!changeStateReadYes);
        switchState(mReadStateNoBtn);
        switchState(mReadStateYesBtn);

        // resetDialog and resetContentTip read this tag, so it must be set before they run.
        mReadSectionTypeTv.setTag(trialType);

        // On the first pass neither upload button is selected yet, because resetUploadView runs
        // later, so the saved uploadWay decides: "0" means whole-file and anything else means
        // chapter.
        boolean isSelectedFile = mUploadTypeFileBtn.isSelected();  //选择上传类型
        if (!mUploadTypeFileBtn.isSelected() && !mUploadTypeSectionBtn.isSelected()) {
            isSelectedFile = "0".equals(dataRequest.getUploadWay());
        }
        // Builds the trial-type menu and normalises the tag; for whole-file upload a saved chapter
        // type "03" becomes page "04".
        resetDialog(isSelectedFile);

        // The trial number row and its hint are shown only while trial is on.
        boolean isShow = mReadStateYesBtn.isSelected();
        mReadContentLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mReadTipTv.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // resetUploadView runs first because it may store uploadWay "2" when none was saved, and
        // resetSellView then reads that value.
        resetUploadView();
        resetSellView();

        // Must exist before parseParamsData below, which adds one sheet item per cached currency
        // to it.
        dialog1 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);

        // The cached currency parameters are optional; if the key is missing nothing is added, and
        // a parse failure is only printed, so the screen still opens with whatever labels were
        // already set.
        String cacheData = getSharedPreferences("DataSave", Activity.MODE_PRIVATE).getString("content_params_type_1", null);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                parseParamsData(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is fetched here; the screen is driven by dataRequest and the cached parameters read
     * in initData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Preselects each sell type whose saved price is non-empty, fills its field and shows its
     * layout; empty prices leave that type untouched.
     */
    private void resetSellView() {

        /***售价 ***/
        String pagePrice = dataRequest.getPagePrice();
        // The page price is restored regardless of upload way, matching the page sell button being
        // shown for both ways.
        if (!TextUtils.isEmpty(pagePrice)) {
            mSellPageEdit.setText(pagePrice);
            mSellTypePageBtn.setSelected(true);
            switchState(mSellTypePageBtn);
            mSellPageLayout.setVisibility(View.VISIBLE);
        }

        String originalPrice = dataRequest.getOriginalPrice();
        if (!TextUtils.isEmpty(originalPrice)) {
            mSellAllEdit.setText(originalPrice);
            mSellTypeAllBtn.setSelected(true);
            switchState(mSellTypeAllBtn);
            mSellAllLayout.setVisibility(View.VISIBLE);
        }

        // A saved chapter price is always written into its field, but the chapter sell type is
        // selected only for chapter uploads.
        String sectionPrice = dataRequest.getSectionPrice();
        if (!TextUtils.isEmpty(sectionPrice)) {
            mSellSectionEdit.setText(sectionPrice);
            String uploadWay = dataRequest.getUploadWay();
            // No saved upload way counts as "2", which contains no "1", so the chapter price
            // layout stays hidden.
            if (TextUtils.isEmpty(uploadWay)) {
                uploadWay = "2";
            }
            // Matches both "1" and "0,1", e.g. uploadWay "0,1" with chapter price "3" selects the
            // per-chapter sell type and shows its field.
            boolean isUploadSection = uploadWay.contains("1");
            if (isUploadSection) {
                mSellTypeSectionBtn.setSelected(true);
                switchState(mSellTypeSectionBtn);
                mSellSectionLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Selects the upload-way buttons from the saved uploadWay, shows the matching hint layouts and
     * sell buttons, writes the uploaded chapter summary, refreshes the trial hint and rebuilds the
     * per-chapter and per-page currency menus. Also called from onActivityResult to pick up new
     * upload data.
     */
    private void resetUploadView() {
        /***选择上传方式***/
        String uploadWay = dataRequest.getUploadWay();  //0文件，1章节
        boolean isFile = "0".equals(uploadWay);
        boolean isSection = "1".equals(uploadWay);
        // "0,1" is folded into chapter upload just below, so only the chapter button is selected
        // for it.
        boolean isAll = "0,1".equals(uploadWay);

        // After this, isAll is false in every case, so the selections below depend on isFile and
        // isSection alone.
        if (isAll) {
            isAll = false;
            isSection = true;
        }

        mUploadTypeFileBtn.setSelected(isFile || isAll);
        switchState(mUploadTypeFileBtn);
        mUploadFileLayout.setVisibility(mUploadTypeFileBtn.isSelected() ? View.VISIBLE : View.GONE);
        mUploadTypeSectionBtn.setSelected(isSection || isAll);
        switchState(mUploadTypeSectionBtn);
        mUploadSectionLayout.setVisibility(mUploadTypeSectionBtn.isSelected() ? View.VISIBLE : View.GONE);

        /**选择销售价格**/
        mSellTypeSectionBtn.setVisibility(mUploadTypeSectionBtn.isSelected() ? View.VISIBLE : View.GONE);
        mSellTypePageBtn.setVisibility(mUploadTypeSectionBtn.isSelected() || mUploadTypeFileBtn.isSelected() ? View.VISIBLE : View.GONE);
        // An empty uploadWay selects neither button here and is then stored as "2"; the local copy
        // used above is not changed.
        if (TextUtils.isEmpty(uploadWay)) {
            dataRequest.setUploadWay("2");
        }

        // Builds the chapter summary; with no chapter count both numbers show 0, e.g. sections "5"
        // and no page count give "已上传 5 章( 0 页)".
        String sectionNum = dataRequest.getSectionNum();
        String pageNum = dataRequest.getFilePage();
        if (TextUtils.isEmpty(sectionNum)) {
            sectionNum = "0";
            pageNum = "0";
        }
        if (TextUtils.isEmpty(pageNum)) {
            pageNum = "0";
        }

        // Zero chapters always shows zero pages, even when a page count is stored for a whole-file
        // upload.
        if ("0".equals(sectionNum)) {
            pageNum = "0";
        }

        String uploadSectionTip = "已上传 " + sectionNum + " 章" + "( " + pageNum + " 页)";
        mUploadSectionReadyTv.setText(uploadSectionTip);
        // Refreshes the hint now that the upload buttons are selected, so the word source is
        // picked from the buttons rather than from the saved uploadWay.
        resetContentTip((String) mReadSectionTypeTv.getTag());
        resetSectionCurrencyDialog(isFile, isSection, isAll);
    }

    /**
     * Fills the whole-book currency menu from cached JSON and sets the label to the saved
     * currency, otherwise to the item named "元" when the label is still empty.
     */
    private void parseParamsData(String s) {
        Gson gson = new Gson();
        BeanContentParam bean = gson.fromJson(s, BeanContentParam.class);
        String originalCurrency = dataRequest.getOriginalCurrency();

        List<BeanContentParam.DataBean.CurrencyListBean> currencyList = bean.getData().getCurrencyList();
        for (BeanContentParam.DataBean.CurrencyListBean currencyListBean : currencyList) {
            String paraName = currencyListBean.getParaName();
            String paraId = currencyListBean.getParaId();
            // A match on the saved currency id overwrites the label even if "元" was set earlier in
            // the loop, so the saved choice wins regardless of list order.
            if (paraId.equals(originalCurrency)) {
                mSellAllCurrencyTv.setText(paraName);
                mSellAllCurrencyTv.setTag(paraId);
            }
            // Each menu item captures its own list entry, so picking it writes that entry's name
            // and id into the label.
            dialog1.addSheetItem(paraName, null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mSellAllCurrencyTv.setText(currencyListBean.getParaName());
                    mSellAllCurrencyTv.setTag(currencyListBean.getParaId());
                }
            });
            // "元" is only a fallback: it applies while the label text is empty, i.e. before any
            // match has been found.
            boolean isYuan = "元".equals(paraName);
            if (isYuan && TextUtils.isEmpty(mSellAllCurrencyTv.getText())) { //默认
                mSellAllCurrencyTv.setText(currencyListBean.getParaName());
                mSellAllCurrencyTv.setTag(currencyListBean.getParaId());
            }
        }
    }


    /**
     * Rebuilds dialog2 (per chapter) and dialog3 (per page) from the cached currency list and
     * restores both labels from the saved currency ids, defaulting to "元". Labels get the suffix
     * "/章" or "/页".
     */
    private void resetSectionCurrencyDialog(boolean isFile, boolean isSection, boolean isAll) {

        /**选择销售价格**/
        dialog2 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog3 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);

        // Same cached key as initData; any parse error is printed and leaves the fresh dialogs
        // with the items added before it.
        String cacheData = getSharedPreferences("DataSave", Activity.MODE_PRIVATE).getString("content_params_type_1", null);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                Gson gson = new Gson();
                BeanContentParam bean = gson.fromJson(cacheData, BeanContentParam.class);

                String readPriceCurrency = dataRequest.getReadPriceCurrency();
                String readPagePriceCurrency = dataRequest.getReadPagePriceCurrency();

                List<BeanContentParam.DataBean.CurrencyListBean> currencyList = bean.getData().getCurrencyList();
                for (BeanContentParam.DataBean.CurrencyListBean currencyListBean : currencyList) {
                    final String paraName = currencyListBean.getParaName();
                    final String paraId = currencyListBean.getParaId();

                    // Besides the currency id in the plain tag, a second tag keyed by the view's
                    // own id stores the saved readBuyType string.
                    if (paraId.equals(readPriceCurrency)) {
                        mSellSectionCurrencyTv.setText(paraName + "/章");
                        mSellSectionCurrencyTv.setTag(paraId);
                        // A restored match stores the whole saved readBuyType, while a pick from
                        // the menu below stores "1" for chapter or "0" for page.
                        mSellSectionCurrencyTv.setTag(mSellSectionCurrencyTv.getId(), dataRequest.getReadBuyType());
                    }

                    if (paraId.equals(readPagePriceCurrency)) {
                        mSellPageCurrencyTv.setText(paraName + "/页");
                        mSellPageCurrencyTv.setTag(paraId);
                        mSellPageCurrencyTv.setTag(mSellPageCurrencyTv.getId(), dataRequest.getReadBuyType());
                    }

                    // Both labels fall back to "元" independently, so one can show a restored
                    // currency while the other shows the default.
                    boolean isYuan = "元".equals(paraName);
                    if (isYuan && TextUtils.isEmpty(mSellSectionCurrencyTv.getText())) {
                        mSellSectionCurrencyTv.setText(paraName + "/章");
                        mSellSectionCurrencyTv.setTag(currencyListBean.getParaId());
                    }
                    if (isYuan && TextUtils.isEmpty(mSellPageCurrencyTv.getText())) {
                        mSellPageCurrencyTv.setText(paraName + "/页");
                        mSellPageCurrencyTv.setTag(currencyListBean.getParaId());
                    }

                    // The names are captured as final locals so each sheet item writes its own
                    // currency.
                    dialog2.addSheetItem(paraName + "/章", null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mSellSectionCurrencyTv.setText(paraName + "/章");
                            mSellSectionCurrencyTv.setTag(paraId);
                            // A chapter currency chosen here marks the keyed tag "1", the same
                            // code checkData appends to readBuyType for chapter pricing.
                            mSellSectionCurrencyTv.setTag(mSellSectionCurrencyTv.getId(), "1");
                        }
                    });
                    dialog3.addSheetItem(paraName + "/页", null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mSellPageCurrencyTv.setText(paraName + "/页");
                            mSellPageCurrencyTv.setTag(paraId);
                            // A page currency chosen here marks the keyed tag "0", the code
                            // checkData uses for page pricing.
                            mSellPageCurrencyTv.setTag(mSellPageCurrencyTv.getId(), "0");
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Recreates the trial-type menu. The flag is true for whole-file upload, which has no
     * chapters, so the chapter entry "03" is offered only when it is false; each entry stores its
     * code in the tag and refreshes the hint.
     */
    private void resetDialog(boolean isFileSection) {
        dialog = new ActionSheetDialog(UploadContentActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("%文字", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mReadSectionTypeTv.setTag("01");
                resetContentTip("01");
            }
        });
        dialog.addSheetItem("字", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mReadSectionTypeTv.setTag("02");
                resetContentTip("02");
            }
        });
        dialog.addSheetItem("页", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mReadSectionTypeTv.setTag("04");
                resetContentTip("04");
            }
        });

        // Chapter trial makes sense only for chapter upload, so whole-file mode omits it.
        if (!isFileSection) {
            dialog.addSheetItem("章", null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mReadSectionTypeTv.setTag("03");
                    resetContentTip("03");
                }
            });
        }

        String currentId = (String) mReadSectionTypeTv.getTag();
        // Parsed as ("03" with whole-file) or "1": a chapter trial under whole-file upload, or the
        // code "1", is switched to pages, e.g. tag "03" and flag true become "04" "页".
        if ("03".equals(currentId) && isFileSection || "1".equals(currentId)) {
            mReadSectionTypeTv.setTag("04");
            mReadSectionTypeTv.setText("页");
        } else if (TextUtils.isEmpty(currentId)) {
            mReadSectionTypeTv.setTag("01");
            mReadSectionTypeTv.setText("%文字");
        }
        resetContentTip((String) mReadSectionTypeTv.getTag());
    }

    /**
     * Recomputes the trial hint for the given type and clamps the trial number to that type's
     * limit, rewriting the field when it is too large.
     */
    private void resetContentTip(String trialType) {

        // Same rule as initData: the buttons decide the upload way, and the saved uploadWay is
        // used only while neither is selected.
        boolean isFile = mUploadTypeFileBtn.isSelected();  //选择上传类型
        if (!mUploadTypeFileBtn.isSelected() && !mUploadTypeSectionBtn.isSelected()) {
            isFile = "0".equals(dataRequest.getUploadWay());
        }

        // An empty field counts as 0; any other text is parsed as an int.
        Editable editable = mReadNumEdit.getText();
        int num = 0;
        if (editable.length() > 0) {
            num = Integer.parseInt(editable.toString());
        }

        // Empty, "1" and "0" are all shown as percent of words.
        if (TextUtils.isEmpty(trialType) || "1".equals(trialType) || "0".equals(trialType)) {
            trialType = "01";
        }

        if ("01".equals(trialType)) {  //%文字
            mReadSectionTypeTv.setText("%文字");

            String words;
            if (isFile) {
                words = dataRequest.getFileWords();
            } else {
                words = dataRequest.getSectionWords();
            }
            int wordsNum = 0;
            if (!TextUtils.isEmpty(words)) {
                wordsNum = Integer.parseInt(words);
            }

            // Percent is capped at 100; writing into the Editable re-enters this method through
            // the watcher, but the second pass reads 100 and makes no further change.
            if (num > 100) {
                editable.clear();
                editable.append("100");
                num = 100;
            }
            int read = 0;
            // Words allowed = total words × percent / 100, rounded down, but at least 1 when both
            // are positive: 2500 words at 3% gives 75, 30 words at 2% gives 60/100 = 0, raised to
            // 1.
            if (wordsNum > 0 && num > 0) {
                read = wordsNum * num / 100;
                if (read == 0) {
                    read = 1;
                }
            }
            String show = "(可免费试读前 " + read + " 字，共上传 " + wordsNum + " 字)";
            mReadTipTv.setText(show);

        } else if ("02".equals(trialType)) {  //字
            mReadSectionTypeTv.setText("字");

            String fileWords;
            // The word total comes from the file for whole-file upload and from the chapters
            // otherwise, as in the percent case.
            if (isFile) {
                fileWords = dataRequest.getFileWords();
            } else {
                fileWords = dataRequest.getSectionWords();
            }
            int wordsNum = 0;
            if (!TextUtils.isEmpty(fileWords)) {
                wordsNum = Integer.parseInt(fileWords);
            }

            // Clamps to the word total, e.g. 1500 typed against 1000 words rewrites the field to
            // 1000; with no word total the limit is 0, so any number becomes 0.
            if (num > wordsNum) {
                editable.clear();
                editable.append("" + wordsNum);
                num = wordsNum;
            }
            String show = "(可免费试读前 " + num + " 字，共上传 " + wordsNum + " 字)";
            mReadTipTv.setText(show);

        } else if ("03".equals(trialType)) {  //章
            mReadSectionTypeTv.setText("章");

            // The chapter limit is the saved chapter count, 0 when none is stored.
            String section = dataRequest.getSectionNum();
            int sectionNum = 0;
            if (!TextUtils.isEmpty(section)) {
                sectionNum = Integer.parseInt(section);
            }

            if (num > sectionNum) {
                editable.clear();
                editable.append("" + sectionNum);
                num = sectionNum;
            }
            String show = "(可免费试读前 " + num + " 章，共上传 " + sectionNum + " 章)";
            mReadTipTv.setText(show);

        } else if ("04".equals(trialType)) {  //页
            mReadSectionTypeTv.setText("页");
            // The page limit is the saved file page count, used for both upload ways.
            String page = dataRequest.getFilePage();
            int pageNum = 0;
            if (!TextUtils.isEmpty(page)) {
                pageNum = Integer.parseInt(page);
            }

            if (num > pageNum) {
                editable.clear();
                editable.append("" + pageNum);
                num = pageNum;
            }

            String show = "(可免费试读前 " + num + " 页，共上传 " + pageNum + " 页)";
            mReadTipTv.setText(show);

        } else {
            mReadSectionTypeTv.setText("字");
            String show = "(可免费试读前 0 字，共上传 0 字)";
            mReadTipTv.setText(show);
        }

    }


    /**
     * Redraws a choice button: clickable ones get the red selectable background with white text
     * when selected and grey text otherwise; non-clickable ones get light text on a grey-bordered
     * background. Needed after every setSelected, since selection alone does not change the
     * colours here.
     */
    private void switchState(TextView v) {
        boolean clickEnable = v.isClickable();
        if (clickEnable) {
            v.setBackgroundResource(R.drawable.select_item_red);
            boolean isSelected = v.isSelected();
            v.setTextColor(isSelected ? v.getContext().getResources().getColor(R.color.white) : v.getContext().getResources().getColor(R.color.text_grey));
        } else {
            v.setTextColor(v.getContext().getResources().getColor(R.color.text_light));
            v.setBackgroundResource(R.drawable.border_solid_white_grey_light_big);
        }
    }

    /**
     * Handles every registered click by view id: save, submit, the three sell toggles, the three
     * currency menus, the two upload-way buttons, the two upload actions, the trial on/off pair
     * and the trial-type menu.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            //保存
            case R.id.one: {
                // Save passes false, which skips every check and only copies the screen state into
                // dataRequest before saveAndCommit.
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
            }
            break;

            // 提交
            case R.id.two: {
                // Submit validates first; only a fully valid screen is copied into dataRequest and
                // passed to submit.
                if (checkData(true)) {
                    submit();
                }
            }
            break;

            // Each sell type toggles on its own, and its layout visibility is what later decides
            // whether its price is saved.
            case R.id.sell_type_all: {
                boolean changeStateAll = !mSellTypeAllBtn.isSelected();
                mSellTypeAllBtn.setSelected(changeStateAll);
                switchState(mSellTypeAllBtn);
                mSellAllLayout.setVisibility(changeStateAll ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.sell_type_page: {
                boolean changeStatePage = !mSellTypePageBtn.isSelected();
                mSellTypePageBtn.setSelected(changeStatePage);
                switchState(mSellTypePageBtn);
                mSellPageLayout.setVisibility(changeStatePage ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.sell_type_section: {
                boolean changeStateSec = !mSellTypeSectionBtn.isSelected();
                mSellTypeSectionBtn.setSelected(changeStateSec);
                switchState(mSellTypeSectionBtn);
                mSellSectionLayout.setVisibility(changeStateSec ? View.VISIBLE : View.GONE);
            }
            break;

            // The whole-book, per-page and per-chapter labels open dialog1, dialog3 and dialog2
            // respectively.
            case R.id.coin_type_file: { //售价类型 元/本
                dialog1.show();
            }
            break;
            case R.id.coin_type_page: { //售价类型 元/页
                dialog3.show();
            }
            break;
            case R.id.coin_type_section: { //售价类型 元/章
                dialog2.show();
            }
            break;

            // Only acts when whole-file is not yet selected, so tapping the selected button does
            // nothing and one way stays chosen.
            case R.id.upload_type_file: {  //选择上传方式-全本上传
                boolean changeStateFile = !mUploadTypeFileBtn.isSelected();

                if (changeStateFile) {
                    // Switching away from saved chapters (saved uploadWay "1" with a non-zero
                    // chapter count) asks for confirmation first; the saved uploadWay changes only
                    // in checkData, so this looks at what was last stored, not at the buttons.
                    if (!TextUtils.isEmpty(dataRequest.getSectionNum()) && !"0".equals(dataRequest.getSectionNum()) && "1".equals(dataRequest.getUploadWay()) && changeStateFile) {
                        DialogTip tip = new DialogTip(UploadContentActivity.this);
                        tip.setTipTitle("注意");
                        tip.setContentText("您已上传过章节，若使用全本上传，将会清空之前上传的章节，您确定仍要上传吗？");
                        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                            @Override
                            public void onCancel(DialogTip dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void onSure(DialogTip dialog) {
                                dialog.dismiss();

                                // The toggle is recomputed when the user confirms, from the button
                                // state at that moment.
                                boolean changeStateFile = !mUploadTypeFileBtn.isSelected();
                                mUploadTypeFileBtn.setSelected(changeStateFile);
                                switchState(mUploadTypeFileBtn);
                                mUploadFileLayout.setVisibility(changeStateFile ? View.VISIBLE : View.GONE);
                                mUploadTypeSectionBtn.setSelected(!changeStateFile);
                                switchState(mUploadTypeSectionBtn);
                                mUploadSectionLayout.setVisibility(!changeStateFile ? View.VISIBLE : View.GONE);
                                mSellTypeSectionBtn.setVisibility(!changeStateFile ? View.VISIBLE : View.GONE);
                                boolean showSellSection = mUploadTypeSectionBtn.isSelected() && mSellTypeSectionBtn.isSelected();
                                mSellSectionLayout.setVisibility(showSellSection ? View.VISIBLE : View.GONE);

                                resetDialog(true);
                            }
                        });
                        tip.show();
                        return;
                    }

                    // Selects whole-file, deselects chapter and hides the chapter sell button; its
                    // layout is hidden too because showSellSection also needs chapter upload,
                    // while the chapter sell selection is kept for switching back.
                    mUploadTypeFileBtn.setSelected(changeStateFile);
                    switchState(mUploadTypeFileBtn);
                    mUploadFileLayout.setVisibility(changeStateFile ? View.VISIBLE : View.GONE);
                    mUploadTypeSectionBtn.setSelected(!changeStateFile);
                    switchState(mUploadTypeSectionBtn);
                    mUploadSectionLayout.setVisibility(!changeStateFile ? View.VISIBLE : View.GONE);
                    mSellTypeSectionBtn.setVisibility(!changeStateFile ? View.VISIBLE : View.GONE);
                    // The page sell option is offered for both upload ways.
                    mSellTypePageBtn.setVisibility(View.VISIBLE);
                    boolean showSellSection = mUploadTypeSectionBtn.isSelected() && mSellTypeSectionBtn.isSelected();
                    mSellSectionLayout.setVisibility(showSellSection ? View.VISIBLE : View.GONE);

                    // Whole-file mode rebuilds the trial menu without chapters and turns a chapter
                    // trial into pages.
                    resetDialog(true);
                }
            }
            break;
            // Mirror of the whole-file case: only acts when chapter upload is not yet selected.
            case R.id.upload_type_section: {  //选择上传方式-章节上传
                boolean isSelected = mUploadTypeSectionBtn.isSelected();

                if (!isSelected) {
                    // Switching away from a saved whole file (file name present and saved
                    // uploadWay "0") asks for confirmation first.
                    if (!TextUtils.isEmpty(dataRequest.getFileName()) && "0".equals(dataRequest.getUploadWay()) && !isSelected) {
                        DialogTip tip = new DialogTip(UploadContentActivity.this);
                        tip.setTipTitle("注意");
                        tip.setContentText("您已上传过全本文件，若使用章节上传，将会清空之前上传的全本文件，您确定仍要上传吗？");
                        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                            @Override
                            public void onCancel(DialogTip dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void onSure(DialogTip dialog) {
                                dialog.dismiss();

                                // Recomputed on confirmation, from the button state at that
                                // moment.
                                boolean changeStateSection = !mUploadTypeSectionBtn.isSelected();
                                mUploadTypeSectionBtn.setSelected(changeStateSection);
                                switchState(mUploadTypeSectionBtn);
                                mUploadSectionLayout.setVisibility(changeStateSection ? View.VISIBLE : View.GONE);
                                mUploadTypeFileBtn.setSelected(!changeStateSection);
                                switchState(mUploadTypeFileBtn);
                                mUploadFileLayout.setVisibility(!changeStateSection ? View.VISIBLE : View.GONE);
                                mSellTypeSectionBtn.setVisibility(changeStateSection ? View.VISIBLE : View.GONE);
                                boolean showSellSection = mUploadTypeSectionBtn.isSelected() && mSellTypeSectionBtn.isSelected();
                                mSellSectionLayout.setVisibility(showSellSection ? View.VISIBLE : View.GONE);

                                resetDialog(false);
                            }
                        });
                        tip.show();
                        return;
                    }

                    // Selects chapter, deselects whole-file and shows the chapter sell button; its
                    // price layout reappears only if the chapter sell type was already selected.
                    boolean changeStateSection = !mUploadTypeSectionBtn.isSelected();
                    mUploadTypeSectionBtn.setSelected(changeStateSection);
                    switchState(mUploadTypeSectionBtn);
                    mUploadSectionLayout.setVisibility(changeStateSection ? View.VISIBLE : View.GONE);
                    mUploadTypeFileBtn.setSelected(!changeStateSection);
                    switchState(mUploadTypeFileBtn);
                    mUploadFileLayout.setVisibility(!changeStateSection ? View.VISIBLE : View.GONE);
                    mSellTypeSectionBtn.setVisibility(changeStateSection ? View.VISIBLE : View.GONE);
                    mSellTypePageBtn.setVisibility(View.VISIBLE);
                    boolean showSellSection = mUploadTypeSectionBtn.isSelected() && mSellTypeSectionBtn.isSelected();
                    mSellSectionLayout.setVisibility(showSellSection ? View.VISIBLE : View.GONE);

                    // Chapter mode rebuilds the trial menu with the chapter entry.
                    resetDialog(false);
                }

            }
            break;
            // Shows a one-button dialog with the PC upload tip from the string resources; this
            // local dialog hides the trial-menu field of the same name.
            case R.id.upload_file: { //选择通过 pc端 上传-文件
                DialogOnebutton dialog = new DialogOnebutton(UploadContentActivity.this);
                dialog.setContentText(getResources().getString(R.string.tip_upload_file_by_pc));
                dialog.setVisibility(View.GONE);
                dialog.show();
            }
            break;
            // Opens ContentListActivity; onActivityResult refreshes the upload view when a result
            // comes back as RESULT_OK.
            case R.id.upload_section: { //选择通过 pc端 上传-章节
                Intent i = new Intent(UploadContentActivity.this, ContentListActivity.class);
                startActivity(i);
            }
            break;

            // Each tap flips both buttons, so tapping the selected "no" turns trial on, just as
            // tapping "yes" does.
            case R.id.read_state_no: { //试读设置 否
                boolean changeStateReadNo = !mReadStateNoBtn.isSelected();
                mReadStateNoBtn.setSelected(changeStateReadNo);
                mReadStateYesBtn.setSelected(!changeStateReadNo);
                switchState(mReadStateNoBtn);
                switchState(mReadStateYesBtn);

                boolean isShow = mReadStateYesBtn.isSelected();
                mReadContentLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                mReadTipTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            break;
            // Same flip as the "no" case, starting from the "yes" button.
            case R.id.read_state_yes: {     //试读设置 是
                boolean changeStateReadYes = !mReadStateYesBtn.isSelected();
                mReadStateYesBtn.setSelected(changeStateReadYes);
                mReadStateNoBtn.setSelected(!changeStateReadYes);
                switchState(mReadStateNoBtn);
                switchState(mReadStateYesBtn);

                boolean isShow = mReadStateYesBtn.isSelected();
                mReadContentLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                mReadTipTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            break;
            // Shows the trial-type menu last built by resetDialog.
            case R.id.read_type: { //选择试读类型
                dialog.show();
            }
            break;
        }
    }

    /**
     * With isCheck true, validates upload way, uploaded content, visible prices and the trial
     * number, showing a toast and returning false at the first failure. In every case that passes
     * (always when isCheck is false) it writes the screen state into dataRequest and returns true.
     */
    private boolean checkData(boolean isCheck) {
        if (isCheck) {
            /**选择上传类型**/
            if (!mUploadTypeFileBtn.isSelected() && !mUploadTypeSectionBtn.isSelected()) {
                // Submitting needs an upload way selected.
                showToast("请选择上传类型");
                return false;
            } else {

                // Whole-file upload counts as uploaded once a page count is stored.
                if (mUploadTypeFileBtn.isSelected() && TextUtils.isEmpty(dataRequest.getFilePage())) {
                    showToast("文件未上传，请至PC端上传原文");
                    return false;
                }

                // Chapter upload needs a stored chapter count other than "0".
                if (mUploadTypeSectionBtn.isSelected() && (TextUtils.isEmpty(dataRequest.getSectionNum()) || "0".equals(dataRequest.getSectionNum()))) {
                    showToast("请上传章节");
                    return false;
                }

            }

            /**选择销售价格 ***/
            if (mSellAllLayout.getVisibility() == View.VISIBLE) {
                // Only visible price layouts are checked, and each needs a non-empty, non-zero
                // value.
                String originalPrice = mSellAllEdit.getText().toString();
                if (TextUtils.isEmpty(originalPrice)) {
                    showToast("请设置全书价格");
                    return false;
                }
                // The BigDecimal value is compared as a double, so "0", "0.0" and "0.00" are all
                // rejected as zero.
                BigDecimal bigDecimal = new BigDecimal(originalPrice);
                if (bigDecimal.doubleValue() == 0) {
                    showToast("全书价格不能为0");
                    return false;
                }
            }

            if (mSellPageLayout.getVisibility() == View.VISIBLE) {
                String pagePrice = mSellPageEdit.getText().toString();
                if (TextUtils.isEmpty(pagePrice)) {
                    showToast("请设置页价格");
                    return false;
                }
                BigDecimal bigDecimal = new BigDecimal(pagePrice);
                if (bigDecimal.doubleValue() == 0) {
                    showToast("页价格不能为0");
                    return false;
                }
            }

            if (mSellSectionLayout.getVisibility() == View.VISIBLE) {
                String sectionPrice = mSellSectionEdit.getText().toString();
                if (TextUtils.isEmpty(sectionPrice)) {
                    showToast("请设置章价格");
                    return false;
                }
                BigDecimal bigDecimal = new BigDecimal(sectionPrice);
                if (bigDecimal.doubleValue() == 0) {
                    showToast("章价格不能为0");
                    return false;
                }
            }

            /***试读设置**/
            if (mReadStateYesBtn.isSelected()) {
                // With trial on, the number must not be empty; its range was already clamped by
                // resetContentTip.
                String num = mReadNumEdit.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入试读数");
                    return false;
                }
            }
        }


        /**选择上传类型**/
        String uploadWay = mUploadTypeFileBtn.isSelected() ? "0" : "1"; //0文件，1章节
        // Whole-file stores "0"; anything else, including neither selected when saving, stores
        // "1".
        dataRequest.setUploadWay(uploadWay);

        // Collects one code per visible price layout, comma-joined in the fixed order 2 (whole
        // book), 0 (page), 1 (chapter): all three give "2,0,1", page and chapter give "0,1", none
        // gives "".
        String readBuyType = "";

        /**选择销售价格 ***/
        if (mSellAllLayout.getVisibility() == View.VISIBLE) {
            // A non-empty price is passed through FormatStr.keep2AfterPoint before storing; an
            // empty one is stored as "".
            String originalPrice = mSellAllEdit.getText().toString();
            if (!TextUtils.isEmpty(originalPrice)) {
                originalPrice = FormatStr.keep2AfterPoint(new BigDecimal(originalPrice));
            }
            dataRequest.setOriginalPrice(originalPrice);
            dataRequest.setOriginalCurrency((String) mSellAllCurrencyTv.getTag());

            // The first code is stored alone, later ones are appended after a comma.
            readBuyType = TextUtils.isEmpty(readBuyType) ? "2" : readBuyType + ",2";
        } else {
            // A hidden layout clears the stored price, while its stored currency is left as it
            // was.
            dataRequest.setOriginalPrice("");
        }

        if (mSellPageLayout.getVisibility() == View.VISIBLE) {
            String pagePrice = mSellPageEdit.getText().toString();
            if (!TextUtils.isEmpty(pagePrice)) {
                pagePrice = FormatStr.keep2AfterPoint(new BigDecimal(pagePrice));
            }
            dataRequest.setPagePrice(pagePrice);
            dataRequest.setReadPagePriceCurrency((String) mSellPageCurrencyTv.getTag());
            // Page pricing contributes code 0.
            readBuyType = TextUtils.isEmpty(readBuyType) ? "0" : readBuyType + ",0";
        } else {
            dataRequest.setPagePrice("");
        }

        if (mSellSectionLayout.getVisibility() == View.VISIBLE) {
            String sectionPrice = mSellSectionEdit.getText().toString();
            if (!TextUtils.isEmpty(sectionPrice)) {
                sectionPrice = FormatStr.keep2AfterPoint(new BigDecimal(sectionPrice));
            }
            dataRequest.setSectionPrice(sectionPrice);
            dataRequest.setReadPriceCurrency((String) mSellSectionCurrencyTv.getTag());
            // Chapter pricing contributes code 1.
            readBuyType = TextUtils.isEmpty(readBuyType) ? "1" : readBuyType + ",1";
        } else {
            dataRequest.setSectionPrice("");
        }
        // Stored even when empty, which replaces any earlier buy type.
        dataRequest.setReadBuyType(readBuyType);

        /***试读设置**/
        dataRequest.setTryReadType("0");
        // The try-read type is always "0"; with trial on, the type code and number are copied from
        // the screen.
        if (mReadStateYesBtn.isSelected()) {
            String num = mReadNumEdit.getText().toString();

            // The trial type comes from the tag, never from the label text.
            dataRequest.setTrialType((String) mReadSectionTypeTv.getTag());//试读类型：01按百分比，02按字数，03按章，04按页
            dataRequest.setTrialNum(num);
        } else {
            // Trial off clears only the type; the stored trial number is left unchanged.
            dataRequest.setTrialType("");
        }

        return true;
    }


    /**
     * Any result with RESULT_OK re-reads dataRequest into the upload section, including chapter
     * counts and both currency menus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the screen as it was.
        if (resultCode == Activity.RESULT_OK)
            resetUploadView();
    }
}
