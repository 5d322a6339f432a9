/*
 * Plain holder for one role report, passed to IUser.submitExtraData; no field is checked here.
 */
package com.belnotec.yegameSdk.yegame.param;

/**
 * 角色数据，由游戏在创建角色、进入游戏等时上报
 */
public class UserExtraData {
    /**
     * ChannelTest shows that only types 2 and 3 with a non-empty role name reach enterGame; type 1
     * is dropped.
     */
    private int dataType; // 2：创建角色，3：进入游戏
    /**
     * An int here, while PayParams holds it as a String.
     */
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * Kept as text and forwarded as it stands, for example level=12.
     */
    private String roleLevel;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        return "UserExtraData{dataType=" + dataType + ", serverID=" + serverID
                + ", serverName=" + serverName + ", roleID=" + roleID + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + "}";
    }
}
