/*
 * Stand-in for the bundled ad SDK (not served): the owner of WebCheckEnvWriter; only its log tag is
 * used.
 */
package com.mbridge.msdk.script.controller;

public class WebCheckEnvJsController {
    public static final String TAG = "WebCheckEnvJsController";
}
