/*
 * Registers a push token with the server; the fixed appcode and platform parameters in the path
 * are sent along with the token query.
 */
package com.elredex.drmsalah.rest.service;

import com.elredex.drmsalah.rest.response.RegisterDeviceResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface RegisterDeviceService {
    @GET("/put/push/register?appcode=YOUR_APP_CODE&platform=android")
    void getRegisterDevice(@Query("token") String token, Callback<RegisterDeviceResponse> callback);
}
