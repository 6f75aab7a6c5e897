package com.melremex.mvm.activity.publish.movie;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.GoodControlActorActivity;
import com.melremex.mvm.activity.my.store.MerchandiseControlActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.adapter.AdapterFeatureChoose;
import com.melremex.mvm.adapter.AdapterMovieChoose;
import com.melremex.mvm.adapter.AdapterPublishBuyType;
import com.melremex.mvm.adapter.AdapterPublishGoodsZs;
import com.melremex.mvm.adapter.AdapterPublishLogisticsTypeType;
import com.melremex.mvm.adapter.AdapterPublishPhotoChoose;
import com.melremex.mvm.adapter.AdapterPublishSetPrice;
import com.melremex.mvm.bean.BeanBaseInfo;
import com.melremex.mvm.bean.BeanCopyRight;
import com.melremex.mvm.bean.BeanFeatureMovie;
import com.melremex.mvm.bean.BeanFormatTarget;
import com.melremex.mvm.bean.BeanPianhua;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.bean.BeanPublishEdit;
import com.melremex.mvm.bean.BeanPublishListView;
import com.melremex.mvm.bean.BeanSetPrice;
import com.melremex.mvm.bean.BeanUpListView;
import com.melremex.mvm.bean.convertParam;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.DialogPublishUpMovie;
import com.melremex.mvm.dialog.DialogSetPianHuaName;
import com.melremex.mvm.interfaces.CallBack;
import com.melremex.mvm.interfaces.CallBackMovieDetails;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.PicassoImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 描述：设置影片价格
 */
