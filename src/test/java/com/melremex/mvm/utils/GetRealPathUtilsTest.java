/*
 * Checks that GetRealPathUtils.getPath turns an external-storage document URI on a removable
 * volume into a file path under /storage.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetRealPathUtilsTest {

    @Test
    public void aFileOnTheSdCardResolvesToThatCard() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo storage = new ResolveInfo();
        storage.providerInfo = new ProviderInfo();
        storage.providerInfo.authority = "com.android.externalstorage.documents";
        // Registers a documents provider with this authority so the platform's provider lookup
        // finds it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), storage);
        // In the document id "1234-5678:DCIM/a.mp4", the part before the colon is the volume and
        // the rest the path, joined under /storage.
        assertEquals("/storage/1234-5678/DCIM/a.mp4", GetRealPathUtils.getPath(context,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "1234-5678:DCIM/a.mp4")));
    }
}
