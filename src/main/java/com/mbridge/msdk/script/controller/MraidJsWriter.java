/*
 * Writes a script string to mraid_js.txt in the directory DirectoryManager gives for
 * MBRIDGE_OTHER, packaged as a Runnable so the write can run off the caller's thread.
 */
package com.mbridge.msdk.script.controller;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

final class MraidJsWriter implements Runnable {
    final MraidJsController owner;
    final String content;
    MraidJsWriter(MraidJsController controller, String str) {
        owner = controller;
        content = str;
    }

    @Override
    public final void run() {
        try {
            String fileAbsolutePath = DirectoryManager.getPath(DirectoryType.MBRIDGE_OTHER);
            File file = new File(fileAbsolutePath, "mraid_js.txt");
            // Replace any previously cached script with the new content
            if (file.exists()) {
                file.delete();
            }
            // Bytes come from the platform default charset.
            FileUtil.writeBytes(content.getBytes(), file);
        } catch (Exception e) {
            // Any exception, for example one from null content, is only logged, so run returns
            // without throwing it.
            LogUtil.log("MraidJSController", e.getMessage());
        }
    }
}
