/*
 * Holds public, mutable appId and appSecret fields set to fixed strings.
 */
package com.android.room.model;

public class BaseParams  {

    public String appId = "YOUR_APP_ID";

    public String appSecret = "YOUR_APP_SECRET";

}
