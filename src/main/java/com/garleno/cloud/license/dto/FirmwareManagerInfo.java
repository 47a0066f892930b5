/*
 * Mutable holder for a gateway count and a map of GatewayInfo values keyed by string, with a
 * no-arg constructor and setters so fields can be filled one by one.
 */
package com.garleno.cloud.license.dto;

import java.util.Map;

public class FirmwareManagerInfo {

    /**
     * Set independently of gateways; nothing keeps it equal to the map's size.
     */
    private int gatewayCount;

    /**
     * Kept as passed in, so the caller and this object share one map.
     */
    private Map<String, GatewayInfo> gateways;

    public FirmwareManagerInfo(int gatewayCount, Map<String, GatewayInfo> gateways) {
        this.gatewayCount = gatewayCount;
        this.gateways = gateways;
    }

    public FirmwareManagerInfo() {
        super();
    }

    public int getGatewayCount() {
        return gatewayCount;
    }

    public void setGatewayCount(int gatewayCount) {
        this.gatewayCount = gatewayCount;
    }

    public Map<String, GatewayInfo> getGateways() {
        return gateways;
    }

    public void setGateways(Map<String, GatewayInfo> gateways) {
        this.gateways = gateways;
    }

    @Override
    public String toString() {
        return "FirmwareManagerInfo{" +
                "gatewayCount=" + gatewayCount +
                ", gateways=" + gateways +
                '}';
    }
}
