package com.melremex.mvm.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.content.literary.FictionCopyrightSellActivity;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.BeanScriptSaveType;
import com.melremex.mvm.dialog.DialogScriptSaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A saved sale version of a literary work opens its details dialog, whose delete takes it off the list. */
@RunWith(RobolectricTestRunner.class)
public class ScriptSaveDataTest {

    @Before
    public void setUp() {
        // Resets shared test state through AppTestSupport before each test, then logs in user 12,
        // so every screen starts with an account.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    @Test
    public void aSavedVersionShowsItsDetailsAndCanBeDeleted() {
        // One saved version carrying every field its dialog shows. The available flag "1" and the
        // 100 to 200 price in 人民币 are what the assertions below expect to read as 可售版权 and "100 -
        // 200 人民币".
        BeanScriptSaveType saved = new BeanScriptSaveType();
        saved.setAuthorizedTypeName("剧本");
        saved.setCopyrightTypeName("改编权");
        saved.setBuyTypeName("独家");
        saved.setIsAvailable("1");
        saved.setMinPrice("100");
        saved.setMaxPrice("200");
        saved.setCurrencyName("人民币");
        List<BeanScriptSaveType> list = new ArrayList<>();
        list.add(saved);
        BeanContentPublishRequest data = new BeanContentPublishRequest();
        // Product type 1 is set on the request; the cached parameters written next are stored
        // under the key content_params_type_1.
        data.setProductType(1);
        data.setAuthorizedList(list);
        // the parameters the first publish step cached, and the request FictionCopyrightActivity's next step sends
        RuntimeEnvironment.getApplication().getSharedPreferences("DataSave", 0).edit().putString("content_params_type_1",
                "{\"status\":\"1\",\"data\":{\"copyrightTypeList\":[{\"paraName\":\"全部\"},{\"paraName\":\"剧本\"}],"
                + "\"copyrightNameList\":[{\"paraName\":\"全版权\"},{\"paraName\":\"改编权\"}],"
                + "\"buyTypetList\":[{\"paraName\":\"独家\"}],\"currencyList\":[{\"paraName\":\"元\"}]}}").commit();
        // The request goes in as the "data" extra. The last test reads it back from the next step
        // with getSerializableExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FictionCopyrightSellActivity.class).putExtra("data", data);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before findViewById is called.
        FictionCopyrightSellActivity sell = Robolectric.buildActivity(FictionCopyrightSellActivity.class, intent).setup().get();
        // Lets work posted during setup run before the list is read.
        AppTestSupport.idle();

        ListView versions = sell.findViewById(R.id.version_data_listview);
        // The single saved version gives exactly one adapter row.
        assertEquals(1, versions.getAdapter().getCount());
        // populateItems lays out the ListView's children under Robolectric; without it
        // getChildAt(0) would have no child to click.
        shadowOf(versions).populateItems();
        versions.getChildAt(0).performClick();
        // The row click shows a DialogScriptSaveData; the cast fails if the latest dialog is of
        // another type.
        DialogScriptSaveData dialog = (DialogScriptSaveData) ShadowDialog.getLatestDialog();
        assertEquals("销售状态：可售版权", ((TextView) dialog.findViewById(R.id.sell_state)).getText().toString());
        assertEquals("价格区间：100 - 200 人民币", ((TextView) dialog.findViewById(R.id.price)).getText().toString());

        // Deleting dismisses the dialog and empties the adapter. The 版权售卖 title still being among
        // the texts shows the sale screen itself stays open.
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, versions.getAdapter().getCount());
        assertTrue(AppTestSupport.texts(sell).contains("版权售卖"));
    }

