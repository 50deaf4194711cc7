/*
 * Sends a fixed sys_type of 2 and takes no constructor arguments.
 */
package com.android.room.model.version;

import com.android.room.model.BaseParams;

public class VersionParams extends BaseParams {
    private int sys_type = 2;
}
