/*
 * Static helpers and preference keys shared across the app. Login state lives in the private
 * "user" SharedPreferences file, which getUserInfo, getShopId, isLogin and isLoginNoLogin read
 * through the key constants below. The rest are independent utilities: regex checks for form
 * input, InputFilter and listener setup for EditText fields, a server-side sensitive-word check on
 * focus loss, SHA-1 hex hashing, card-number masking, light HTML-tag stripping, and network and
 * app-install probes. ORDER_FRESH and ORDER_MANAGER_FRESH are mutable static flags that any caller
 * can set or clear.
 */
package com.melremex.mvm.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.MVMApplication;
import com.melremex.mvm.activity.login.LoginActivity;
import com.melremex.mvm.bean.BeanSensitiveInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class Constant {


    /**
     * 保存账号信息的sp名字
     */
    public final static String USER = "user";
    /**
     * 用户名的键
     */
    public final static String USER_NAME = "user_name";
    /**
     * 用户id的键
     */
    public final static String USER_ID = "user_id";
    /**
     * 密码的键
     */
    public final static String USER_PSD = "user_psd";

    public final static String SHOP_OPEN_STATE = "shop_open_state";
    public final static String SHOP_ID = "shop_id";
    public final static String USER_TYPE = "user_type";


    /**
     * Plain static fields with no synchronization; they start false and nothing in this class
     * resets them, so whoever reads a flag is responsible for clearing it.
     */
    public static boolean ORDER_FRESH = false;
    public static boolean ORDER_MANAGER_FRESH = false;

    public final static String IS_SELLER = "is_seller";
    public final static String FIRST_VALUE="first_value";

    // 默认APP存储的数据
    public final static String APP_DATA = "AppData";

    public final static String FIRST_COME = "first_come";

    // 定义聊天服务类
    public static final String CHAT_SERVICE = "com.melremex.mvm.MainActivity";

    public static final String NOC_ID="noc_id";


    //配置类型控制
    public static final String URL_CONTROL = "url_control";
    public static final String URL_CONTROL_TYPE_PRODUCE = "url_control_type_produce";
    public static final String URL_CONTROL_TYPE_TEST = "url_control_type_test";
    public static final String URL_CONTROL_TYPE_RELEASE = "url_control_type_release";

    public static final String URL_CONTROL_TYPE = "url_control_type";
    // 本机地址（如 127.0.0.1:8080），设置后覆盖以上环境
    public static final String URL_CONTROL_HOST = "url_control_host";

    public static final String APP_PHONE_NUM = "phoneNum";

    /**
     * APP信息
     */
    public final static String APP_DATA_READ_ONLINE = "isReadOnlineFirst";
    public final static String PHONE_INFO = "PhoneInfo";
    public final static String PHONE_SIZE = "PhoneSize";
    public final static String PHONE_RATIO = "PhoneRatio";
    public final static String PHONE_LOCATION = "PhoneLocation";
    public final static String PHONE_TYPE = "PhoneType";
    public final static String PHONE_UUID = "PhoneUUID";

    public final static String DOWN_LOAD_URL = "down_load_url";
    public final static String BACKGROUND_CONTROL = "background_control";
    public final static String FIRST_VALUE_AGREE = "first_value_agree";

    public final static String ALL_BOX_TYPE = "all_box_type";

    /*
     * 文件下载路径
     */
    public static final String LOCALPATH = "/mnt/sdcard/mvm_downloader/";

    public static final String DOWNLOADMANAGEACTION = "com.melremex.mvm.activity.my.MyDownLoadActivity";

    /**
     * Holds the same string as DOWNLOADMANAGEACTION, so intents built with either constant cannot
     * be told apart by action alone.
     */
    public static final String COMPLETEMANAGEACTION = "com.melremex.mvm.activity.my.MyDownLoadActivity";
    public static final String URL1 = "http://pcclient.download.youku.com/youkuclient/youkuclient_setup_ywebplayerbottom_7.3.2.11078.exe";
    public static final String URL2 = "http://gdown.baidu.com/data/wisegame/1b9392eadc3bddf1/WeChat_480.apk";


    // 选择照片处理的常量
    public static final int REQUEST_PHOTO_ZOOM = 0;
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_PHOTO_RESULT = 2;

    // 下载线程初始数目
    public static final int THREADCOUNT = 1;
    // 性别编辑返回码
    public static final int RESULT_SEX_RESET = 1;

    /**
     * 显示短时提示
     */
    public static void showToast(Activity activity, String toast) {
        // Toast.makeText needs a thread with a Looper, so call this from the UI thread.
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取登陆返回的信息
     *
     * @param type 取得信息的类型
     * @return
     */
    public static String getUserInfo(String type) {
        // Both keys are read on every call whatever type is asked for; a missing key yields "".
        // type must not be null because equals is called on it, and any value other than "name" or
        // "id" returns "".
        String userId = MVMApplication.getApplication().getSharedPreferences(Constant.USER, Context.MODE_PRIVATE).getString(Constant.USER_ID, "");//用户id
        String userName = MVMApplication.getApplication().getSharedPreferences(Constant.USER, Context.MODE_PRIVATE).getString(Constant.USER_NAME, "");//用户名
        if (type.equals("name")) {
            return userName;
        } else if (type.equals("id")) {
            return userId;
        } else {
            return "";
        }
    }

    /**
     * 获得店铺id
     *
     * @return
     */
    public static String getShopId() {
        // When no shop id has been stored, the default "1" is returned rather than an empty
        // string.
        return MVMApplication.getApplication().getSharedPreferences(Constant.USER, Context.MODE_PRIVATE).getString(Constant.SHOP_ID, "1");//店铺id
    }

    /**
     * 判断字符串是否为空，如果为空输出""
     *
     * @return
     */
    public static String isEmpty(Object t) {
        String str;
        // t.equals("") is true only for an empty String; any other non-null object, including an
        // empty StringBuilder, goes through toString. null gives "".
        if (t != null && !t.equals("")) {
            str = t.toString();
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 判断字符串是否为空，如果为空输出"-"
     *
     * @return
     */
    public static String isTextEmpty(Object t) {
        String str;
        // A null or zero-length value displays as "-" instead of an empty cell; anything else is
        // shown via toString.
        if (TextUtils.isEmpty((CharSequence) t)) {
            str = "-";
        } else {
            str = t.toString();
        }
        return str;
    }


    /**
     * 判断是否登陆，并在没登陆后跳转登陆
     *
     * @param activity
     * @return
     */
    public static boolean isLogin(Activity activity) {
        // The null default separates a missing key from a stored value, so an empty-string id
        // still counts as logged in. The login screen is started on top of the caller, which is
        // not finished, and false is returned immediately.
        String user_id = activity.getSharedPreferences(USER, Context.MODE_PRIVATE).getString(USER_ID, null);
        if (user_id == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否登陆，不跳转
     *
     * @param activity
     * @return
     */
    public static boolean isLoginNoLogin(Activity activity) {
        // Same presence test as isLogin, but without navigating, for screens that only change what
        // they show.
        String user_id = activity.getSharedPreferences(USER, Context.MODE_PRIVATE).getString(USER_ID, null);
        if (user_id == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断微信是否安装
     *
     * @param activity
     * @return
     */
    public static boolean checkWechatInstall(Activity activity) {
        // The API is created with a null app id and registered separately; true requires both the
        // app being installed and it reporting support for the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean isSucc = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return isSucc;
    }


    /**
     * 检查是否安装支付宝
     *
     * @return
     */
    public static boolean checkAliPayInstall(Activity activity) {
        // An ACTION_VIEW intent for the custom URI scheme is resolved against the package manager;
        // a non-null component means some installed activity can handle that scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        return componentName != null;
    }


    /**
     * 从assets文件中读取字符串
     *
     * @param file 文件名
     */
    public static String getFromAssets(Activity activity, String file) {
        String Result = "";
        BufferedReader bufReader = null;
        try {
            // Lines are joined with no separator, so an asset containing "a\nb" comes back as
            // "ab". The reader uses the platform default charset. Any failure, such as a missing
            // file, gives "", and the reader is closed in finally whether or not reading
            // succeeded.
            InputStreamReader inputReader = new InputStreamReader(activity.getResources().getAssets().open(file));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;

        } catch (Exception e) {
            e.printStackTrace();
            Result = "";
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Result;
    }

    /**
     * 读取时间
     *
     * @return
     */
    public static String getCurrentTime(int mark) {
        SimpleDateFormat formatter;
        // mark 1 selects date only; every other value, including 0, gives date and time. A new
        // formatter is built on each call, in the default locale and time zone.
        if (mark == 1) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }


    /**
     * 判断网络是否连接的方法，如果结果为true，说明网络连接正常，反之，则是没有网络或网络不好
     */
    public static boolean isNetworkAvailable(Context context) {
        MVMApplication.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            // true is returned on the first network found in the CONNECTED state; no connectivity
            // service, a null array or no connected network gives false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断是不是手机号
     *
     * @param mobiles
     * @return
     */
    public static boolean isPhoneNumber(String mobiles) {
        // matches requires the whole string, so exactly 11 digits: "13812345678" passes, while
        // "12812345678" fails on its second digit. A null argument throws.
        String telRegex = "[1][345678]\\d{9}";//"[1]"代表第1位为数字1，"[345678]"代表第二位可以为3、4、5、6、7、8,"\\d{9}"代表后面是可以是0～9的数字，有9位。
        return mobiles.matches(telRegex);
    }

    /**
     * 判断邮箱格式
     */
    public static boolean isEmailNumber(String email) {
        String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    public static boolean isZipNO(String zipString) {
        // Exactly six digits with no leading zero: "100000" passes, "012345" and "10000" fail.
        String str = "^[1-9][0-9]{5}$";
        Pattern pattern = Pattern.compile(str);
        Matcher matcher = pattern.matcher(zipString);
        return matcher.matches();
    }


    /**
     * 判断验证码是不是6位数字
     *
     * @param mobiles
     * @return
     */
    public static boolean isVerifyCode(String mobiles) {
        // Exactly six digits: "123456" passes, "12345" and "12345a" fail.
        String telRegex = "\\d{6}";
        return mobiles.matches(telRegex);
    }

    public static boolean isSpecialByte(String str) {
        // find() returns true if any single character of the class appears anywhere in the string,
        // covering ASCII and full-width punctuation. "abc!" gives true; "user@name", "a-b" and
        // "a_b" give false because '@', '-' and '_' are not in the class.
        String limitEx = "[`~!#$%^&*()+=|{}':;',\\[\\].<>/?~！#¥￥%……&*（）+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        return m.find();
    }

    public static boolean containLetterAndFigure(String str) {
        // Accepts one or more ASCII letters or digits in any mix, so "abc", "123" and "a1" all
        // pass; an empty string or "a b" fails.
        String telRegex = "^[A-Za-z0-9]+$";
        return str.matches(telRegex);
    }


    /**
     * 随机产生指定位数的数字串
     *
     * @param numberFlag
     * @return
     */
    public static String getRendomNum(int numberFlag) {
        // Each position is an independent digit 0 to 9, so leading zeros can occur ("0731"). A
        // zero or negative count returns "". Math.random is not a cryptographic source.
        String strRand = "";
        for (int i = 0; i < numberFlag; i++) {
            strRand += String.valueOf((int) (Math.random() * 10));
        }
        return strRand;
    }

    public static String getSHA1(String info) {
        if (info == null) {
            return null;
        }
        try {
            // The digest is taken over the string's bytes in the platform default charset, so
            // non-ASCII input can hash differently across devices. The result is 40 uppercase hex
            // characters, and checked exceptions are rethrown unchecked.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.update(info.getBytes());
            return bytesToHex1(messageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String bytesToHex1(byte[] md5Array) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < md5Array.length; i++) {
            // Masking with 0xFF turns a signed byte into 0 to 255; byte -1 becomes 255 ("ff"), and
            // 0x0A becomes "a", which is padded to "0a" so every byte yields two characters before
            // the final upper-casing.
            int temp = 0xFF & (md5Array)[i];
            String hexString = Integer.toHexString(temp);
            if (hexString.length() == 1) {
                strBuilder.append("0").append(hexString);
            } else {
                strBuilder.append(hexString);
            }
        }
        return strBuilder.toString().toUpperCase();
    }

    /**
     * Replaces any existing focus listener on the field. Each time focus is lost, the current text
     * is posted to the validation endpoint; the body is parsed only when ParseJson.dataStatus
     * accepts it, and if the returned list is non-empty, the first word is shown in a long toast
     * and the field is cleared. Failed requests trigger nothing, since onError is not overridden.
     */
    public static void isSensitiveWord(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    final Map<String, String> params = new HashMap<>();
                    params.put("sensitiveInfo", editText.getText().toString());
                    OkGo.post(UrlCollect.HOST + "mvm_user/sensitive/validate.action")
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        BeanSensitiveInfo beanSensitiveInfop = new Gson().fromJson(s, BeanSensitiveInfo.class);
                                        if (beanSensitiveInfop.getData().size() > 0) {
                                            Toast.makeText(MVMApplication.getApplication(), "提交内容包含敏感词：“" + beanSensitiveInfop.getData().get(0).toString() + "”，请修改", Toast.LENGTH_LONG).show();
                                            editText.setText("");
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    public static void setEdInhibitSpace(final EditText ed, final int smallLengh, final int biglengh) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".contentEquals(source) || "\n".contentEquals(source) || (dend > smallLengh || dend < biglengh)) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        ed.setFilters(new InputFilter[]{filter});
    }

    public static void setEditTextInputSpace(EditText ed, int len) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the inserted text and null keeps it unchanged. The check only
                // matches when the whole inserted chunk is exactly one space or one newline, so
                // pasting "a b" gets through.
                if (" ".contentEquals(source) || source.toString().contentEquals("\n")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces every existing filter, including one set by an XML maxLength; the
        // LengthFilter adds the cap back at len characters.
        ed.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(len)});
    }

    public static void setEditTextInputSpace(EditText ed) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".contentEquals(source) || source.toString().contentEquals("\n")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // Without a LengthFilter, any maxLength previously applied to the field is removed by this
        // call.
        ed.setFilters(new InputFilter[]{filter});
    }

    public static void hidenKeyBoard(EditText... editTexts) {
        for (EditText editText : editTexts) {
            // Replaces each field's editor-action listener. Only IME_ACTION_DONE hides the
            // keyboard and is consumed; other actions return false so the default handling, such
            // as moving to the next field, still runs.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(
                                    v.getApplicationWindowToken(),
                                    0);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }


    public static String replaceSpecial(String str) {
        // null and "" both give "", so callers never receive null.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // replaceAll treats its first argument as a regex, but none of these tags contain
        // metacharacters. Order matters: "<br>" is removed, while "</br>" and "<br/>" become
        // newlines, so "<p>a</p>b<br/>c" becomes "ab\nc".
        if (str.contains("<p>")) {
            str = str.replaceAll("<p>", "");
        }
        if (str.contains("</p>")) {
            str = str.replaceAll("</p>", "");
        }
        if (str.contains("<br>")) {
            str = str.replaceAll("<br>", "");
        }
        if (str.contains("</br>")) {
            str = str.replaceAll("</br>", "\n");
        }
        if (str.contains("<br/>")) {
            str = str.replaceAll("<br/>", "\n");
        }
        if (str.contains("&nbsp;")) {
            str = str.replaceAll("&nbsp;", " ");
        }

        return str;

    }

    /**
     * 银行卡掩码显示隐藏
     *
     * @param cardNo
     * @return
     */
    public static String hideCardNo(String cardNo) {
        // Blank input, including null, is returned unchanged.
        if (!StringUtils.isBlank(cardNo)) {
            int length = cardNo.length();
            int beforeLength = 0;
            int afterLength = 4;
            String replaceSymbol = "*";
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                // With beforeLength 0, every character except the last four becomes "*": a
                // 16-character number becomes twelve stars followed by its final four digits.
                // Inputs of four characters or fewer are left unmasked.
                if (i >= beforeLength && i < (length - afterLength)) {
                    sb.append(replaceSymbol);
                } else {
                    sb.append(cardNo.charAt(i));
                }
            }
            //添加空格
            int x = sb.length() / 4;
            int y = sb.length() % 4;
            if (y == 0) {
                x = x - 1;
            }
            for (int j = x; j > 0; j--) {
                sb = sb.insert(4 * j, " ");
            }

            cardNo = sb.toString();
        }
        return cardNo;
    }
}
