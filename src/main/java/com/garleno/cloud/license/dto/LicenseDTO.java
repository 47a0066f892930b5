/*
 * Couples a license string with the GatewayManagerInfo it describes; with no constructor declared,
 * both start null until the setters run.
 */
package com.garleno.cloud.license.dto;

public class LicenseDTO {

    private String license;
    private GatewayManagerInfo gatewayManagerInfo;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public GatewayManagerInfo getGatewayManagerInfo() {
        return gatewayManagerInfo;
    }

    public void setGatewayManagerInfo(GatewayManagerInfo gatewayManagerInfo) {
        this.gatewayManagerInfo = gatewayManagerInfo;
    }

    /**
     * The nested info prints through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "LicenseDTO{" +
                "license=" + license +
                ", gatewayManagerInfo=" + gatewayManagerInfo +
                '}';
    }
}
