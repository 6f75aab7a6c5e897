/*
 * Checks how MySimpleAdapter builds a row: getView shows a TwoParasBean's value, keeps its key as
 * the TextView tag, and gives the row a click listener only after setListener has been called.
 */
package com.melremex.mvm.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.TwoParasBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MySimpleAdapterTest {

    /**
     * 行显示values、文字的tag是key（AdvDialogInput把tag作为fileType提交）；
     * 设了监听时点击给出values，没设时行不拦截点击，ListView自己的点击照常。
     */
    @Test
    public void rowShowsValueKeepsKeyAndReportsClicks() {
        MySimpleAdapter adapter = new MySimpleAdapter(RuntimeEnvironment.getApplication());
        // The first constructor argument is the key, the second the shown value.
        adapter.setDatas(new ArrayList<>(Arrays.asList(new TwoParasBean("94001", "图片"), new TwoParasBean("94003", "视频"))));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // A null convertView makes the adapter inflate a fresh row.
        View row = adapter.getView(1, null, parent);
        TextView text = (TextView) row.findViewById(R.id.textView);
        assertEquals("视频", text.getText().toString());
        assertEquals("94003", text.getTag());
        // No listener has been set yet, so the row must not take clicks away from the ListView.
        assertFalse(row.hasOnClickListeners());

        final List<String> clicked = new ArrayList<>();
        adapter.setListener(new MySimpleAdapter.onItemClick() {
            @Override
            public void onItemClickListen(String value) {
                clicked.add(value);
            }
        });
        // A row built after setListener reports the value at its position, "图片" for position 0.
        adapter.getView(0, null, parent).performClick();
        assertEquals(Arrays.asList("图片"), clicked);
    }
}
