/*
 * Plain holder for one order, passed to ProxySdk.pay. Nothing is validated here, so unset fields
 * stay null and print as null in toString.
 */
package com.belnotec.yegameSdk.yegame.param;

/**
 * 支付参数，由游戏填写
 */
public class PayParams {
    private String productID;
    private String productName;
    /**
     * Left unset by the callers shown; ChannelTest then sees productDesc=null in the channel's
     * charge log.
     */
    private String productDesc;
    /**
     * ChannelTest shows a price of 6 reaching the charge view as amount=600; the conversion
     * happens outside this class.
     */
    private int price; // 单位：元
    /**
     * Comes back unchanged in onPayResult after a successful payment, such as "o1" in ChannelTest.
     */
    private String orderID;
    private String roleID;
    private String roleName;
    /**
     * A String here, while UserExtraData holds the server ID as an int.
     */
    private String serverID;
    private String serverName;
    /**
     * ChannelTest shows vip "3" from a paid order appearing later as vipLevel=3 in the role's
     * enterGame report.
     */
    private String vip;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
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

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Lists every field, including nulls, for logging.
     */
    @Override
    public String toString() {
        return "PayParams{productID=" + productID + ", productName=" + productName
                + ", productDesc=" + productDesc + ", price=" + price + ", orderID=" + orderID
                + ", roleID=" + roleID + ", roleName=" + roleName + ", serverID=" + serverID
                + ", serverName=" + serverName + ", vip=" + vip + "}";
    }
}
