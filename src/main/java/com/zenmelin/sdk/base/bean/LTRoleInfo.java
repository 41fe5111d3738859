/*
 * Plain holder for the game's role details, all kept as strings and null until set.
 * LTBaseDataCollector holds one, and setRoleInfo can replace it whole. The level is a single field
 * read through two getters.
 */
package com.zenmelin.sdk.base.bean;

/**
 * The game's role, as the game reports it.
 */
public class LTRoleInfo {
    //上报类型，与 LTBaseConstant.GAME_ROLE_TYPE_* 相同
    public static final String LTROLE_SENDTYPE_LOGIN = "1";//角色登录
    public static final String LTROLE_SENDTYPE_REGISTER = "2";//角色创建

    private String serverid;
    private String servername;
    private String roleName;
    private String roleId;
    /**
     * Set only through setRoleLv, so getRolelevel and getRoleLv always return the same value.
     */
    private String level;
    private String roleVipLv;
    /**
     * Kept as text exactly as the game supplies it; nothing here checks its form.
     */
    private String roleCreateTime;

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    //getRolelevel 与 getRoleLv 读取同一个等级
    public String getRolelevel() {
        return level;
    }

    public String getRoleLv() {
        return level;
    }

    public void setRoleLv(String level) {
        this.level = level;
    }

    public String getRoleVipLv() {
        return roleVipLv;
    }

    public void setRoleVipLv(String roleVipLv) {
        this.roleVipLv = roleVipLv;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
