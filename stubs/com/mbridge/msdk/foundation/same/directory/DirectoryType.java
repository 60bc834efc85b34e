/*
 * Stand-in for the bundled ad SDK's foundation (not served): the kinds of folder it keeps.
 */
package com.mbridge.msdk.foundation.same.directory;

public enum DirectoryType {
    MBRIDGE_OTHER
}
