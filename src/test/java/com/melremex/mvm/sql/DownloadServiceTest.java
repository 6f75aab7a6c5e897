/*
 * Runs DownloadService directly and checks its saved BeanFileState, read back through SqliteDao,
 * and its broadcasts. The start intent describes one movie made of two child files. Each child is
 * requested from mvm_bigfile/download.do and written under the app's external downloads folder.
 * The downloaded bytes are added to the record's sizes, and the record is keyed by the intent's
 * downloadUrl. One test covers a full download; the other leaves download.do without a queued
 * reply.
 */
package com.melremex.mvm.sql;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.utils.UrlCollect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * The record is stored and looked up under this downloadUrl value.
     */
    private static final String MOVIE = "http://files.test/s/m/a.mp4";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /**
     * 与“我的视频”下载时发出的 Intent 相同：每个文件一条 childUrl，逗号分隔
     */
    private Intent movieIntent(String totalSize) {
        // The per-file URL prefix; each child appends its own fileName.
        String url = UrlCollect.HOST + "mvm_bigfile/download.do?folderName=a&dirId=02010101&shopId=8&type=1&fileName=";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        intent.putExtra("downloadUrl", MOVIE);
        intent.putExtra("name", "长河");
        intent.putExtra("goodsPic", "");
        intent.putExtra("totalSize", totalSize);
        intent.putExtra("flag", "startDownload");
        // childUrl and childName are parallel comma-separated lists, two entries each.
        intent.putExtra("childUrl", url + "a.ts," + url + "b.ts");
        intent.putExtra("childName", "a.ts,b.ts");
        return intent;
    }

    /**
     * Scans every stored state for the one keyed by MOVIE; returns null if none exists yet.
     */
    private BeanFileState record() {
        for (BeanFileState state : new SqliteDao(RuntimeEnvironment.getApplication()).getFileStates()) {
            if (MOVIE.equals(state.getUrl())) {
                return state;
            }
        }
        return null;
    }

    @Test
    public void eachFileOfTheMovieIsDownloadedAndTheRecordCompletes() {
        // Every child request gets the same 10-byte body, so two files add up to 20 bytes.
        backend().reply("mvm_bigfile/download.do", "0123456789");
        // With totalSize "0", the fileSize of 20 asserted below can only come from the downloaded
        // bytes.
        Robolectric.buildService(DownloadService.class, movieIntent("0")).create().startCommand(0, 1);
        AppTestSupport.idleUntil(() -> record().getState() == BeanFileState.STATE_COMPLETE);

        assertEquals(20, record().getCompleteSize());
        assertEquals(20, record().getFileSize());
        // The second request names b.ts, so children are fetched in list order.
        assertEquals("b.ts", backend().requests("mvm_bigfile/download.do").get(1).fields.get("fileName"));
        Application app = RuntimeEnvironment.getApplication();
        // Files are saved in a folder named after the intent's name extra.
        assertEquals(10, new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "长河/b.ts").length());
        // The latest broadcast reports the record's url and its final completeSize.
        Intent last = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(MOVIE, last.getStringExtra("url"));
        assertEquals(20L, last.getLongExtra("completeSize", 0L));
    }

    @Test
    public void aRefusedDownloadIsNotMarkedComplete() {
        // With totalSize "20", the record's fileSize is set from the intent, and download.do has
        // no reply queued.
        Robolectric.buildService(DownloadService.class, movieIntent("20")).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        // The first broadcast marks the point where both requests have been sent.
        AppTestSupport.idleUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals(2, backend().requests("mvm_bigfile/download.do").size());
        assertEquals(BeanFileState.STATE_DOWNLOADING, record().getState());
        assertEquals(0, record().getCompleteSize());
        assertEquals(20, record().getFileSize());
    }
}
