package com.jalrelor.turtlenew.entity;

/**
 * The user's invitation code, how many friends used it, and whether the user may still fill one in
 * (isFillCode "0").
 */
public class InviteCode {
    private String inviteCode;
    /**
     * invitePerson is a count held as a string.
     */
    private String invitePerson;
    /**
     * Compare as text: "0" means the user may still fill in a code.
     */
    private String isFillCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInvitePerson() {
        return invitePerson;
    }

    public String getIsFillCode() {
        return isFillCode;
    }
}
