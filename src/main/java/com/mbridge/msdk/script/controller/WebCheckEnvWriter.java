/*
 * Saves a script string to web_check_env_js_file.txt under the MBRIDGE_OTHER directory from
 * DirectoryManager, as a Runnable so the caller can run the file write on another thread.
 */
package com.mbridge.msdk.script.controller;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

final class WebCheckEnvWriter implements Runnable {
    final WebCheckEnvJsController owner;
    final String content;
    WebCheckEnvWriter(WebCheckEnvJsController controller, String str) {
        owner = controller;
        content = str;
    }

    @Override
    public final void run() {
        try {
            String fileAbsolutePath = DirectoryManager.getPath(DirectoryType.MBRIDGE_OTHER);
            File file = new File(fileAbsolutePath, "web_check_env_js_file.txt");
            // Replace any previously cached script with the new content
            if (file.exists()) {
                file.delete();
            }
            // getBytes encodes with the platform default charset.
            FileUtil.writeBytes(content.getBytes(), file);
        } catch (Exception e) {
            // Exceptions, such as one from null content, are logged under the controller's tag
            // instead of propagating.
            LogUtil.log(WebCheckEnvJsController.TAG, e.getMessage());
        }
    }
}
