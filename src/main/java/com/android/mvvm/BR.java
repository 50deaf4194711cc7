/*
 * Integer ids for data-binding variables and bindable properties, the kind of value that
 * ViewDataBinding.setVariable takes as its first argument to pick which layout variable receives
 * an object.
 */
package com.android.mvvm;

public class BR {
    public static final int UserResp = 1;
    /**
     * In data binding, id 0 is the one that notifyPropertyChanged or notifyChange uses to mean
     * that every bound property should be refreshed.
     */
    public static final int _all = 0;
    public static final int day = 2;
    public static final int delayTime = 3;
    public static final int endDate = 4;
    public static final int endTime = 5;
    public static final int headerImage = 6;
    public static final int meetingContent = 7;
    public static final int meetingMember = 8;
    public static final int meetingNo = 9;
    public static final int meetingPhone = 10;
    public static final int meetingPwd = 11;
    public static final int meetingTitle = 12;
    public static final int month = 13;
    public static final int nickName = 14;
    public static final int onClickListener = 15;
    public static final int phone = 16;
    public static final int startDate = 17;
    public static final int startTime = 18;
    public static final int status = 19;
    public static final int time = 20;
    public static final int version = 21;
}