public class PublishSetPriceActivity extends BaseActivity {
    private RecyclerView photoRecyclerView, productStandard_recycle, buytype_recycle, featureRecycle, logistics_type_recycle;
    private LinearLayout addPhotoLayout, addTrailersLayout, featureLayout, goods_price_Layout, stockNum_layout;
    private LinearLayout Type_2D, Type_3D, Type_3D_second;
    private EditText productPrice_Et, stockNum_Et;
    private ImageView selectbefore, selectafter, stock_selectbefore, stock_selectafter, logistics_selectafter, logistics_selectbefore;
    private TextView logistics_textView;
    /**
     * GalleryFinal delivers the results for this request code to mOnHanlderResultCallback, not to
     * onActivityResult.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    private ListViewInScrollView setPrice_ListView;
    private TextView setprice_next, upMovie_textView, setprice_save, savePrice_textView;
    private RelativeLayout movieDitails_layout;
    private AdapterPublishPhotoChoose adapter;
    private AdapterMovieChoose adapterMovieChoose;
    private AdapterFeatureChoose adapterFeatureChoose;
    private AdapterPublishGoodsZs adapterPublishGoodsZs;
    private AdapterPublishBuyType adapterPublishBuyType;
    private AdapterPublishLogisticsTypeType adapterPublishLogisticsType;
    private AdapterPublishSetPrice adapterPublishSetPrice;
    /**
     * Format options from the attribute data. Each item's modeStatus flag marks the chosen format,
     * and the format click handler keeps at most one flag set.
     */
    private List<BeanPublishAttribute.DataBean.ModesBean> mZsList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.BuysBean> mBuyTypeList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.LanguagesBean> mLanguageList = new ArrayList<>();
    private List<BeanFormatTarget.DataBean> mTargetFormat = new ArrayList<>();
    /**
     * Transport options from the attribute data. getLogistics reads the one whose transStatus is
     * set, falling back to the first item.
     */
    private List<BeanPublishAttribute.DataBean.TransBean> mTransTypeFormat = new ArrayList<>();
    private BeanPublishAttribute beanPublishAttribute;
    /**
     * Poster entries shown by the photo adapter. They are local paths for new picks and server
     * URLs loaded in edit mode. loadPhoto keeps the count at five or below by limiting each pick
     * to the room that is left.
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Trailer entries shown by the trailer adapter. A pick appends at most three items, and edit
     * mode refills it with saved trailer URLs.
     */
    private List<String> mTrailersList = new ArrayList<>();
    /**
     * Local paths of the chosen feature videos, uploaded one after another in list order, using
     * featureNumber as the cursor.
     */
    private List<String> mFeatureList = new ArrayList<>();
    /**
     * Price rows shown in setPrice_ListView. The add handler keeps each format and buy type pair
     * unique, and saveAndSubmit reduces each row to its ids and price.
     */
    private List<BeanPublishListView> mListViewList = new ArrayList<>();
    /**
     * Collects each uploaded trailer URL from upPianhuaVideo. In this class it is only written to
     * the log in saveAndSubmit.
     */
    private List<String> mTrailersURLList = new ArrayList<>();
    /**
     * Name and id of the format and buy type last read by getGoodZs and getBuyType, plus the
     * transport id last read by getLogistics.
     */
    private String priceZs, priceZsId, priceBuytype, priceBuytypeId, priceTrans;
    /**
     * Request codes that onActivityResult checks: this one for trailer picks, the next for feature
     * video picks.
     */
    int REQUEST_MEDIA = 100;
    int REQUEST_Movie = 200;
    /**
     * Replaced by a new dialog on each tap of the trailer-add control. upPianhuaVideo asks
     * whichever dialog is current for the trailer name.
     */
    private DialogSetPianHuaName dialogSetPianHuaName;
    /**
     * Created on each tap of the logistics text. Its result feeds the feature lists, and upVideo
     * reports upload state back through it.
     */
    private DialogPublishUpMovie dialogPublishUpMovie;
    /**
     * This list is static, so it outlives the activity. It is cleared in initView and
     * initSetPriceData.
     */
    public static List<String> mPicURLList = new ArrayList<>();
    /**
     * Trailers sent as noticeString. This list is static and is cleared in initView, on a successful
     * submit and when edit data is loaded.
     */
    public static List<BeanPianhua> mBeanTrailersList = new ArrayList<>();
    /**
     * Flags for the two logistics options and the two stock options. All four start false, so the
     * first tap on any option takes its select branch.
     */
    private boolean selectLogisticsBeforeStatus = false;
    private boolean selectLogisticsAfterStatus = false;
    private boolean selectStockBeforeStatus = false;
    private boolean selectStockAfterStatus = false;
    /**
     * Holds the last nginxPath returned by any upload. The poster, trailer and feature callbacks
     * all overwrite it.
     */
    private String paramURL = "";
    /**
     * Set in upVideo to the returned path and file name joined by a slash.
     */
    private String VideoURL = "";
    /**
     * Feature entries sent as storageString. This list is static and index-aligned with
     * movieDetailsList. It is cleared in initView, on a successful submit and when edit data is loaded.
     */
    public static List<BeanFeatureMovie> beanFeatureMovieList = new ArrayList<>();
    /**
     * Display-text twin of beanFeatureMovieList. Entries are added in the same steps, so both
     * lists share indexes. PublishMovieDetials receives this list.
     */
    public static List<BeanFeatureMovie> movieDetailsList = new ArrayList<>();
    /**
     * Index in mPhotoList of the poster being uploaded. Suppose a new product picks photos a and
     * b: a uploads, picNumber becomes 1 and b uploads, then 2 equals the size and the chain ends.
     * A later pick of c uploads c and picNumber becomes 3, equal to the size, so it stops again.
     */
    private int picNumber = 0;
    /**
     * Index in mFeatureList of the feature video to upload next. It advances only after an upload
     * request returns a success response.
     */
    private int featureNumber = 0;
    /**
     * True while a feature upload chain is running, so a new pick does not start a second chain
     * over the same index.
     */
    private boolean featureUploading = false;
    /**
     * Sent as the shipper field. selectbefore sets "1", selectafter sets "0", and edit mode copies
     * the saved value.
     */
    private String shipper = "1";
    /**
     * Edit data read from the intent in initSetPriceData; it is set only when an existing product
     * is being edited.
     */
    public static BeanPublishEdit beanPublishEdit;
    /**
     * Poster URLs joined with commas. getHaiBaoURL rebuilds it on every submit, and it is sent as
     * picName.
     */
    private String haiBaoString = "";
    public static String productId = "";
    private RecyclerView thrillerRecyclerView;
    /**
     * Read when the logistics dialog closes. Only the value "1" makes the dismiss handler take the
     * dialog's result.
     */
    public static String sureOrcancle = "0";
    /**
     * Holds transport type, transport model, stock flag and stock count for the submit. The stock
     * flag stays unset until a stock option is tapped or edit data sets it.
     */
    private BeanSetPrice beanSetPrice = new BeanSetPrice();
    /**
     * Rebuilt from mListViewList on each submit and sent as priceString.
     */
    private List<BeanUpListView> beanUpListViews = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_theme, true, "上传", this);
        // The static feature, poster and trailer lists are reset here, so each screen starts empty.
        movieDetailsList.clear();
        beanFeatureMovieList.clear();
        mPicURLList.clear();
        mBeanTrailersList.clear();
        // Views are bound here because initData reads these fields when it builds the remaining
        // adapters and click handlers.
        addPhotoLayout = (LinearLayout) findViewById(R.id.choose_pic_layout);
        addTrailersLayout = (LinearLayout) findViewById(R.id.pianhua_choose_pic_layout);
        featureLayout = (LinearLayout) findViewById(R.id.zhengpian_choose_pic_layout);
        photoRecyclerView = (RecyclerView) findViewById(R.id.pic_choose_recycler);
        thrillerRecyclerView = (RecyclerView) findViewById(R.id.pianhua_choose_recycler);
        featureRecycle = (RecyclerView) findViewById(R.id.zhengpian_choose_recycler);
        productStandard_recycle = (RecyclerView) findViewById(R.id.goodszhishi_recycle);
        buytype_recycle = (RecyclerView) findViewById(R.id.buytype_recycle);
        logistics_type_recycle = (RecyclerView) findViewById(R.id.wuliu_type_recycle);
        productPrice_Et = (EditText) findViewById(R.id.goodsprice_Et);
        stockNum_Et = (EditText) findViewById(R.id.kucunshuliang_Et);
        stockNum_layout = (LinearLayout) findViewById(R.id.kucunshuliang_layout);
        logistics_selectafter = (ImageView) findViewById(R.id.wuliu_selectafter);
        logistics_selectbefore = (ImageView) findViewById(R.id.wuliu_selectbefore);
        stock_selectafter = (ImageView) findViewById(R.id.kucun_selectafter);
        stock_selectbefore = (ImageView) findViewById(R.id.kucun_selectbefore);
        setPrice_ListView = (ListViewInScrollView) findViewById(R.id.setPrice_ListView);
        savePrice_textView = (TextView) findViewById(R.id.savePrice_textView);
        upMovie_textView = (TextView) findViewById(R.id.upMovie_textView);
        logistics_textView = (TextView) findViewById(R.id.wuLiu_textView);
        setprice_next = (TextView) findViewById(R.id.setprice_next);
        setprice_save = (TextView) findViewById(R.id.setprice_save);
        movieDitails_layout = (RelativeLayout) findViewById(R.id.movieDitails_layout);
        goods_price_Layout = (LinearLayout) findViewById(R.id.goods_price_Layout);
        selectbefore = (ImageView) findViewById(R.id.selectbefore);
        selectafter = (ImageView) findViewById(R.id.selectafter);
        //照片适配器设置一行多个数据
        adapter = new AdapterPublishPhotoChoose(this, mPhotoList, getIntent().getStringExtra("productId"));
        // The photo adapter also receives the productId extra, which is empty for a new product.
        photoRecyclerView.setAdapter(adapter);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //片花视频适配器设置一行多个数据
        adapterMovieChoose = new AdapterMovieChoose(this, mTrailersList);
        thrillerRecyclerView.setAdapter(adapterMovieChoose);
        thrillerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //正片视频适配器设置一行多个数据
        adapterFeatureChoose = new AdapterFeatureChoose(this, mFeatureList);
        featureRecycle.setAdapter(adapterFeatureChoose);
        featureRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        // The "data" extra is the attribute JSON. Its modes, buys, languages, transport types and
        // file types feed this screen and initSetPriceData.
        beanPublishAttribute = new Gson().fromJson(getIntent().getStringExtra("data"), BeanPublishAttribute.class);
        mZsList.addAll(beanPublishAttribute.getData().getModes());
        BeanCopyRight beanCopyRight = (BeanCopyRight) getIntent().getSerializableExtra("beanCopyRight");
        // incomeType holds comma-separated buy type ids. Each id keeps every buy type whose
        // paramId matches, in incomeType order: with incomeType "b,a" and buys a, b, c, the list
        // becomes b, a. An id repeated in incomeType adds its buy type twice.
        String[] incomeType = beanCopyRight.getIncomeType().split(",");
        for (int i = 0; i < incomeType.length; i++) {
            for (int y = 0; y < beanPublishAttribute.getData().getBuys().size(); y++) {
                if (incomeType[i].equals(beanPublishAttribute.getData().getBuys().get(y).getParamId())) {
                    mBuyTypeList.add(beanPublishAttribute.getData().getBuys().get(y));
                }
            }
        }
        mLanguageList.addAll(beanPublishAttribute.getData().getLanguages());
        mTransTypeFormat.addAll(beanPublishAttribute.getData().getTrans());

        adapterPublishGoodsZs = new AdapterPublishGoodsZs(this, mZsList);
        productStandard_recycle.setAdapter(adapterPublishGoodsZs);
        // Format, buy type and transport choices are each laid out in a three-column grid.
        productStandard_recycle.setLayoutManager(new GridLayoutManager(this, 3));

        adapterPublishBuyType = new AdapterPublishBuyType(this, mBuyTypeList);
        buytype_recycle.setAdapter(adapterPublishBuyType);
        buytype_recycle.setLayoutManager(new GridLayoutManager(this, 3));

        adapterPublishLogisticsType = new AdapterPublishLogisticsTypeType(this, mTransTypeFormat);
        logistics_type_recycle.setAdapter(adapterPublishLogisticsType);
        logistics_type_recycle.setLayoutManager(new GridLayoutManager(this, 3));

        adapterPublishSetPrice = new AdapterPublishSetPrice(this, mListViewList);
        setPrice_ListView.setAdapter(adapterPublishSetPrice);

        // initClick registers listeners on the adapters created above, so it must run after them.
        initClick();
        // An empty productId extra means a new product. Any other value means editing, so the
        // saved data is loaded into the lists and adapters.
        if (!getIntent().getStringExtra("productId").equals("")) {
            initSetPriceData();
        }

    }

    private void initClick() {
        Constant.isSensitiveWord(productPrice_Et);
        Constant.isSensitiveWord(stockNum_Et);
        // The shipper pair: the tapped image shows the checked icon, the other shows the unchecked
        // one, and shipper becomes "1" or "0".
        selectbefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shipper = "1";
                selectbefore.setImageResource(R.mipmap.selectafter);
                selectafter.setImageResource(R.mipmap.selectbefore);
            }
        });

        selectafter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shipper = "0";
                selectafter.setImageResource(R.mipmap.selectafter);
                selectbefore.setImageResource(R.mipmap.selectbefore);
            }
        });

        // A format tap is refused with a toast when a selected buy type's name contains 一次性 and
        // the tapped format's name contains DCP; the selection then stays as it was. Otherwise the
        // tapped format becomes the only selected one.
        adapterPublishGoodsZs.setItemClickListener(new AdapterPublishGoodsZs.OnItemClickListener() {
            @Override
            public void onClick(int postition) {
                Log.d("==-==", postition + "==");
                for (int i = 0; i < mBuyTypeList.size(); i++) {
                    if (mBuyTypeList.get(i).isBuysStatus() && mBuyTypeList.get(i).getParamName().contains("一次性") && mZsList.get(postition).getParamName().contains("DCP")) {
                        Toast.makeText(PublishSetPriceActivity.this, "DCP类制式不能设置一次性购买方式价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                for (int i = 0; i < mZsList.size(); i++) {
                    mZsList.get(i).setModeStatus(false);
                }
                mZsList.get(postition).setModeStatus(true);
                adapterPublishGoodsZs.notifyDataSetChanged();

            }
        });

        // Mirror of the format check: a buy type whose name contains 一次性 is refused while a DCP
        // format is selected, so that pair cannot be reached from either side.
        adapterPublishBuyType.setItemClickListener(new AdapterPublishBuyType.OnItemClickListener() {
            @Override
            public void onClick(int postition) {
                for (int i = 0; i < mZsList.size(); i++) {
                    if (mZsList.get(i).isModeStatus() && mZsList.get(i).getParamName().contains("DCP") && mBuyTypeList.get(postition).getParamName().contains("一次性")) {
                        Toast.makeText(PublishSetPriceActivity.this, "DCP类制式不能设置一次性购买方式价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                for (int i = 0; i < mBuyTypeList.size(); i++) {
                    mBuyTypeList.get(i).setBuysStatus(false);
                }
                mBuyTypeList.get(postition).setBuysStatus(true);
                // A buy type whose name contains 票房 takes no price. The price field is cleared and
                // hidden, and the add handler then accepts an empty price.
                if (mBuyTypeList.get(postition).getParamName().contains("票房")) {
                    Toast.makeText(PublishSetPriceActivity.this, "分票房购买方式不能设置商品价格", Toast.LENGTH_SHORT).show();
                    productPrice_Et.setText("");
                    goods_price_Layout.setVisibility(View.GONE);

                } else {
                    goods_price_Layout.setVisibility(View.VISIBLE);
                }
                adapterPublishBuyType.notifyDataSetChanged();


            }
        });
        // The cast to Serializable works because the static list is an ArrayList.
        movieDitails_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent movieIntent = new Intent(PublishSetPriceActivity.this, PublishMovieDetials.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("movieDetailsList", (Serializable) movieDetailsList);
                movieIntent.putExtras(bundle);
                startActivity(movieIntent);
            }
        });

        // Submit sends isSave 0 and requires a poster and a feature entry. Save sends 1 and skips
        // those two checks.
        setprice_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSubmit(0);

            }
        });

        setprice_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSubmit(1);

            }
        });
        savePrice_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getGoodZs and getBuyType fall back to index 0 when nothing is flagged, so both
                // lists must be non-empty. With no buy type chosen, the price check can run on the
                // first buy type's name, but the selection checks below still reject that case.
                getGoodZs();
                getBuyType();
                Log.d("设置价格", new BeanPublishListView(getIntent().getStringExtra("movieName"), priceZs, priceZsId, priceBuytype, priceBuytypeId, productPrice_Et.getText().toString()).toString());
                if (productPrice_Et.getText().toString().equals("") && !priceBuytype.contains("票房")) {
                    Toast.makeText(PublishSetPriceActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                String zsSelect = "";
                String buySelect = "";
                for (int i = 0; i < mZsList.size(); i++) {
                    if (mZsList.get(i).isModeStatus()) {
                        zsSelect = mZsList.get(i).getParamName();
                        break;
                    }
                }
                if (zsSelect.equals("")) {
                    Toast.makeText(PublishSetPriceActivity.this, "请选择制式", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < mBuyTypeList.size(); i++) {
                    if (mBuyTypeList.get(i).isBuysStatus()) {
                        buySelect = mBuyTypeList.get(i).getParamName();
                        break;
                    }
                }
                if (buySelect.equals("")) {
                    Toast.makeText(PublishSetPriceActivity.this, "请选择购买方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A row is added unless an existing row has the same buy type string and the same
                // format string. If format X with buy type Y is already listed, adding X with Y
                // again is refused, while X with another buy type is added.
                BeanPublishListView beanPublishListView = new BeanPublishListView(getIntent().getStringExtra("movieName"), priceZs, priceZsId, priceBuytype, priceBuytypeId, productPrice_Et.getText().toString());
                if (mListViewList.size() != 0) {
                    for (int i = 0; i < mListViewList.size(); i++) {
                        if (mListViewList.get(i).getGoodsBuyType().equals(beanPublishListView.getGoodsBuyType()) && mListViewList.get(i).getGoodsZs().equals(beanPublishListView.getGoodsZs())) {
                            Toast.makeText(PublishSetPriceActivity.this, "相同影片制式不能重复添加", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mListViewList.add(beanPublishListView);
                } else {
                    mListViewList.add(beanPublishListView);
                }
                adapterPublishSetPrice.notifyDataSetChanged();
                UtilTool.hideKeyboard(PublishSetPriceActivity.this, productPrice_Et);

            }
        });

        //添加照片背景
        addPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPhoto();
            }
        });

        //添加片花背景
        addTrailersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh name dialog, and the next trailer upload reads the name
                // from this latest dialog.
                dialogSetPianHuaName = new DialogSetPianHuaName(PublishSetPriceActivity.this);
                dialogSetPianHuaName.show();
            }
        });
        // Read once here for the logistics handler below, which passes its incomeType to the
        // dialog.
        BeanCopyRight beanCopyRight = (BeanCopyRight) getIntent().getSerializableExtra("beanCopyRight");
        upMovie_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload control only shows a non-cancelable notice with the app_nosupport
                // text; no upload starts from here.
                DialogOnebutton dialogOnebutton = new DialogOnebutton(PublishSetPriceActivity.this);
                dialogOnebutton.setCancelable(false);
                dialogOnebutton.setVisibility(View.GONE);
                dialogOnebutton.setContentText(getResources().getString(R.string.app_nosupport)).show();

            }
        });
        logistics_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the raw attribute JSON, the 物流 label, the income types and
                // the live feature list.
                dialogPublishUpMovie = new DialogPublishUpMovie(PublishSetPriceActivity.this, getIntent().getStringExtra("data"), "物流", beanCopyRight.getIncomeType(), beanFeatureMovieList);
                dialogPublishUpMovie.show();
                dialogPublishUpMovie.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only entries whose transport type is "1" are kept. Each one is added to
                        // both feature lists in the same step, so their indexes stay paired for
                        // storageString and the details screen.
                        if (sureOrcancle.equals("1")) {
                            dialogPublishUpMovie.getMovieBeanResult(new CallBackMovieDetails() {
                                @Override
                                public void getMovieBeanResult(BeanFeatureMovie beanFeatureMovie, BeanFeatureMovie beanMovieDetails, TextView textView2D, TextView left3D, TextView right3D) {
                                    if (beanFeatureMovie.getTransportType().equals("1")) {
                                        beanFeatureMovieList.add(beanFeatureMovie);
                                        movieDetailsList.add(beanMovieDetails);
                                    }
                                }
                            });
                        }
                    }
                });

            }
        });

        // The logistics pair acts like radio buttons: selecting one checks it, unchecks the other
        // and writes 物流 or 分发 as the transport model. Tapping the selected one again clears only
        // its own icon and hands its flag to the other option; the transport model keeps its last
        // value.
        logistics_selectafter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectLogisticsAfterStatus) {

                    logistics_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    logistics_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectLogisticsAfterStatus = true;
                    selectLogisticsBeforeStatus = false;
                    beanSetPrice.setTransportModel("物流");
                } else {
                    logistics_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectLogisticsAfterStatus = false;
                    selectLogisticsBeforeStatus = true;
                }
            }
        });
        logistics_selectbefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectLogisticsBeforeStatus) {

                    logistics_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    logistics_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectLogisticsBeforeStatus = true;
                    selectLogisticsAfterStatus = false;
                    beanSetPrice.setTransportModel("分发");
                } else {
                    logistics_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectLogisticsBeforeStatus = false;
                    selectLogisticsAfterStatus = true;
                }
            }
        });

        // The stock pair works the same way. Selecting the stock option shows the count field and
        // sets isStock to "1", while the other option hides the field and sets "0". Tapping a
        // selected option again changes only icons and flags, not isStock or the field's
        // visibility.
        stock_selectafter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectStockAfterStatus) {
                    stockNum_layout.setVisibility(View.VISIBLE);
                    stock_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    stock_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectStockAfterStatus = true;
                    selectStockBeforeStatus = false;
                    beanSetPrice.setIsStock("1");
                } else {
                    stock_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectStockAfterStatus = false;
                    selectStockBeforeStatus = true;
                }
            }
        });
        stock_selectbefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectStockBeforeStatus) {
                    stockNum_layout.setVisibility(View.GONE);
                    stock_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    stock_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectStockBeforeStatus = true;
                    selectStockAfterStatus = false;
                    beanSetPrice.setIsStock("0");
                } else {
                    stock_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    selectStockBeforeStatus = false;
                    selectStockAfterStatus = true;
                }
            }
        });

    }

    private void saveAndSubmit(int tag) {
        // Both buttons stay disabled until a validation fails, the server rejects the request or
        // an error arrives. A successful request finishes the activity instead.
        setprice_next.setClickable(false);
        setprice_save.setClickable(false);

        // Price rows are reduced to format id, buy type id and price for priceString.
        beanUpListViews.clear();
        for (int i = 0; i < mListViewList.size(); i++) {
            BeanUpListView beanUpListView = new BeanUpListView(mListViewList.get(i).getGoodsZsId(), mListViewList.get(i).getGoodsBuyTypeId(), mListViewList.get(i).getGoodsUnivalent());
            beanUpListViews.add(beanUpListView);
        }
        // getHaiBaoURL appends to haiBaoString, so it is emptied first; without this, a second
        // submit would repeat every URL.
        haiBaoString = "";
        getHaiBaoURL();
        // getLogistics stores the chosen transport id in beanSetPrice. The form map below does not
        // include it, but the log line does.
        getLogistics();
        beanSetPrice.setStockNum(stockNum_Et.getText().toString());
        BeanCopyRight beanCopyRight = (BeanCopyRight) getIntent().getSerializableExtra("beanCopyRight");
        BeanBaseInfo beanBaseInfo = (BeanBaseInfo) getIntent().getSerializableExtra("beanBaseInfo");
        Map<String, String> map = new HashMap<>();
        map.put("productUser", Constant.getUserInfo("id"));
        //版权
        map.put("copyrightType", beanCopyRight.getCopyrightType());
        map.put("copyrightDetail", beanCopyRight.getCopyrightDetail());
        map.put("copyrightDate", beanCopyRight.getCopyrightDate());
        map.put("copyrightArea", beanCopyRight.getCopyAreas());
        map.put("productEnName", beanBaseInfo.getAliasName());
        map.put("copyrightUrl", beanCopyRight.getCopyUrl());
        //基本信息
        map.put("productName", beanBaseInfo.getProductName());
        //收益类型 ,分隔
        map.put("incomeType", beanCopyRight.getIncomeType());
        map.put("produceLicUrl", beanCopyRight.getProduceLicUrl());
        map.put("playLicUrl", beanCopyRight.getPlayLicUrl());
        map.put("productCategory", beanBaseInfo.getProductCategory());
        map.put("typeIds", beanBaseInfo.getTypeIds());
        map.put("productArea", beanBaseInfo.getProductArea());
        // Authors and actors are sent as JSON arrays; the other base info fields are sent as plain
        // strings.
        map.put("authors", new Gson().toJson(beanBaseInfo.getProductAuthor()));
        map.put("actors", new Gson().toJson(beanBaseInfo.getProductActor()));
        map.put("productTime", beanBaseInfo.getProductTime());
        map.put("productUpdate", beanBaseInfo.getProductUpdate());
        map.put("productTitle", beanBaseInfo.getProductTitle());
        map.put("productDescription", beanBaseInfo.getProductDescription());

        //物流和库存
        map.put("isStock", beanSetPrice.getIsStock());
        map.put("stockNum", beanSetPrice.getStockNum().toString());

        //海报
        map.put("picName", haiBaoString);
        //设置价格
        map.put("priceString", new Gson().toJson(beanUpListViews));
        //片花
        map.put("noticeString", new Gson().toJson(mBeanTrailersList));
        //正片
        map.put("storageString", new Gson().toJson(beanFeatureMovieList));

        // olderProductId is the productId extra, which is empty for a new product.
        map.put("olderProductId", getIntent().getStringExtra("productId"));
        map.put("shipper", shipper);
        map.put("isSave", tag + "");

        // Only a submit needs at least one uploaded poster URL and one feature entry; a save
        // passes with neither. Each refusal re-enables both buttons before returning.
        if (tag == 0) {
            if (haiBaoString.equals("")) {
                Toast.makeText(this, "请至少上传一张海报", Toast.LENGTH_SHORT).show();
                setprice_next.setClickable(true);
                setprice_save.setClickable(true);
                return;
            }
            if (beanFeatureMovieList.size() == 0) {
                Toast.makeText(this, getResources().getString(R.string.app_nosupport), Toast.LENGTH_SHORT).show();
                setprice_next.setClickable(true);
                setprice_save.setClickable(true);
                return;
            }
        }


        Log.d("集合转JSON", getIntent().getStringExtra("productId") + "==" +
                new Gson().toJson(mBeanTrailersList) +
                beanBaseInfo.getProductName() +
                "84---" +
                beanCopyRight.getCopyrightType() + "---" +
                beanCopyRight.getCopyrightDetail() + "---" +
                beanCopyRight.getCopyrightDate() + "---" +
                beanCopyRight.getCopyAreas() + "---" +
                "zhanlang" + "---" +
                beanCopyRight.getIncomeType() + "---" +
                beanCopyRight.getProduceLicUrl() + "---" +
                beanCopyRight.getPlayLicUrl() + "---" +
                beanBaseInfo.getProductCategory() + "---" +
                new Gson().toJson(beanBaseInfo.getTypeIds()) + "---" +
                beanBaseInfo.getProductArea() + "---" +
                beanBaseInfo.getProductAuthor() + "---" +    //演职员表
                beanBaseInfo.getProductActor() + "---" +    //演职员表
                beanBaseInfo.getProductTime() + "---" +
                beanBaseInfo.getProductUpdate() + "---" +
                beanBaseInfo.getProductTitle() + "---" +
                beanBaseInfo.getProductDescription() + "---" +
                beanSetPrice.getTransportType() + "---" +
                beanSetPrice.getTransportModel() + "---" +
                beanSetPrice.getIsStock() + "---" +
                beanSetPrice.getStockNum() + "---" +
                new Gson().toJson(beanUpListViews) + "---" +
                new Gson().toJson(mTrailersURLList) + "---" +
                new Gson().toJson(beanFeatureMovieList));
        Log.d("集合转JSON", new Gson().toJson(beanBaseInfo.getProductActor()) + "==" + new Gson().toJson(beanBaseInfo.getProductAuthor()));
        // The progress overlay stays up until the response arrives, and each branch of the
        // callbacks below hides it.
        showProgressTransparent();

        OkGo.post(UrlCollect.HOST + "mvm_product/saveProduct").
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("发布成功", s.toString());
                // Any response that ParseJson.dataStatus rejects shows the same-name message and
                // re-enables the buttons, so the user can retry.
                if (ParseJson.dataStatus(s)) {
                    if (tag == 0) {
                        Intent intent = new Intent(PublishSetPriceActivity.this, PublishSubmitScuessActivity.class);
                        Intent left = new Intent(PublishSetPriceActivity.this, GoodControlActorActivity.class);
                        left.putExtra("lr", "right");
                        left.putExtra("shopId", Constant.getShopId());
                        left.putExtra("productCategory", beanBaseInfo.getProductCategory());
                        Intent right = new Intent(PublishSetPriceActivity.this, CopyrightActivity.class);
                        intent.putExtra("jumpOne", left);
                        intent.putExtra("jumpTwo", right);
                        intent.putExtra("tipCenter", "您发布的影片信息已提交审核，我们将尽快在24小时内完成。\n审核结果可到“卖家中心-仓库中的商品”进行查看");
                        startActivity(intent);
                        // The static trailer and feature lists are cleared only after a success,
                        // so a rejected or failed request keeps them for a retry.
                        mBeanTrailersList.clear();
                        beanFeatureMovieList.clear();
                        hideProgress();
                        finish();
                    } else {
                        Intent intent = new Intent(PublishSetPriceActivity.this, PublishSubmitScuessActivity.class);
                        Intent left = new Intent(PublishSetPriceActivity.this, MerchandiseControlActivity.class);
                        left.putExtra("lr", "right");
                        left.putExtra("shopId", Constant.getShopId());
                        left.putExtra("productCategory", beanBaseInfo.getProductCategory());
                        Intent right = new Intent(PublishSetPriceActivity.this, CopyrightActivity.class);
                        intent.putExtra("jumpOne", left);
                        intent.putExtra("jumpTwo", right);
                        intent.putExtra("tipCenter", "您发布的影片信息已保存成功，可到“卖家中心-仓库中的商品”进行查看");
                        startActivity(intent);
                        mBeanTrailersList.clear();
                        beanFeatureMovieList.clear();
                        hideProgress();
                        finish();
                    }
                } else {
                    Toast.makeText(PublishSetPriceActivity.this, "该店铺下已存在同名商品", Toast.LENGTH_SHORT).show();
                    hideProgress();
                    setprice_next.setClickable(true);
                    setprice_save.setClickable(true);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error re-enables both buttons so the same form can be sent again.
                super.onError(call, response, e);
                hideProgress();
                setprice_next.setClickable(true);
                setprice_save.setClickable(true);
            }
        });
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trailer picks: at most the first three selected items are appended, and the add control
        // hides only when the list holds exactly three. Only the first selected item is uploaded.
        // Picking five videos adds three and uploads the first one.
        if (requestCode == REQUEST_MEDIA) {
            if (resultCode == RESULT_OK) {
                List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (mediaSelectedList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        mTrailersList.add(mediaSelectedList.get(i).getPathOrigin(this));
                    }
                } else {
                    for (int i = 0; i < mediaSelectedList.size(); i++) {
                        mTrailersList.add(mediaSelectedList.get(i).getPathOrigin(this));
                    }
                }
                if (mTrailersList.size() == 3) {
                    addTrailersLayout.setVisibility(View.GONE);
                }
                adapterMovieChoose.notifyDataSetChanged();
                // get(0) assumes that a RESULT_OK answer carries at least one selected item.
                File video = new File(mediaSelectedList.get(0).getPathOrigin(this));
                getPianHuaVideoStorageServer(video, "02010102");
            }
        } else if (requestCode == REQUEST_Movie) {
            if (resultCode == RESULT_OK) {
                List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                // Every picked feature path is appended. If a chain is already running, the new
                // paths are still uploaded, because upVideo compares featureNumber with the list's
                // current size after each file.
                for (int i = 0; i < mediaSelectedList.size(); i++) {
                    mFeatureList.add(mediaSelectedList.get(i).getPathOrigin(this));
                }
                adapterFeatureChoose.notifyDataSetChanged();
                File pic = new File(mediaSelectedList.get(0).getPathOrigin(this));
                if (featureUploading) {
                    Toast.makeText(this, "正片上传中", Toast.LENGTH_SHORT).show();
                } else {
                    featureUploading = true;
                    // The chain starts at featureNumber, not at the first new path. If a network
                    // error earlier left featureNumber in place, the file that failed is tried
                    // again first.
                    getVideoStorageServer(new File(mFeatureList.get(featureNumber)), "02010101");
                }
            }
        }

    }

    /**
     * Configures and opens the GalleryFinal multi-picker. The limit is 5 minus the posters already
     * listed, so with three posters only two more can be picked.
     */
    private void loadPhoto() {
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0xFF, 0x57, 0x22))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(5 - mPhotoList.size())
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
        //配置imageloader
        ImageLoader imageLoader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // GalleryFinal is initialised on every call, so the new selection limit takes effect.
        GalleryFinal.init(coreConfig);
        //图片跳转
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 5 - mPhotoList.size(), mOnHanlderResultCallback);
    }

    /**
     * Appends the picked paths and hides the add control once there are five posters. It then
     * starts the upload chain with the first new photo, and upPic walks forward through mPhotoList
     * using picNumber.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    Log.d("图片回显", resultList.get(i).getPhotoPath());
                    mPhotoList.add(resultList.get(i).getPhotoPath());
                }
                if (mPhotoList.size() == 5) {
                    addPhotoLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // resultList.get(0) assumes the picker returned at least one photo.
                File pic = new File(resultList.get(0).getPhotoPath());
                getStorageServer(pic, "02010103");

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(PublishSetPriceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }
    };

    //获取服务器位置
    private void getStorageServer(File f, String itemId) {
        // Asks for a serverId for the given item code and passes it to upPic. A rejected status,
        // or a response without data.serverId, shows the poster failure toast; picNumber is not
        // advanced on these paths.
        Map<String, String> getServer = new HashMap<>();
        getServer.put("itemId", itemId);
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").
                params(getServer).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {

                    try {
                        String serverId = new JSONObject(s).getJSONObject("data").getString("serverId");
                        upPic(f, serverId);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PublishSetPriceActivity.this, "海报上传失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PublishSetPriceActivity.this, "海报上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The same serverId lookup for a trailer, with the result going to upPianhuaVideo. Failures
     * here only show the trailer failure toast.
     */
    private void getPianHuaVideoStorageServer(File f, String itemId) {
        Map<String, String> getServer = new HashMap<>();
        getServer.put("itemId", itemId);
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").
                params(getServer).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    try {
                        String serverId = new JSONObject(s).getJSONObject("data").getString("serverId");
                        upPianhuaVideo(f, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PublishSetPriceActivity.this, "片花上传失败", Toast.LENGTH_SHORT).show();
                    }
                    Log.d("获取服务器位置", s.toString());
                } else {
                    Toast.makeText(PublishSetPriceActivity.this, "片花上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The same lookup for a feature video. Every failure path, including a network error, clears
     * featureUploading, so a later pick can restart the chain.
     */
    private void getVideoStorageServer(File f, String itemId) {
        Map<String, String> getServer = new HashMap<>();
        getServer.put("itemId", itemId);
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").
                params(getServer).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {

                    try {
                        String serverId = new JSONObject(s).getJSONObject("data").getString("serverId");
                        upVideo(f, serverId);

                    } catch (Exception e) {
                        e.printStackTrace();
                        featureUploading = false;
                    }
                } else {
                    featureUploading = false;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                featureUploading = false;
            }
        });
    }

    /**
     * Sends one poster as the multipart field ff, with the serverId, a directory code, the user id
     * and the shop id in the headers. The returned nginxPath is appended to mPicURLList, so that
     * list holds URLs in the order the uploads complete.
     */
    private void upPic(File f, String serverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "02010103");
        headers.put("userId", Constant.getUserInfo("id"));
        headers.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
        // These headers are sent on this upload request only.
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers).
                params("ff", f).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    paramURL = object.getString("nginxPath");
                    mPicURLList.add(paramURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // picNumber advances even when the response could not be parsed, so that poster's
                // URL is skipped but the chain continues. An onError does the same after a notice.
                picNumber++;
                if (picNumber < mPhotoList.size()) {
                    getStorageServer(new File(mPhotoList.get(picNumber)), "02010103");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(PublishSetPriceActivity.this, "海报上传失败", Toast.LENGTH_SHORT).show();
                picNumber++;
                if (picNumber < mPhotoList.size()) {
                    getStorageServer(new File(mPhotoList.get(picNumber)), "02010103");
                }
            }
        });
    }


    /**
     * Joins mPicURLList with commas and drops the trailing one: u1 and u2 give "u1,u2,", which is
     * trimmed to "u1,u2". An empty list leaves haiBaoString empty, and a submit then refuses it.
     */
    private void getHaiBaoURL() {
        for (int i = 0; i < mPicURLList.size(); i++) {
            haiBaoString = haiBaoString + mPicURLList.get(i) + ",";
        }
        if (haiBaoString.length() != 0) {
            haiBaoString = haiBaoString.substring(0, haiBaoString.length() - 1);
        }
    }

    /**
     * Uploads one feature video, marks its labels in the logistics dialog and moves on to the next
     * path. The 2D label is marked for every storage type; for the 3D types, size also picks one
     * of the two side labels.
     */
    private void upVideo(File f, String serverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "02010101");
        headers.put("userId", Constant.getUserInfo("id"));
        headers.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers).
                params("ff", f).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.d("上传视频返回值", s.toString());
                try {
                    JSONObject object = new JSONObject(s);
                    paramURL = object.getString("nginxPath");
                    Log.d("文件路径", object.getString("path") + "====" + object.getString("FileName"));
                    VideoURL = object.getString("path") + "/" + object.getString("FileName");
                    Toast.makeText(PublishSetPriceActivity.this, "已上传", Toast.LENGTH_SHORT).show();
                    // If dialogPublishUpMovie was never created, this call throws. The catch below
                    // absorbs the exception, so the chain still advances.
                    dialogPublishUpMovie.getMovieBeanResult(new CallBackMovieDetails() {
                        @Override
                        public void getMovieBeanResult(BeanFeatureMovie beanFeatureMovie, BeanFeatureMovie beanMovieDetails, TextView textView2D, TextView left3D, TextView right3D) {
                            textView2D.setText("已上传");
                            if (beanFeatureMovie.getStorageType().contains("17001")) {

                            } else if (beanFeatureMovie.getStorageType().contains("17003") || beanFeatureMovie.getStorageType().contains("17005") || beanFeatureMovie.getStorageType().contains("17007")) {
                                // The field size starts at 1 and alternates between the left and
                                // right 3D slots. An odd value marks the left slot and an even
                                // value marks the right one. For example, the first 3D upload sees
                                // 1 and marks left, then the next sees 2 and marks right.
                                if (size % 2 != 0) {
                                    size++;
                                    left3D.setText("已上传");
                                } else {
                                    size++;
                                    right3D.setText("已上传");

                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // featureNumber advances after any success response, even one that failed to
                // parse. Once every listed path has been tried, the chain stops and clears
                // featureUploading.
                featureNumber++;
                if (featureNumber < mFeatureList.size()) {
                    getVideoStorageServer(new File(mFeatureList.get(featureNumber)), "02010101");
                } else {
                    featureUploading = false;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error ends the chain without advancing featureNumber.
                featureUploading = false;
            }
        });
    }

    /**
     * This counter is used by upVideo to alternate between the left and right 3D slots. It starts
     * odd, so the left slot comes first.
     */
    int size = 1;

    /**
     * Uploads one trailer with its own directory code and records it as a BeanPianhua holding the
     * returned URL.
     */
    private void upPianhuaVideo(File f, String serverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "02010102");
        headers.put("userId", Constant.getUserInfo("id"));
        headers.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
        Log.d("上传片花", "----");
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers).
                params("ff", f).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    paramURL = object.getString("nginxPath");
                    mTrailersURLList.add(paramURL);

                    final BeanPianhua beanPianhua = new BeanPianhua();
                    beanPianhua.setUrl(paramURL);
                    // The name comes from the trailer name dialog through its callback, which also
                    // marks the dialog's label. The bean is added to mBeanTrailersList by
                    // reference, so a name filled in after this point still reaches noticeString.
                    dialogSetPianHuaName.getData(new CallBack() {
                        @Override
                        public void getResult(String name, TextView t) {
                            beanPianhua.setName(name);
                            t.setText("已上传");
                        }
                    });

                    mBeanTrailersList.add(beanPianhua);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PublishSetPriceActivity.this, "片花上传失败", Toast.LENGTH_SHORT).show();
                }
                Log.i("===***", "==sss==" + s + mTrailersURLList.size());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.i("===***", "==eee==" + response);
                Toast.makeText(PublishSetPriceActivity.this, "片花上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finds the selected format. It keeps the last flagged item and falls back to index 0 when
     * none is flagged, so the list must not be empty. Flags false, true, false give index 1.
     */
    private void getGoodZs() {
        int position = 0;
        for (int i = 0; i < mZsList.size(); i++) {
            if (mZsList.get(i).isModeStatus()) {
                position = i;
            }
        }
        priceZs = mZsList.get(position).getParamName();
        priceZsId = mZsList.get(position).getParamId();
    }

    /**
     * The same scan over buy types, with the same index 0 fallback and the same need for a
     * non-empty list.
     */
    private void getBuyType() {
        int position = 0;
        for (int i = 0; i < mBuyTypeList.size(); i++) {
            if (mBuyTypeList.get(i).isBuysStatus()) {
                position = i;
            }
        }
        priceBuytype = mBuyTypeList.get(position).getParamName();
        priceBuytypeId = mBuyTypeList.get(position).getParamId();
    }

    /**
     * The same scan over transport options. The chosen paramId becomes beanSetPrice's transport
     * type.
     */
    private void getLogistics() {
        int position = 0;
        for (int i = 0; i < mTransTypeFormat.size(); i++) {
            if (mTransTypeFormat.get(i).isTransStatus()) {
                position = i;
            }
        }
        priceTrans = mTransTypeFormat.get(position).getParamId();
        beanSetPrice.setTransportType(priceTrans);
    }

    /**
     * Refills the screen from the saved product in the beanPublishEdit extra: shipper, poster
     * URLs, feature entries, price rows, stock state and trailers. It is called only from
     * initData, after the adapters exist.
     */
    private void initSetPriceData() {
        beanPublishEdit = (BeanPublishEdit) getIntent().getSerializableExtra("beanPublishEdit");
        Log.d("回显数据", beanPublishEdit.getData().getPics().size() + "长度");
        shipper = beanPublishEdit.getData().getShipper();
        if (beanPublishEdit.getData().getShipper().equals("1")) {
            selectbefore.setImageResource(R.mipmap.selectafter);
            selectafter.setImageResource(R.mipmap.selectbefore);
        } else {
            selectbefore.setImageResource(R.mipmap.selectbefore);
            selectafter.setImageResource(R.mipmap.selectafter);
        }
        // Saved poster URLs go straight into mPicURLList, so a resubmit keeps them without
        // uploading them again.
        mPicURLList.clear();
        for (int pic = 0; pic < beanPublishEdit.getData().getPics().size(); pic++) {
            Log.d("海报回显路径", beanPublishEdit.getData().getPics().get(pic).getPicUrl());
            mPicURLList.add(beanPublishEdit.getData().getPics().get(pic).getPicUrl());
        }
        movieDetailsList.clear();
        beanFeatureMovieList.clear();
        //影片信息
        for (int i = 0; i < beanPublishEdit.getData().getStorageDetails().size(); i++) {
            // Each saved storage detail becomes two beans. beanFeatureMovie carries ids for
            // storageString, and movieDetails carries display text for the details screen.
            final BeanFeatureMovie beanFeatureMovie = new BeanFeatureMovie();

            beanFeatureMovie.setProductMode(beanPublishEdit.getData().getStorageDetails().get(i).getModeId());//制式
            beanFeatureMovie.setTransportType(beanPublishEdit.getData().getStorageDetails().get(i).getTransportType());//传输方式
            beanFeatureMovie.setStorageType(beanPublishEdit.getData().getStorageDetails().get(i).getStorageType());
            beanFeatureMovie.setProductLanguage(beanPublishEdit.getData().getStorageDetails().get(i).getLanguageId());
            beanFeatureMovie.setProductFormat(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getProductFormatId()));

            // movieNum comes from the product level, so every entry gets the same value.
            beanFeatureMovie.setMovieNum(Constant.isEmpty(beanPublishEdit.getData().getMovieNum()));


            //获得转码参数
            if (beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam() != null) {

                for (int y = 0; y < beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().size(); y++) {
                    // The submit bean stores the mode and format values here, while its display
                    // twin below stores their text forms.
                    beanFeatureMovie.getConvertParam().add(new convertParam(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().get(y).getMode()), Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().get(y).getFormat()), Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().get(y).getMovieNum())));
                }

            }


            final BeanFeatureMovie movieDetails = new BeanFeatureMovie();
            movieDetails.setProductMode(beanPublishEdit.getData().getStorageDetails().get(i).getProductMode());//制式
            // Transport type "0" is shown as 上传; every other value is shown as 物流.
            if (beanPublishEdit.getData().getStorageDetails().get(i).getTransportType().equals("0")) {
                movieDetails.setTransportType("上传");
            } else {
                movieDetails.setTransportType("物流");
            }

            // The storage type id is matched against the attribute file types to get its display
            // name. The last match wins, and no match leaves the name unset.
            for (int x = 0; x < beanPublishAttribute.getData().getFileTypes().size(); x++) {
                if (beanPublishEdit.getData().getStorageDetails().get(i).getStorageType().equals(beanPublishAttribute.getData().getFileTypes().get(x).getParamId())) {
                    movieDetails.setStorageType(beanPublishAttribute.getData().getFileTypes().get(x).getParamName());
                }
            }
            movieDetails.setProductLanguage(beanPublishEdit.getData().getStorageDetails().get(i).getProductLanguage() + "");
            movieDetails.setProductFormat(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getProductFormat()));


            //获得转码参数
            if (beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam() != null) {

                for (int y = 0; y < beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().size(); y++) {
                    movieDetails.getConvertParam().add(new convertParam(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().get(y).getModeText()), Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().get(y).getFormatText()), Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertParam().get(y).getMovieNum())));
                }

            }


            // The storage type decides which saved paths are kept. A type containing 17001 keeps
            // storageUrl and folderName, the 3D types keep both converted sides, and any other
            // type keeps convertUrl and its folder. The 3D test reads the type already copied into
            // beanFeatureMovie, which holds the same value.
            if (beanPublishEdit.getData().getStorageDetails().get(i).getStorageType().contains("17001")) {
                beanFeatureMovie.setStorageUrl(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getStorageUrl()));
                beanFeatureMovie.setFolderName(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getFolderName()));
            } else if (beanFeatureMovie.getStorageType().contains("17003") || beanFeatureMovie.getStorageType().contains("17005") || beanFeatureMovie.getStorageType().contains("17007")) {
                // A 3D entry keeps both its converted sides: convertUrl for the left and
                // convertBack for the right.
                beanFeatureMovie.setConvertUrl(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertUrl()));
                beanFeatureMovie.setConvertFolderName(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertFolderName()));
                beanFeatureMovie.setConvertBack(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertBack()));
                beanFeatureMovie.setConvertBackFolderName(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertBackFolderName()));

            } else {
                beanFeatureMovie.setConvertUrl(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertUrl().toString()));
                beanFeatureMovie.setConvertFolderName(Constant.isEmpty(beanPublishEdit.getData().getStorageDetails().get(i).getConvertFolderName()));
            }
            beanFeatureMovieList.add(beanFeatureMovie);
            movieDetailsList.add(movieDetails);
            Log.d("发布回显正片输出", new Gson().toJson(beanFeatureMovieList));
        }

        //价格信息
        for (int i = 0; i < beanPublishEdit.getData().getPriceVos().size(); i++) {
            // Saved prices rebuild the price rows with both text and ids, so the duplicate check
            // and priceString treat them like new rows.
            mListViewList.add(new BeanPublishListView(getIntent().getStringExtra("movieName"), beanPublishEdit.getData().getPriceVos().get(i).getModeText(), beanPublishEdit.getData().getPriceVos().get(i).getModeId(), beanPublishEdit.getData().getPriceVos().get(i).getBuyText(), beanPublishEdit.getData().getPriceVos().get(i).getBuyId(), Constant.isEmpty(beanPublishEdit.getData().getPriceVos().get(i).getPrice())));
        }

        // A missing isStock is treated as "0".
        if (Constant.isEmpty(beanPublishEdit.getData().getIsStock()).equals("")) {
            beanPublishEdit.getData().setIsStock("0");
        }
        // Only the icons and beanSetPrice follow the saved flag. The stock toggle flags stay
        // false, so the next tap on either option takes its select branch.
        if (beanPublishEdit.getData().getIsStock().equals("1")) {
            stock_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectafter));
            stock_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
            beanSetPrice.setIsStock("1");
        } else {
            stock_selectafter.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
            stock_selectbefore.setBackground(getResources().getDrawable(R.mipmap.selectafter));
            beanSetPrice.setIsStock("0");
        }
        stockNum_Et.setText("" + beanPublishEdit.getData().getStockNum());
        //照片回显
        for (int i = 0; i < beanPublishEdit.getData().getPics().size(); i++) {
            mPhotoList.add(beanPublishEdit.getData().getPics().get(i).getPicUrl());
        }
        // picNumber starts past the saved posters. With two saved posters and a new pick d, d
        // uploads, picNumber becomes 3 and the chain ends without re-uploading the saved ones.
        picNumber = mPhotoList.size();
        //片花地址回显和片花名称回显
        mBeanTrailersList.clear();
        // Saved trailers refill both the list sent as noticeString and the list shown by the
        // trailer adapter.
        mTrailersList.clear();
        for (int i = 0; i < beanPublishEdit.getData().getNotices().size(); i++) {
            final BeanPianhua beanPianhua = new BeanPianhua();
            beanPianhua.setUrl(beanPublishEdit.getData().getNotices().get(i).getNoticeUrl().toString());
            beanPianhua.setName(beanPublishEdit.getData().getNotices().get(i).getNoticeTitle().toString());
            mBeanTrailersList.add(beanPianhua);
            mTrailersList.add(beanPublishEdit.getData().getNotices().get(i).getNoticeUrl().toString());
        }

        // Posters, trailers and price rows were replaced above, so their three adapters are
        // redrawn.
        adapter.notifyDataSetChanged();
        adapterMovieChoose.notifyDataSetChanged();
        adapterPublishSetPrice.notifyDataSetChanged();


    }
}
