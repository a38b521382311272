/*
 * Stand-in for the fusion SDK's role (the host program can't be had here). dataType: 1 role
 * created, 2 level up, 3 entered the server.
 */
package com.oblelio.fusionsdk.entity;

public class GameRoleInfo {
    private final int dataType;
    private final String roleID;
    private final String roleName;
    private final int roleLevel;
    private final int serverID;
    private final String serverName;
    private final long coinNum;
    private final int vipLevel;
    private final String familyName;
    private final long createRoleTime;
    private final long levelupTime;

    public GameRoleInfo(int dataType, String roleID, String roleName, int roleLevel, int serverID, String serverName,
                        long coinNum, int vipLevel, String familyName, long createRoleTime, long levelupTime) {
        this.dataType = dataType;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverID = serverID;
        this.serverName = serverName;
        this.coinNum = coinNum;
        this.vipLevel = vipLevel;
        this.familyName = familyName;
        this.createRoleTime = createRoleTime;
        this.levelupTime = levelupTime;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public long getCoinNum() {
        return coinNum;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public long getCreateRoleTime() {
        return createRoleTime;
    }

    public long getLevelupTime() {
        return levelupTime;
    }
}
