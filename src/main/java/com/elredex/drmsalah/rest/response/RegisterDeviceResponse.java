/*
 * Body of the device registration request; only the status is read.
 */
package com.elredex.drmsalah.rest.response;

public class RegisterDeviceResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
