/*
 * Mutable holder for a gateway count, a list of MAC address strings and a string-to-string gateway
 * map. LicenseDTO nests it beside a license string, and toString prints all three fields.
 */
package com.garleno.cloud.license.dto;

import java.util.List;
import java.util.Map;

public class GatewayManagerInfo {

    /**
     * Not derived from macAddresses or gateways; each setter changes only its own field.
     */
    private int gatewayCount;

    private List<String> macAddresses;

    private Map<String, String> gateways;

    /**
     * Both collections are kept by reference, so later changes by the caller show through the
     * getters.
     */
    public GatewayManagerInfo(int gatewayCount, List<String> macAddresses, Map<String, String> gateways) {
        this.gatewayCount = gatewayCount;
        this.macAddresses = macAddresses;
        this.gateways = gateways;
    }

    public GatewayManagerInfo() {
        super();
    }

    public int getGatewayCount() {
        return gatewayCount;
    }

    public void setGatewayCount(int gatewayCount) {
        this.gatewayCount = gatewayCount;
    }

    public List<String> getMacAddresses() {
        return macAddresses;
    }

    public void setMacAddresses(List<String> macAddresses) {
        this.macAddresses = macAddresses;
    }

    public Map<String, String> getGateways() {
        return gateways;
    }

    public void setGateways(Map<String, String> gateways) {
        this.gateways = gateways;
    }

    @Override
    public String toString() {
        return "GatewayManagerInfo{" +
                "gatewayCount=" + gatewayCount +
                ", macAddresses=" + macAddresses +
                ", gateways=" + gateways +
                '}';
    }
}
