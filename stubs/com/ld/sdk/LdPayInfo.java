// Stand-in for the channel SDK (com.ld.sdk), which cannot be had here: see LdSdkManger.
package com.ld.sdk;

/**
 * An order as the channel's billing receives it.
 */
public class LdPayInfo {
    public String orderId;
    public String amount; // 单位：分
    public String productId;
    public String productDesc;
    public String productName;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;

    @Override
    public String toString() {
        return "orderId=" + orderId + ", amount=" + amount + ", productId=" + productId
                + ", productDesc=" + productDesc + ", productName=" + productName + ", roleId=" + roleId
                + ", roleName=" + roleName + ", serverId=" + serverId + ", serverName=" + serverName;
    }
}
