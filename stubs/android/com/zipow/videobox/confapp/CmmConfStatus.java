/*
 * Stand-in for the meeting SDK's conference status (com.zipow.videobox.confapp.CmmConfStatus): the
 * live-stream state of the plain meeting page ConfActivityNormal.
 */
package com.zipow.videobox.confapp;

import android.view.View;

public class CmmConfStatus {
    private final View meetingView;
    private final View liveStreamPanel;

    public CmmConfStatus(View meetingView, View liveStreamPanel) {
        this.meetingView = meetingView;
        this.liveStreamPanel = liveStreamPanel;
    }

    /**
     * In live layout mode the page shows the live stream only.
     */
    public void setLiveLayoutMode(boolean liveLayoutMode) {
        meetingView.setVisibility(liveLayoutMode ? View.GONE : View.VISIBLE);
    }

    public void stopLive() {
        liveStreamPanel.setVisibility(View.GONE);
    }
}
