package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PricesPlacesTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the support setup and a session logged
        // in with "12" and "zhang".
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void aFilmGetsANewPriceButNotTheSameModeAndWayTwice() {
        // One mode (id 1) and two ways (ids 11 and 12), so the add dialog's spinners start on mode
        // 1 and way 11.
        backend().reply("mvm_product/getIncomeMode", "{\"status\":\"1\",\"data\":{\"mode\":[{\"paramName\":\"2K/4K\",\"paramId\":\"1\"}],"
                + "\"incomeMode\":[{\"paramName\":\"按次数\",\"paramId\":\"11\"},{\"paramName\":\"按买断\",\"paramId\":\"12\"}]}}");
        // The film already has a price for mode 1 and way 11, the same pair the add dialog starts
        // on.
        backend().reply("mvm_product/listPriceByProductId", "{\"status\":\"1\",\"data\":[{\"modeText\":\"2K/4K\",\"buyText\":\"按次数\",\"price\":\"20\",\"modeId\":\"1\",\"buyId\":\"11\"}]}");
        // as the film's row in the goods list sends it
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), PriceManagerActivity.class).putExtra("product_id", "77").putExtra("type", "03001");
        PriceManagerActivity prices = Robolectric.buildActivity(PriceManagerActivity.class, toPrices).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("¥ 20 元/次"));
        // the modes and ways come in their own reply, which the add dialog needs
        AppTestSupport.idle();

        ((RelativeLayout) prices.findViewById(R.id.title_layout)).getChildAt(2).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.product_price_edit_sure_btn).performClick();
        // Confirming with the untouched spinners gives mode 1 and way 11, which already has a
        // price, so the dialog refuses it with this toast.
        assertEquals("您已设置过此制式与购买方式的价格，请选择其它内容进行设置", ShadowToast.getTextOfLatestToast());

        ((Spinner) edit.findViewById(R.id.product_price_edit_income)).setSelection(1);
        // The spinner delivers its selection through the main looper, so the looper is drained
        // before the price is typed and confirmed.
        ShadowLooper.idleMainLooper();
        ((EditText) edit.findViewById(R.id.product_price_edit_price)).setText("300");
        backend().reply("mvm_product/addPrice", "{\"status\":\"1\"}");
        edit.findViewById(R.id.product_price_edit_sure_btn).performClick();
        // Waits until the price list shows the name of the second way, "按买断".
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("按买断"));
        Map<String, String> sent = backend().last("mvm_product/addPrice").fields;
        assertEquals("77", sent.get("productId"));
        // productMode is the only mode, id 1, and buyStyle is the id of the second way (12),
        // picked by setSelection(1); the 300 typed is sent unchanged as the price.
        assertEquals("1", sent.get("productMode"));
        assertEquals("12", sent.get("buyStyle"));
        assertEquals("300", sent.get("price"));
    }

    /** A game's new price: its 购买方式 row, tapped where it stands, opens the ways again after one is chosen. */
    @Test
    public void aGameGetsANewPriceByTheWayChosenInItsRow() {
        // An empty price list, so the add dialog has no existing price to clash with.
        backend().reply("content/game/getGamePrice", "{\"status\":\"1\",\"data\":{\"gamePriceList\":[]}}");
        // as the game's row in the games list sends it
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), GamePriceSetActivity.class).putExtra("gameId", "31");
        GamePriceSetActivity prices = Robolectric.buildActivity(GamePriceSetActivity.class, toPrices).setup().get();
        AppTestSupport.idle();
        ((RelativeLayout) prices.findViewById(R.id.title_layout)).getChildAt(2).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ListView ways = (ListView) edit.findViewById(R.id.listview);
        // getView builds the first way's row, and its own click listener fills buy_type with "次数"
        // and hides the list.
        ways.getAdapter().getView(0, null, ways).performClick();
        assertEquals("次数", ((TextView) edit.findViewById(R.id.buy_type)).getText().toString());
        assertEquals(View.GONE, ways.getVisibility());
        // Tapping the way row of the dialog shows the list again, so a second way can be picked in
        // place.
        AppTestSupport.tap(edit.findViewById(R.id.product_price_edit_income_layout));
        assertEquals(View.VISIBLE, ways.getVisibility());
        ways.getAdapter().getView(1, null, ways).performClick();

        ((EditText) edit.findViewById(R.id.product_price_edit_price)).setText("800");
        backend().reply("content/game/saveGamePrice", "{\"status\":\"1\"}");
        edit.findViewById(R.id.product_price_edit_sure_btn).performClick();
        // The save request goes out asynchronously, so the test waits for the backend to record
        // it.
        AppTestSupport.idleUntil(() -> backend().last("content/game/saveGamePrice") != null);
        Map<String, String> sent = backend().last("content/game/saveGamePrice").fields;
        assertEquals("31", sent.get("gameId"));
        assertEquals("09004", sent.get("incomeModel"));
        assertEquals("800", sent.get("price"));
    }

    /** A game's price row reads its way, its price, 编辑 and 删除; its 删除 deletes that price. */
    @Test
    public void aGamesPriceRowIsDeletedByItsDeleteButton() {
        // One price, id p7, by "按次数" at 5, which the row shows as "5元/次".
        backend().reply("content/game/getGamePrice", "{\"status\":\"1\",\"data\":{\"gamePriceList\":[{\"priceId\":\"p7\","
                + "\"incomeModel\":\"09001\",\"incomeModelCN\":\"按次数\",\"price\":\"5\"}]}}");
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), GamePriceSetActivity.class).putExtra("gameId", "31");
        GamePriceSetActivity prices = Robolectric.buildActivity(GamePriceSetActivity.class, toPrices).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("5元/次"));
        assertTrue(AppTestSupport.texts(prices).containsAll(Arrays.asList("按次数", "编辑", "删除")));
        backend().reply("content/game/deleteGamePrice", "{\"status\":\"1\"}");
        // price_list_table3 in the first row is that row's delete button.
        AppTestSupport.tap(((ListView) prices.findViewById(R.id.x_list_view)).getChildAt(0).findViewById(R.id.price_list_table3));
        AppTestSupport.idleUntil(() -> backend().last("content/game/deleteGamePrice") != null);
        assertEquals("p7", backend().last("content/game/deleteGamePrice").fields.get("priceId"));
    }

    /** Two price rows deleted one after the other, the second before the first reply is in, both go and the screen stays. */
    @Test
    public void twoGamePricesDeletedInQuickTurnBothGo() {
        // Two prices: p7 at 5 by "按次数" and p8 at 9 by "按天数".
        backend().reply("content/game/getGamePrice", "{\"status\":\"1\",\"data\":{\"gamePriceList\":[{\"priceId\":\"p7\","
                + "\"incomeModel\":\"09001\",\"incomeModelCN\":\"按次数\",\"price\":\"5\"},{\"priceId\":\"p8\","
                + "\"incomeModel\":\"09002\",\"incomeModelCN\":\"按天数\",\"price\":\"9\"}]}}");
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), GamePriceSetActivity.class).putExtra("gameId", "31");
        GamePriceSetActivity prices = Robolectric.buildActivity(GamePriceSetActivity.class, toPrices).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("9元/天"));
        // The delete reply and an empty reload are both queued before the clicks, so the refresh
        // after the deletes finds no rows.
        backend().reply("content/game/deleteGamePrice", "{\"status\":\"1\"}");
        backend().reply("content/game/getGamePrice", "{\"status\":\"1\",\"data\":{\"gamePriceList\":[]}}");
        ListView rows = prices.findViewById(R.id.x_list_view);
        // Both delete buttons are clicked without idling in between, so the second click comes
        // before the first reply is handled.
        rows.getChildAt(0).findViewById(R.id.price_list_table3).performClick();
        rows.getChildAt(1).findViewById(R.id.price_list_table3).performClick();
        AppTestSupport.idleUntil(() -> backend().requests("content/game/deleteGamePrice").size() == 2);
        AppTestSupport.idle();
        // The ids are compared as a set, so the order in which the two deletes were sent is not
        // checked.
        assertEquals(new HashSet<>(Arrays.asList("p7", "p8")),
                backend().requests("content/game/deleteGamePrice").stream().map(r -> r.fields.get("priceId")).collect(Collectors.toSet()));
        assertFalse(AppTestSupport.texts(prices).contains("按次数"));
        assertFalse(AppTestSupport.texts(prices).contains("按天数"));
    }

    @Test
    public void aCinemaGetsANewAddressOnlyWithItsRequiredFields() {
        // One address of theater 8, whose province, district and street the list joins with no
        // separator into "北京朝阳建国路1号".
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":[{\"linkname\":\"李四\",\"cell\":\"13900139000\","
                + "\"province\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\",\"theaterName\":\"星光影院\",\"theaterId\":\"8\",\"circuitName\":\"万达院线\"}]}");
        // Type "3" and theaterId "8" are what the new address later sends as addressType and
        // ownerId.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChooseAcceptLocalActivity.class).putExtra("type", "3").putExtra("theaterId", "8");
        ChooseAcceptLocalActivity places = Robolectric.buildActivity(ChooseAcceptLocalActivity.class, choose).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(places).contains("万达院线"));
        assertTrue(AppTestSupport.texts(places).contains("北京朝阳建国路1号"));

        places.findViewById(R.id.add_layout).performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, org.robolectric.Shadows.shadowOf(places).getNextStartedActivity()).setup().get();
        // Saving with every field empty is refused with "请完善信息".
        add.findViewById(R.id.save).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.shouHuoRen)).setText("王五");
        ((EditText) add.findViewById(R.id.lianXiFangShi)).setText("12345");
        ((EditText) add.findViewById(R.id.xiangXiDiZhi)).setText("长安街2号");
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.lianXiFangShi)).setText("13800138000");
        backend().reply("mvm_user/addDeliveryInfo.action", "{\"status\":\"1\"}");
        add.findViewById(R.id.save).performClick();
        // The add screen finishes only after a save succeeds, so waiting for isFinishing waits for
        // the request.
        AppTestSupport.idleUntil(add::isFinishing);
        Map<String, String> sent = backend().last("mvm_user/addDeliveryInfo.action").fields;
        assertEquals("3", sent.get("addressType"));
        assertEquals("8", sent.get("ownerId"));
        assertEquals("王五", sent.get("linkname"));
    }

    @Test
    public void aWorksPricesShowTheCopyrightsFirstAndTheReadPricesOnTheirOwnTab() {
        backend().reply("content/SellerManage/getCopyrightList", "{\"status\":\"1\",\"data\":{\"availableCopyrightList\":[{\"authorizedType\":\"独家\","
                + "\"copyrightType\":\"改编权\",\"buyType\":\"面议\"}],\"soldCopyrightList\":[],"
                + "\"readPriceList\":{\"uploadWay\":[\"0\"],\"originalPrice\":\"10\"}}}");
        // A currency list with the single currency "元".
        backend().reply("content/param", "{\"status\":\"1\",\"data\":{\"currencyList\":[{\"paraId\":\"c1\",\"paraName\":\"元\"}]}}");
        // as the works row of the goods list sends it (价格管理)
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), PriceManagerContentActivity.class)
                .putExtra(PriceManagerContentActivity.EXTRA_KEY_ID, "9").putExtra(PriceManagerContentActivity.EXTRA_KEY_TYPE, "20001");
        PriceManagerContentActivity prices = Robolectric.buildActivity(PriceManagerContentActivity.class, toPrices).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("改编权"));
        AppTestSupport.idle();
        // Both x positions are read in window coordinates, so equal values mean the row's second
        // cell sits under the second column title.
        int[] value = new int[2];
        int[] column = new int[2];
        ((ListView) prices.findViewById(R.id.x_list_view)).getChildAt(0).findViewById(R.id.price_list_table2).getLocationInWindow(value);
        ((ViewGroup) prices.findViewById(R.id.price_list_title)).getChildAt(1).getLocationInWindow(column);
        assertEquals("改编权 stands under 版权类型", column[0], value[0]);
        TextView bottom = prices.findViewById(R.id.bottom);
        assertEquals("添加", bottom.getText().toString());
        assertFalse(prices.findViewById(R.id.sell_file).isShown());

        AppTestSupport.tap(prices.findViewById(R.id.copyright3));
        assertFalse(AppTestSupport.texts(prices).contains("改编权"));
        assertEquals("10", ((TextView) prices.findViewById(R.id.sell_file)).getText().toString());
        assertTrue(prices.findViewById(R.id.sell_file).isShown());
        // The per-page price field stays hidden until the per-page way is chosen.
        assertFalse(prices.findViewById(R.id.sell_page).isShown());
        // The first tap on the bottom button turns the tab into edit mode and relabels the button
        // "保存"; the second tap saves.
        AppTestSupport.tap(bottom);
        assertEquals("保存", bottom.getText().toString());
        AppTestSupport.tap(prices.findViewById(R.id.sell_type_page));
        ((EditText) prices.findViewById(R.id.sell_page)).setText("0.5");
        backend().reply("content/SellerManage/updateWorkPrice", "{\"status\":\"1\"}");
        AppTestSupport.tap(bottom);
        AppTestSupport.idleUntil(() -> backend().last("content/SellerManage/updateWorkPrice") != null);
        Map<String, String> sent = backend().last("content/SellerManage/updateWorkPrice").fields;
        // Choosing the page way puts "2" ahead of the loaded "0", sent as "2,0".
        assertEquals("2,0", sent.get("readBuyType"));
        // Both prices are sent with two decimals: 10 becomes "10.00" and the typed 0.5 becomes
        // "0.50".
        assertEquals("10.00", sent.get("originalPrice"));
        assertEquals("0.50", sent.get("pagePrice"));
        assertEquals("9", sent.get("worksId"));
    }

    @Test
    public void theCopyrightFormOpensWhileTheCopyrightParametersAreUnknown() {
        backend().reply("content/SellerManage/getCopyrightList", "{\"status\":\"1\",\"data\":{\"availableCopyrightList\":[],"
                + "\"soldCopyrightList\":[],\"readPriceList\":{\"uploadWay\":[\"0\"],\"originalPrice\":\"10\"}}}");
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), PriceManagerContentActivity.class)
                .putExtra(PriceManagerContentActivity.EXTRA_KEY_ID, "9").putExtra(PriceManagerContentActivity.EXTRA_KEY_TYPE, "20001");
        PriceManagerContentActivity prices = Robolectric.buildActivity(PriceManagerContentActivity.class, toPrices).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(prices.findViewById(R.id.bottom));
        Intent add = shadowOf(prices).getNextStartedActivity();
        assertEquals(ContentCopyrightSellAddActivity.class.getName(), add.getComponent().getClassName());
        ContentCopyrightSellAddActivity form = Robolectric.buildActivity(ContentCopyrightSellAddActivity.class, add).setup().get();
        assertFalse(form.isFinishing());
    }

    /** With no copyright parameters cached, a tap on the currency of the copyright form leaves the form standing. */
    @Test
    public void theCurrencyOfTheCopyrightFormCanBeTappedBeforeTheParametersAreCached() {
        // Built straight from an intent with IS_AVAILABLE "1" and id 9, with no price screen
        // before it.
        ContentCopyrightSellAddActivity form = Robolectric.buildActivity(ContentCopyrightSellAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentCopyrightSellAddActivity.class)
                        .putExtra(ContentCopyrightSellAddActivity.EXTRA_KEY_IS_AVAILABLE, "1").putExtra(ContentCopyrightSellAddActivity.EXTRA_KEY_ID, "9")).setup().get();
        AppTestSupport.tap(form.findViewById(R.id.coin_type));
        assertFalse(form.isFinishing());
    }

    /** With no 元 among the cached currencies, a priced copyright is not saved until a currency is picked. */
    @Test
    public void aCopyrightWaitsForItsCurrencyWhenThereIsNoDefault() {
        // commit writes synchronously, so the cached parameters are in place before the price
        // screen and the form read them; the only currency is "美元".
        RuntimeEnvironment.getApplication().getSharedPreferences("DataSave", 0).edit().putString("content_params_type_1",
                "{\"status\":\"1\",\"data\":{\"copyrightTypeList\":[{\"paraId\":\"s1\",\"paraName\":\"剧本\"}],"
                + "\"copyrightNameList\":[{\"paraId\":\"v1\",\"paraName\":\"改编权\"}],"
                + "\"buyTypetList\":[{\"paraId\":\"b2\",\"paraName\":\"非独家\"}],\"currencyList\":[{\"paraId\":\"c2\",\"paraName\":\"美元\"}]}}").commit();
        backend().reply("content/SellerManage/getCopyrightList", "{\"status\":\"1\",\"data\":{\"availableCopyrightList\":[],\"soldCopyrightList\":[]}}");
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), PriceManagerContentActivity.class)
                .putExtra(PriceManagerContentActivity.EXTRA_KEY_ID, "9").putExtra(PriceManagerContentActivity.EXTRA_KEY_TYPE, "20001");
        PriceManagerContentActivity prices = Robolectric.buildActivity(PriceManagerContentActivity.class, toPrices).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(prices.findViewById(R.id.bottom));
        ContentCopyrightSellAddActivity form = Robolectric.buildActivity(ContentCopyrightSellAddActivity.class,
                shadowOf(prices).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.start_price_edittext)).setText("100");
        ((EditText) form.findViewById(R.id.end_price_edittext)).setText("200");
        // The price range is filled but no currency is picked, so save stops with "请选择币种".
        AppTestSupport.tap(form.findViewById(R.id.save_type));
        assertEquals("请选择币种", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idle();
        // After idling, the backend has recorded no saveCopyright request.
        assertEquals(null, backend().last("content/SellerManage/saveCopyright"));
    }

    /** Each delete asks the backend to drop the row tapped, and a list that failed to load leaves the add button harmless. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachDeleteDropsTheTappedCopyrightAndAFailedListKeepsTheScreen() {
        // The same intent builds both the failed screen and the loaded one.
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), PriceManagerContentActivity.class)
                .putExtra(PriceManagerContentActivity.EXTRA_KEY_ID, "9").putExtra(PriceManagerContentActivity.EXTRA_KEY_TYPE, "20001");
        // With no reply queued, the list fails to load.
        PriceManagerContentActivity failed = Robolectric.buildActivity(PriceManagerContentActivity.class, toPrices).setup().get();
        AppTestSupport.idle(); // no reply: the list fails to load
        // Tapping add on the screen whose list failed leaves the screen open.
        AppTestSupport.tap(failed.findViewById(R.id.bottom));
        assertFalse(failed.isFinishing());

        // Kept in its own string so the same row appears in the first list and in the reload after
        // the first delete.
        String row2 = "{\"authorizedId\":\"a2\",\"authorizedType\":\"独家\",\"copyrightType\":\"发行权\",\"buyType\":\"面议\"}";
        backend().reply("content/SellerManage/getCopyrightList", "{\"status\":\"1\",\"data\":{\"availableCopyrightList\":[{\"authorizedId\":\"a1\","
                + "\"authorizedType\":\"独家\",\"copyrightType\":\"改编权\",\"buyType\":\"面议\"}," + row2 + "],\"soldCopyrightList\":[]}}");
        backend().reply("content/SellerManage/deleteCopyright", "{\"status\":\"1\"}");
        PriceManagerContentActivity prices = Robolectric.buildActivity(PriceManagerContentActivity.class, toPrices).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("改编权"));
        AppTestSupport.idle();
        // once deleted, the backend lists only the other row
        backend().reply("content/SellerManage/getCopyrightList", "{\"status\":\"1\",\"data\":{\"availableCopyrightList\":[" + row2 + "],\"soldCopyrightList\":[]}}");
        ListView rows = prices.findViewById(R.id.x_list_view);
        // Each row's delete opens a confirm dialog, and only its sure button sends the request.
        AppTestSupport.tap(rows.getChildAt(0).findViewById(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip_sure_btn).performClick();
        AppTestSupport.idleUntil(() -> backend().last("content/SellerManage/deleteCopyright") != null);
        assertEquals("a1", backend().last("content/SellerManage/deleteCopyright").fields.get("authorizedId"));
        // Waits until the refresh has dropped "改编权", so row 0 below is a2.
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(prices).contains("改编权"));
        AppTestSupport.idle();
        AppTestSupport.tap(rows.getChildAt(0).findViewById(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip_sure_btn).performClick();
        AppTestSupport.idle();
        assertEquals("a2", backend().last("content/SellerManage/deleteCopyright").fields.get("authorizedId"));
    }

    /** A film's price opened for editing after the add form was shown keeps its own mode on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFilmPriceEditedAfterTheAddFormShowsItsOwnMode() {
        // Two modes, "2K/4K" (id 1) and "3D" (id 2), with one way.
        backend().reply("mvm_product/getIncomeMode", "{\"status\":\"1\",\"data\":{\"mode\":[{\"paramName\":\"2K/4K\",\"paramId\":\"1\"},"
                + "{\"paramName\":\"3D\",\"paramId\":\"2\"}],\"incomeMode\":[{\"paramName\":\"按次数\",\"paramId\":\"11\"}]}}");
        // The film's only price uses mode "3D", not the first mode.
        backend().reply("mvm_product/listPriceByProductId", "{\"status\":\"1\",\"data\":[{\"modeText\":\"3D\",\"buyText\":\"按次数\",\"price\":\"20\",\"modeId\":\"2\",\"buyId\":\"11\"}]}");
        Intent toPrices = new Intent(RuntimeEnvironment.getApplication(), PriceManagerActivity.class).putExtra("product_id", "77").putExtra("type", "03001");
        PriceManagerActivity prices = Robolectric.buildActivity(PriceManagerActivity.class, toPrices).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(prices).contains("¥ 20 元/次"));
        AppTestSupport.idle();
        // Opens the add dialog and cancels it, so it has been shown on its first mode before the
        // edit.
        AppTestSupport.tap(((RelativeLayout) prices.findViewById(R.id.title_layout)).getChildAt(2));
        Dialog edit = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(edit.findViewById(R.id.product_price_edit_cancel_btn));

        // price_list_table4 in the price row is its edit button.
        AppTestSupport.tap(prices.findViewById(R.id.x_list_view).findViewById(R.id.price_list_table4));
        ShadowLooper.idleMainLooper();
        // The dialog taken from the add form is the one checked, so the test expects the edit to
        // reuse it and select the row's mode "3D".
        assertEquals("3D", ((Spinner) edit.findViewById(R.id.product_price_edit_modes)).getSelectedItem());
    }
}
