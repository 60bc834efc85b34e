/*
 * Stand-in for the bundled ad SDK (not served): the owner of MraidJsWriter, with no members that
 * this app uses.
 */
package com.mbridge.msdk.script.controller;

public class MraidJsController {
}
