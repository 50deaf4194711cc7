/*
 * Pairs a meeting user's int id with a name in public Serializable fields.
 */
package com.android.room.model.meeting;

import java.io.Serializable;

public class MeetingUser implements Serializable {

    private static final long serialVersionUID = 8683452581122892189L;
    public int id;
    public String name;
}
