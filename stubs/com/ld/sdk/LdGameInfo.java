// Stand-in for the channel SDK (com.ld.sdk), which cannot be had here: see LdSdkManger.
package com.ld.sdk;

/**
 * A role as the channel receives it when the role enters the game.
 */
public class LdGameInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleType;
    public String level;
    public String money;
    public String partyName;
    public int vipLevel;
    public int powerNum;

    @Override
    public String toString() {
        return "serverId=" + serverId + ", serverName=" + serverName + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleType=" + roleType + ", level=" + level
                + ", money=" + money + ", partyName=" + partyName + ", vipLevel=" + vipLevel
                + ", powerNum=" + powerNum;
    }
}
