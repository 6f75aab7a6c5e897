/*
 * Lets the user review an order: rate the shop on three star bars, rate and describe each product,
 * attach up to three photos per product, and send it all as one comment request. initData fills
 * the shared product list from the server. The adapter's add-photo callback leads to loadPhoto.
 * The photos chosen there are uploaded one after another by upVideo, which writes the resulting
 * URLs back onto that product's entry. onClick then reads ratings, text and URLs from those
 * entries, so a product's URLs are only sent if its upload chain has finished before submitting.
 */
package com.melremex.mvm.activity.my.order;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.melremex.mvm.adapter.AdapterOrderIssueGoods;
import com.melremex.mvm.bean.BeanOrderIssueData;
import com.melremex.mvm.bean.BeanOrderIssueGoods;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.PicassoImageLoader;
import com.melremex.mvm.widget.StarBar;
import com.melremex.mvm.widget.XScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class OrderIssueActivity extends BaseActivity {


    private XScrollView xScrollView;
    private View view;
    private ListViewInScrollView listView;

    /**
     * Product entries of the order, shared with the adapter. Each entry carries the issue text and
     * star level read at submit time, plus the selected photos, the full-state flag and the
     * uploaded URLs written by this class.
     */
    private List<BeanOrderIssueGoods.OrderDetailVoBean>list=new ArrayList<>();
    private AdapterOrderIssueGoods adapter;
    private StarBar goodsBar,serviceBar,transportBar;
    private TextView issueTv,textView;
    private ImageView backPic;
    /**
     * Both come from the launching intent. orderId goes into the photo upload headers and the
     * comment request; perchaseType is sent as the perchase_type field.
     */
    String orderId,perchaseType;

    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * Request code passed to openGalleryMuti for the multi-select gallery.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Working photo selection for the product currently being edited. loadPhoto seeds it from that
     * product, and the upload chain reads from it by index.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<PhotoInfo>();
    /**
     * URLs collected by the running upload chain, in upload order. They are copied onto the
     * product once there is one URL per photo.
     */
    List<String>urlList=new ArrayList<>();
    /**
     * 1-based counter of the photo being uploaded; the photo in flight is mPhotoList entry
     * picNumber-1.
     */
    int picNumber=1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.order_issue_xscroll_view,false,"评价",this);
        orderId=getIntent().getStringExtra("orderId");
        perchaseType=getIntent().getStringExtra("perchaseType");
        backPic=(ImageView)findViewById(R.id.back_pic);
        backPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderIssueActivity.this.finish();
            }
        });
        issueTv=(TextView)findViewById(R.id.issue_tv);

        xScrollView = (XScrollView)findViewById(R.id.xscroll_view);
        //设置上拉加载更多开关
        xScrollView.setPullLoadEnable(false);
        //设置下拉刷新开关
        xScrollView.setPullRefreshEnable(false);
        // The form layout is inflated on its own and handed to the scroll view, so its widgets
        // must be looked up through view rather than the activity.
        view= LayoutInflater.from(this).inflate(R.layout.activity_order_issue,null);
        xScrollView.setView(view);

        goodsBar=(StarBar)view.findViewById(R.id.goods_star_bar);
        serviceBar=(StarBar)view.findViewById(R.id.service_star_bar);
        transportBar=(StarBar)view.findViewById(R.id.transport_star_bar);

        listView=(ListViewInScrollView)view.findViewById(R.id.goods_issue_listview);
        // The adapter holds the same list object, so filling or changing entries only needs
        // notifyDataSetChanged.
        adapter=new AdapterOrderIssueGoods(this, list);
        listView.setAdapter(adapter);

           goodsBar.setIntegerMark(true);
           serviceBar.setIntegerMark(true);
           transportBar.setIntegerMark(true);
          // The adapter reports the index of the row whose add-photo control was used, and that
          // index selects the product entry in loadPhoto.
          adapter.setChoosePic(new AdapterOrderIssueGoods.ChoosePic() {
              @Override
              public void addPic(int position) {
                  loadPhoto(position);
              }
          });

        // issue_tv is the id handled in onClick below, which submits the review.
        initListeners(issueTv);
    }

    @Override
    protected void initData() {

        // Asks for the order's products to review. On a success status the parsed entries are
        // appended to list and shown. On a failed status or a network error a toast appears and
        // the list stays empty.
        Map<String,String>map=new HashMap<>();
        map.put("orderId",getIntent().getStringExtra("orderId"));
        map.put("flag","1");
        showProgress();
        OkGo.post(UrlCollect.HOST+"mvm_order/order/getEvaluateProductInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("====****","===="+s);
                        if(!ParseJson.dataStatus(s)){
                            Constant.showToast(OrderIssueActivity.this,"暂无数据");
                        }else {
                            BeanOrderIssueGoods bean=new Gson().fromJson(s,BeanOrderIssueGoods.class);
                            list.addAll(bean.getOrderDetailVo());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        Constant.showToast(OrderIssueActivity.this,"暂无数据");
                    }
                });

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch(id){
            case R.id.issue_tv:
                // All three shop ratings are required; a mark of 0 counts as unrated and ends the
                // submit before any request is made.
                if(goodsBar.getStarMark()==0||serviceBar.getStarMark()==0||transportBar.getStarMark()==0){
                    Constant.showToast(this,"请对店铺评分");
                    return;
                }


                // One comment entry per product. Its URL list fills up to three photo slots in
                // order and unused slots stay empty. For example, with two URLs photoUrl1 and
                // photoUrl2 are set and photoUrl3 stays "". A list of any other size leaves all
                // three slots empty.
                List<BeanOrderIssueData>listData=new ArrayList<>();
                for(int i=0;i<list.size();i++){

                    String photoUrl1="";
                    String photoUrl2="";
                    String photoUrl3="";
                    if(list.get(i).getUrlList().size()==1){
                        photoUrl1=list.get(i).getUrlList().get(0);
                    }else if(list.get(i).getUrlList().size()==2){
                        photoUrl1=list.get(i).getUrlList().get(0);
                        photoUrl2=list.get(i).getUrlList().get(1);
                    }else if(list.get(i).getUrlList().size()==3){
                        photoUrl1=list.get(i).getUrlList().get(0);
                        photoUrl2=list.get(i).getUrlList().get(1);
                        photoUrl3=list.get(i).getUrlList().get(2);
                    }

                    Log.i("===----","-----"+list.get(i).getProductId()+list.get(i).getIssueContent()+"=="
                            +list.get(i).getStarBarLevel()+"=="+photoUrl1+photoUrl2+photoUrl3);
                    listData.add(new BeanOrderIssueData(""+list.get(i).getProductId(),"1",list.get(i).getIssueContent(),
                            list.get(i).getStarBarLevel(),photoUrl1,photoUrl2,photoUrl3,"0",list.get(i).getProductDetailId(),"","",""));

                }
                Map<String,String>map=new HashMap<>();
                map.put("commentType","1");
                map.put("perchase_type",perchaseType);
                map.put("orderId",orderId);
                map.put("commentContent","");
                // The per-product entries travel as one JSON array string in the
                // productCommentList field, next to the plain shop-level fields.
                Gson gson=new Gson();
                String commentListJson=gson.toJson(listData);
                map.put("productCommentList",commentListJson);
                Log.i("====++++","===="+commentListJson);
                // Star marks are cast to int before sending, so a mark of 4.0 is sent as "4".
                map.put("productValue",""+(int)goodsBar.getStarMark());
                map.put("serviceValue",""+(int)serviceBar.getStarMark());
                map.put("logisticsValue",""+(int)transportBar.getStarMark());
                map.put("commentPictureUrl1","");
                map.put("commentPictureUrl2 ","");
                map.put("commentPictureUrl3","");
                map.put("userId", Constant.getUserInfo("id"));
                map.put("isHidden","0");
                map.put("isAnonymity","0");
                map.put("replyId","0");

                OkGo.post(UrlCollect.HOST+"mvm_user/comment/addComment.action")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("====****","===="+s);
                                // Only this success branch closes the screen, after raising
                                // Constant.ORDER_FRESH. The callback handles only onSuccess, so a
                                // failed status leaves the form open without a message.
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(OrderIssueActivity.this, "评论成功");
                                    Constant.ORDER_FRESH=true;
                                    OrderIssueActivity.this.finish();
                                }
                            }
                        });

                break;
        }
    }


    /**
     * Opens a multi-select gallery for the product at position. It pre-selects that product's
     * earlier photos and caps the selection at three in total.
     */
    private void loadPhoto(final int position){
        mPhotoList.clear();
        // A product without an earlier selection may have a null result list, in which case the
        // working list starts empty.
        if(list.get(position).getResultList()!=null){
            mPhotoList.addAll(list.get(position).getResultList());
        }

        //设置主题
        ThemeConfig theme= new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(255, 87, 34))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(3-mPhotoList.size())
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();
        //配置imageloader
        ImageLoader imageloader = new PicassoImageLoader();
        // The function config above counts photos already held. For example, with two kept photos
        // setMutiSelectMaxSize gets 3 - 2 = 1.
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // GalleryFinal is initialised on every call, so its config carries this product's current
        // selection and limit before the gallery opens.
        GalleryFinal.init(coreConfig);
        //调用
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,3,  new GalleryFinal.OnHanlderResultCallback() {
            @Override
            //成功回调
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    mPhotoList.clear();
                    mPhotoList.addAll(resultList);
                    // The returned list replaces the working selection. The product gets its own
                    // copy because mPhotoList is cleared the next time loadPhoto runs.
                    list.get(position).setResultList(new ArrayList<PhotoInfo>(mPhotoList));
                    Log.i("====****","===="+list.get(position).getResultList().size()+"=="+mPhotoList);
                    // Exactly three photos marks the entry as full; fewer clears the flag again,
                    // so removing a photo in the gallery resets it.
                    if(list.get(position).getResultList().size()==3){
                        list.get(position).setPicFullState(true);
                    }else {
                        list.get(position).setPicFullState(false);
                    }
                    adapter.notifyDataSetChanged();
                    // Each new selection drops URLs from earlier runs and restarts the chain at
                    // the first photo, so every photo of the selection is uploaded again.
                    urlList.clear();
                    picNumber=1;
                    upVideo(new File(mPhotoList.get(0).getPhotoPath()),position);
                }
            }

            @Override //失败回调
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(OrderIssueActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads file f, then the remaining photos of mPhotoList one at a time. Each call first asks
     * the storage service for a server id, then posts the file with that id in its headers and
     * appends the reply's nginxPath to urlList. position is the product entry that receives the
     * URLs.
     */
    private void upVideo(final File f, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", "030102");
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {

                        Log.i("***+++", "==aaa==" + str);
                        if (!ParseJson.dataStatus(str)) {
                            Constant.showToast(OrderIssueActivity.this, "提交失败");
                        } else {
                            try {
                                JSONObject jo = new JSONObject(str);
                                // The server id is read from the reply's data object. A missing
                                // field throws into the catch below, which shows a failure toast
                                // and ends the chain at this photo.
                                JSONObject data = jo.getJSONObject("data");
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("dirId", "030102");
                                headers.put("serverId", data.getString("serverId"));
                                headers.put("userId", Constant.getUserInfo("id"));
                                headers.put("orderId", orderId);
                                // These headers are sent on this upload request only.


                                OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                                        .tag(this)
                                        .headers(headers)
                                        .params("ff", f)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                                Log.i("***+++", "==bbb==" + s);

                                                // A reply without nginxPath adds no URL, but the
                                                // chain still moves on. urlList then ends shorter
                                                // than the selection and the product's URLs are not
                                                // replaced.
                                                try {
                                                    JSONObject json = new JSONObject(s);

                                                    String paramURL = json.getString("nginxPath");
                                                    urlList.add(paramURL);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // 依次上传下一张图片
                                                picNumber++;
                                                // The next upload starts only after the previous one
                                                // has succeeded. With three photos, index 0, 1 and 2
                                                // are sent in turn. Then picNumber reaches 4, which
                                                // is more than 3, and the chain stops.
                                                if(picNumber<=mPhotoList.size()){
                                                    upVideo(new File(mPhotoList.get(picNumber-1).getPhotoPath()),position);
                                                }
                                                // The product gets the URLs only when every photo
                                                // has one, and as a copy because urlList is cleared
                                                // on the next selection. With three photos this
                                                // happens after the third upload.
                                                if(urlList.size()==mPhotoList.size()){
                                                    list.get(position).setUrlList(new ArrayList<String>(urlList));
                                                    Log.i("===***","==sss=="+urlList.size()+"=="+list.get(position).getUrlList().size()+"=="+list.get(position).getUrlList().get(0));
                                                }

                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                // A failed upload stops the chain: the remaining
                                                // photos are not sent and the product keeps its
                                                // previous URLs.
                                                Log.i("===***","==eee=="+response);
                                                Constant.showToast(OrderIssueActivity.this, "图片上传失败");
                                            }
                                        });


                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.showToast(OrderIssueActivity.this, "提交失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failing to get a storage server also ends the chain at the current
                        // photo.
                        Constant.showToast(OrderIssueActivity.this, "提交失败");
                    }
                });
    }

}
