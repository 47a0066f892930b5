/*
 * Unchecked exception carrying either a message or a list of error strings.
 */
package com.garleno.cloud.license.exception;

import java.util.List;

public class LicenseException extends RuntimeException {

    private List<String> errors;

    public LicenseException() {
        super();
    }

    public LicenseException(String msg) {
        super(msg);
    }

    /**
     * Implicitly calls super(), so getMessage returns null here.
     */
    public LicenseException(List<String> errors) {
        this.errors = errors;

    }
}