    /** With no 元 among the cached currencies, adding a priced version asks for a currency, then takes the one picked. */
    @Test
    public void aVersionWaitsForItsCurrencyWhenThereIsNoDefault() {
        // This cache has 美元 as its only currency and no 元, so no default currency can be taken
        // from it.
        RuntimeEnvironment.getApplication().getSharedPreferences("DataSave", 0).edit().putString("content_params_type_1",
                "{\"status\":\"1\",\"data\":{\"copyrightTypeList\":[{\"paraId\":\"s1\",\"paraName\":\"剧本\"}],"
                + "\"copyrightNameList\":[{\"paraId\":\"v1\",\"paraName\":\"改编权\"}],"
                + "\"buyTypetList\":[{\"paraId\":\"b2\",\"paraName\":\"非独家\"}],\"currencyList\":[{\"paraId\":\"c2\",\"paraName\":\"美元\"}]}}").commit();
        BeanContentPublishRequest data = new BeanContentPublishRequest();
        data.setProductType(1);
        FictionCopyrightSellActivity sell = Robolectric.buildActivity(FictionCopyrightSellActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FictionCopyrightSellActivity.class).putExtra("data", data)).setup().get();
        AppTestSupport.idle();

        ((EditText) sell.findViewById(R.id.start_price_edittext)).setText("100");
        ((EditText) sell.findViewById(R.id.end_price_edittext)).setText("200");
        // Prices are filled but no currency is chosen, so saving shows 请选择币种. The count of 1 after
        // the second save shows that this first save added no row.
        AppTestSupport.tap(sell.findViewById(R.id.save_type));
        assertEquals("请选择币种", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(sell.findViewById(R.id.coin_type));
        // The currency tap opens a dialog of the cached currencies, and tapInDialog picks 美元 by
        // its text.
        PublishTests.tapInDialog("美元");
        AppTestSupport.tap(sell.findViewById(R.id.save_type));
        assertEquals(1, ((ListView) sell.findViewById(R.id.version_data_listview)).getAdapter().getCount());
    }

    /** The copyright sale step of a literary work, opened as the step before it sends it. */
    private static FictionCopyrightSellActivity open(BeanContentPublishRequest data) {
        // Product type 1 is set on every request passed in, so callers need not set it.
        data.setProductType(1);
        FictionCopyrightSellActivity sell = Robolectric.buildActivity(FictionCopyrightSellActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FictionCopyrightSellActivity.class).putExtra("data", data)).setup().get();
        // Lets setup's posted work finish before the caller reads the screen.
        AppTestSupport.idle();
        return sell;
    }

    /** With no copyright parameters cached, a tap on the currency leaves the screen standing. */
    @Test
    public void theCurrencyCanBeTappedBeforeTheParametersAreCached() {
        FictionCopyrightSellActivity sell = open(new BeanContentPublishRequest());
        AppTestSupport.tap(sell.findViewById(R.id.coin_type));
        // The title still being found shows the tap neither crashed nor closed the activity.
        assertTrue(AppTestSupport.texts(sell).contains("版权售卖"));
    }

    /** A work whose saved sale versions are all deleted goes on to the next step with none, not the old ones. */
    @Test
    public void deletedVersionsOfAWorkAreNotPassedOn() {
        BeanScriptSaveType saved = new BeanScriptSaveType();
        saved.setAuthorizedTypeName("剧本");
        // Only a type name and the flag "0" are set; this test never reads the dialog's texts.
        saved.setIsAvailable("0");
        BeanContentPublishRequest data = new BeanContentPublishRequest();
        data.setAuthorizedList(Collections.singletonList(saved));
        FictionCopyrightSellActivity sell = open(data);
        ListView versions = sell.findViewById(R.id.version_data_listview);
        shadowOf(versions).populateItems();
        versions.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // R.id.two moves on to the next step. The Intent it starts must carry an authorized list
        // that is empty after the delete, not the one saved version passed in.
        AppTestSupport.tap(sell.findViewById(R.id.two));
        Intent next = shadowOf(sell).getNextStartedActivity();
        assertEquals(0, ((BeanContentPublishRequest) next.getSerializableExtra("data")).getAuthorizedList().size());
    }
}
