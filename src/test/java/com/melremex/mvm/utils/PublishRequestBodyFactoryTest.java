/*
 * Checks that newContentPublishRequestBody puts readPagePriceCurrency and readPriceCurrency into
 * the returned map, each under its own key. The two values differ, so a swap would make the test
 * fail.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;

import com.melremex.mvm.bean.BeanContentPublishRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublishRequestBodyFactoryTest {

    @Test
    public void aContentIsSentWithItsOwnPagePriceCurrency() {
        BeanContentPublishRequest work = new BeanContentPublishRequest();
        work.setReadPagePriceCurrency("2");
        work.setReadPriceCurrency("1");
        Map<String, String> params = PublishRequestBodyFactory.newContentPublishRequestBody(work);
        assertEquals("2", params.get("readPagePriceCurrency"));
        assertEquals("1", params.get("readPriceCurrency"));
    }
}
