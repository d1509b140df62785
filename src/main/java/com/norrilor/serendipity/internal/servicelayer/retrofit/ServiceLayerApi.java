package com.norrilor.serendipity.internal.servicelayer.retrofit;

import com.google.gson.JsonObject;
import com.norrilor.serendipity.internal.servicelayer.ResponsePostcode;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAnalytics;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAudiences;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestRegistration;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestServiceLayer;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestSessions;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseClientPoi;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseDefaultSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseLinkedAudiences;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponsePOI;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseProfiles;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseRegistration;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The Serendipity service layer's REST calls. */
public interface ServiceLayerApi {
    @POST("core/register")
    Call<ResponseRegistration> register(@Body RequestRegistration body);

    @POST("core/auth")
    Call<ResponseAuthentication> auth(@Body RequestAuthentication body);

    @GET("core/tcf")
    Call<ResponseTcf> getTcfDefaults(@Query("client_id") String clientId);

    @GET("socioeconomic/default")
    Call<ResponseDefaultSocioeconomic> getDefaultAcorn();

    @GET("socioeconomic/postcode")
    Call<ResponsePostcode> getAcornFromPostcode(@Header("Authorization") String token, @Query("client_id") String clientId,
                                                @Query("postcode") String postcode);

    @POST("{module}/{endpoint}")
    Call<JsonObject> post2ServiceLayer(@Header("Authorization") String token, @Body RequestServiceLayer body,
                                       @Path("module") String module, @Path("endpoint") String endpoint);

    @GET("poi/client")
    Call<ResponseClientPoi> getClientGeoPoints(@Header("Authorization") String token, @Query("client_id") String clientId,
                                               @Query("framework_id") String frameworkId, @Query("geohash") String geohash,
                                               @Query("tags") List<String> tags);

    @GET("socioeconomic/codes")
    Call<ResponseSocioeconomic> getSocioeconomicCodes(@Header("Authorization") String token, @Query("client_id") String clientId,
                                                      @Query("version") int version, @Query("type") String type,
                                                      @Query("codes") List<String> codes);

    @GET("audiences/linked")
    Call<ResponseLinkedAudiences> getLinkedAudiences(@Header("Authorization") String token, @Query("client_id") String clientId,
                                                     @Query("framework_id") String frameworkId, @Query("tags") String tags,
                                                     @Query("poi_area") String poiArea);

    @GET("poi/geo")
    Call<ResponsePOI> getGeoPoints(@Header("Authorization") String token, @Query("client_id") String clientId,
                                   @Query("framework_id") String frameworkId, @Query("geohash") List<String> geohashes);

    @GET("profile/profiles")
    Call<ResponseProfiles> getProfiles(@Header("Authorization") String token, @Query("client_id") String clientId,
                                       @Query("framework_id") String frameworkId, @Query("cvcql_version") String cvcqlVersion);

    @POST("analytics/framework")
    Call<JsonObject> sendFrameworkAnalytics(@Header("Authorization") String token, @Body RequestAnalytics body);

    @POST("audiences/linked")
    Call<JsonObject> sendAudiences(@Header("Authorization") String token, @Body RequestAudiences body);

    @POST("sessions/sessions")
    Call<JsonObject> sendSessions(@Header("Authorization") String token, @Body RequestSessions body);
}
