/*
 * Checks the app-update flow against the test server's version record. When the server reports a
 * newer version, starting MainActivity shows VersionUpdateDialog. Tapping update downloads the
 * package and starts an install intent that points at the downloaded file. When the version
 * matches, nothing appears at start, and tapping the version line in SettingActivity shows a toast
 * instead.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.activity.SettingActivity;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.dialog.comment.VersionUpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    @Test
    public void aNewerVersionIsOfferedAtStartAndDownloadsIntoAnInstall() throws Exception {
        // The version record is changed before MainActivity is built, so the check made at
        // start-up already sees 1.0.10.
        server.version.put("versionName", "1.0.10");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version answer comes in on an OkHttp thread; waitFor idles the main looper until the
        // dialog has been shown.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        VersionUpdateDialog dialog = (VersionUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("V1.0.10", dialog.versionCodeView.getText().toString());
        dialog.updateButton.performClick();
        assertEquals("更新中", dialog.updateButton.getText().toString());
        // With null, started returns the first started intent that has data and no component,
        // which is the install view intent.
        Intent install = ServerRule.started(main, null);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file behind the install URI must hold exactly the body the server sent for this
        // version, proving the download was written where the intent points.
        assertEquals("owner-1.0.10.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void theSameVersionIsSilentAtStartAndSaysSoFromSettings() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits until the profile answer has set the alias, then idles once more before
        // checking that no update dialog appeared.
        ServerRule.waitFor(() -> "张货主".equals(Constant.mPreManager.getAliasName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.tvVersionCode.performClick();
        // The manual check from settings reports the same version with a toast rather than a
        // dialog.
        ServerRule.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
