/*
 * Pairs a gateway's IP string with a customer id; plain getters and setters, with no validation of
 * either value.
 */
package com.garleno.cloud.license.dto;

public class GatewayInfo {

    private String gatewayIp;
    /**
     * Boxed, so it stays null after the no-arg constructor, and toString then prints
     * customerId=null.
     */
    private Integer customerId;

    public GatewayInfo() {
        super();
    }

    public GatewayInfo(String gatewayIp, Integer customerId) {
        this.gatewayIp = gatewayIp;
        this.customerId = customerId;
    }

    public String getGatewayIp() {
        return gatewayIp;
    }

    public void setGatewayIp(String gatewayIp) {
        this.gatewayIp = gatewayIp;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        return "GatewayInfo{" +
                "gatewayIp=" + gatewayIp +
                ", customerId=" + customerId +
                '}';
    }
}
