package com.melremex.mvm.activity.server.karaokecontrol;

import com.melremex.mvm.activity.server.idealcontrol.InformationDisplayActivity;

/**
 * 显示完整文字：与 InformationDisplayActivity 相同（"title" 为标题，"content" 为内容）
 */
public class TextViewDisplayActivity extends InformationDisplayActivity {
}
