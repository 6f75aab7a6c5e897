package com.melremex.mvm.activity.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;


/** Test-side help for the publish screens. */
final class PublishTests {
    private PublishTests() {
    }

    /** Taps the shown view of the latest dialog (an action sheet, a tip) whose text is the given one. */
    static void tapInDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the latest dialog");
        }
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
