/*
 * Runs PermissionsActivity end to end in Robolectric. A plain Activity asks for the camera
 * permission, and the intent it starts is used to build the asking screen. That screen is then
 * given an empty permission answer.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void anInterruptedRequestIsReportedAsDenied() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsActivity.startActivityForResult(caller, 5, Manifest.permission.CAMERA);
        PermissionsActivity asking = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Android hands back empty arrays when a permission request is interrupted, so no grant
        // can be read from them and the screen must report a denial.
        asking.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(asking).getResultCode());
    }
}
