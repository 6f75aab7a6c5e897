/*
 * Checks downloading and the download list under Robolectric, with SqliteDao as the store the
 * tests seed and read. setUp stores two file states, one downloading at 0 of 1000 and one complete
 * at 500 of 500, so each test starts with two rows. Progress is fed by broadcasting
 * DOWNLOADMANAGEACTION with a url and a long completeSize. DownloadService is started by hand from
 * the intent the video list queued, and the request fields recorded by the stub backend are
 * checked.
 */
package com.melremex.mvm.activity.my;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.sql.BeanFileState;
import com.melremex.mvm.sql.DownloadService;
import com.melremex.mvm.sql.SqliteDao;
import com.melremex.mvm.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Created in setUp and used by the tests to seed file states and to read back what the screens
     * and the service stored.
     */
    private SqliteDao dao;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
        dao = new SqliteDao(RuntimeEnvironment.getApplication());
        // The fourth and fifth arguments act as the completed and full sizes, as the percentages
        // asserted below show.
        dao.insertFileState(new BeanFileState("http://files.test/a", "长河", "", 0, 1000, BeanFileState.STATE_DOWNLOADING));
        dao.insertFileState(new BeanFileState("http://files.test/b", "远山", "", 500, 500, BeanFileState.STATE_COMPLETE));
    }

    /** The download page as MyVedioListActivity opens it. */
    private ActivityController<MyDownLoadActivity> openDownloads() {
        // MyDownLoadActivity is reached through MyVedioListActivity's look_download_list control,
        // so it gets the intent that control builds.
        MyVedioListActivity videos = Robolectric.buildActivity(MyVedioListActivity.class).setup().get();
        videos.findViewById(R.id.look_download_list).performClick();
        Intent intent = shadowOf(videos).getNextStartedActivity();
        return Robolectric.buildActivity(MyDownLoadActivity.class, intent).setup();
    }

    @Test
    public void aVideoOfMyLibraryIsDownloadedAndItsStateKeptInSqlite() {
        // storageUrl's folder film1 must be sent as folderName when the file list is requested.
        backend().reply("mvm_setting/getMyVideoInfo", "{\"status\":\"1\",\"languageList\":[],\"formatList\":[],\"list\":[{\"productName\":\"长河\","
                + "\"shopId\":\"8\",\"productPicUrl\":\"file:///no-pic.png\",\"storageUrl\":\"http://files.test/store/film1/a.mp4\"}]}");
        // Two files are listed with a total length of 6. Each download.do reply is the 3 bytes
        // "abc", so two requests give 6 bytes.
        backend().reply("mvm_bigfile/getFileList.do", "{\"status\":\"1\",\"files\":[\"a.ts\",\"b.ts\"],\"allFileLength\":\"6\"}");
        backend().reply("mvm_bigfile/download.do", "abc");
        MyVedioListActivity videos = Robolectric.buildActivity(MyVedioListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(videos).contains("长河"));
        videos.findViewById(R.id.down_load_movie).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(videos).peekNextStartedService() != null);
        assertEquals("film1", backend().last("mvm_bigfile/getFileList.do").fields.get("folderName"));

        Intent download = shadowOf(videos).getNextStartedService();
        assertEquals("a.ts,b.ts", download.getStringExtra("childName"));
        // Robolectric only records started services, so the service is created and started by hand
        // with the queued intent.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The new download is the third stored state after the two seeded in setUp, and it must
        // end complete at 6 bytes.
        AppTestSupport.idleUntil(() -> dao.getFileStates().size() == 3 && dao.getFileStates().get(2).getState() == BeanFileState.STATE_COMPLETE);
        assertEquals(6, dao.getFileStates().get(2).getCompleteSize());
        assertEquals(2, backend().requests("mvm_bigfile/download.do").size());
    }

    @Test
    public void theDownloadsKeptInSqliteShowTheirProgressAndClearingAfterADeleteEmptiesTheList() {
        MyDownLoadActivity downloads = openDownloads().get();
        assertTrue(AppTestSupport.texts(downloads).contains("已下载0%"));
        assertTrue(AppTestSupport.texts(downloads).contains("已完成"));

        // A completeSize of 250 out of 1000 bytes must show as 25%.
        Intent progress = new Intent(Constant.DOWNLOADMANAGEACTION).putExtra("url", "http://files.test/a").putExtra("completeSize", 250L);
        RuntimeEnvironment.getApplication().sendBroadcast(progress);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(downloads).contains("已下载25%"));

        ListView list = downloads.findViewById(R.id.list_download);
        // Row 1 is the complete 远山 entry. Its delete removes it from the database at once, leaving
        // only 长河.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals(1, dao.getFileStates().size());
        assertEquals("长河", dao.getFileStates().get(0).getName());

        AppTestSupport.tap(downloads.findViewById(R.id.clear));
        assertEquals(0, dao.getFileStates().size());
        assertFalse(AppTestSupport.texts(downloads).contains("长河"));
    }

    @Test
    public void aFilmPastTwoGigabytesShowsItsProgress() {
        // 4,000,000,000 and 3,000,000,000 are beyond the int limit of 2,147,483,647, so the
        // percentage must come out of long values: 3e9 / 4e9 gives 75%.
        dao.insertFileState(new BeanFileState("http://files.test/c", "大海", "", 0, 4_000_000_000L, BeanFileState.STATE_DOWNLOADING));
        MyDownLoadActivity downloads = openDownloads().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Constant.DOWNLOADMANAGEACTION)
                .putExtra("url", "http://files.test/c").putExtra("completeSize", 3_000_000_000L));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(downloads).contains("已下载75%"));
    }

    @Test
    public void clearingEmptiesTheListAndTheDatabaseAndLeavingKeepsTheProgress() {
        ActivityController<MyDownLoadActivity> controller = openDownloads();
        MyDownLoadActivity downloads = controller.get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Constant.DOWNLOADMANAGEACTION)
                .putExtra("url", "http://files.test/a").putExtra("completeSize", 400L));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(downloads).contains("已下载40%"));
        // Leaving the page must keep the last broadcast 400 bytes in the stored state.
        controller.pause().stop().destroy();
        assertEquals(400, dao.getFileStates().get(0).getCompleteSize());

        MyDownLoadActivity again = openDownloads().get();
        // A freshly opened page must clear both the database and its adapter.
        again.findViewById(R.id.clear).performClick();
        assertEquals(0, dao.getFileStates().size());
        assertEquals(0, ((ListView) again.findViewById(R.id.list_download)).getAdapter().getCount());
    }

    @Test
    public void aFileNameWithASpaceAndAnAmpersandIsAskedForWhole() {
        backend().reply("mvm_setting/getMyVideoInfo", "{\"status\":\"1\",\"languageList\":[],\"formatList\":[],\"list\":[{\"productName\":\"长河\","
                + "\"shopId\":\"8\",\"productPicUrl\":\"file:///no-pic.png\",\"storageUrl\":\"http://files.test/store/film1/a.mp4\"}]}");
        backend().reply("mvm_bigfile/getFileList.do", "{\"status\":\"1\",\"files\":[\"第1集 a&b.ts\"],\"allFileLength\":\"3\"}");
        backend().reply("mvm_bigfile/download.do", "abc");
        MyVedioListActivity videos = Robolectric.buildActivity(MyVedioListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(videos).contains("长河"));
        videos.findViewById(R.id.down_load_movie).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(videos).peekNextStartedService() != null);
        Robolectric.buildService(DownloadService.class, shadowOf(videos).getNextStartedService()).create().startCommand(0, 1);
        AppTestSupport.idleUntil(() -> backend().last("mvm_bigfile/download.do") != null);
        // The name holds a space and an ampersand, and the recorded fileName must equal it whole.
        assertEquals("第1集 a&b.ts", backend().last("mvm_bigfile/download.do").fields.get("fileName"));
    }
}
