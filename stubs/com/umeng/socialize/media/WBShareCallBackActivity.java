// Stand-in for Umeng's WBShareCallBackActivity (Weibo's share callback screen): no sharing service, so it
// has nothing to hand back and closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
