/*
 * Retrofit declaration of one GET call; each argument becomes a query parameter under the given
 * name, and the reply is converted to XmWeatherModel.
 */
package com.zenreria.zdzq.api;

import com.zenreria.zdzq.model.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    /**
     * The leading slash resolves the path from the base URL's host, so any path in the base URL is
     * dropped.
     */
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude, @Query("longitude") String longitude,
                                    @Query("locationKey") String locationKey, @Query("days") String days,
                                    @Query("appKey") String appKey, @Query("sign") String sign,
                                    @Query("isGlobal") String isGlobal, @Query("locale") String locale);
}
