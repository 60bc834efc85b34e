/*
 * Checks the two script writers against the files they leave in the MBRIDGE_OTHER directory. Each
 * writer's run must replace its own file with its text. A run with null text must throw nothing
 * and leave no file behind.
 */
package com.mbridge.msdk.script.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptWritersTest {

    /**
     * Returns the file's text in the default charset, or null when the file does not exist, so
     * assertNull means no file.
     */
    private static String cached(String name) throws Exception {
        File file = new File(DirectoryManager.getPath(DirectoryType.MBRIDGE_OTHER), name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : null;
    }

    @Test
    public void eachWriterReplacesItsOwnFileWithItsText() throws Exception {
        new MraidJsWriter(new MraidJsController(), "window.mraid = {version: '2.0'};").run();
        // A second run on the same file. The assert expects only "mraid 3", so the earlier text is
        // replaced, not appended to.
        new MraidJsWriter(new MraidJsController(), "mraid 3").run();
        new WebCheckEnvWriter(new WebCheckEnvJsController(), "checkEnv();").run();
        assertEquals("mraid 3", cached("mraid_js.txt"));
        assertEquals("checkEnv();", cached("web_check_env_js_file.txt"));
    }

    @Test
    public void noTextWritesNothingAndThrowsNothing() throws Exception {
        new MraidJsWriter(new MraidJsController(), "mraid 3").run();
        // The assert below expects no mraid_js.txt after this run, even though the line before
        // wrote one.
        new MraidJsWriter(new MraidJsController(), null).run();
        new WebCheckEnvWriter(new WebCheckEnvJsController(), null).run();
        assertNull(cached("mraid_js.txt"));
        assertNull(cached("web_check_env_js_file.txt"));
    }
}
