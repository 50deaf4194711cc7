/*
 * Stand-in for the meeting SDK's conference manager (com.zipow.videobox.confapp.ConfMgr): holds the
 * status of the open meeting page.
 */
package com.zipow.videobox.confapp;

public class ConfMgr {
    private static final ConfMgr instance = new ConfMgr();

    private CmmConfStatus confStatus;

    public static ConfMgr getInstance() {
        return instance;
    }

    /**
     * The status of the open meeting page, or null when none is open.
     */
    public CmmConfStatus getConfStatusObj() {
        return confStatus;
    }

    public void setConfStatusObj(CmmConfStatus confStatus) {
        this.confStatus = confStatus;
    }
}
