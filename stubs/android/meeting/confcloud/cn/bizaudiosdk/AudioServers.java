/*
 * Stand-in for the outside meeting SDK's AudioServers (meeting.confcloud.cn.bizaudiosdk): keeps the
 * invitation setting that the meeting page of this stand-in shows.
 */
package meeting.confcloud.cn.bizaudiosdk;

import android.content.Context;

public class AudioServers {
    private static AudioServers instance;

    // true: invitations are accepted without asking
    boolean no_invite;

    public static synchronized AudioServers getInstance(Context context) {
        if (instance == null) instance = new AudioServers();
        return instance;
    }

    public void setNo_invite(boolean no_invite) {
        this.no_invite = no_invite;
    }
}
