/*
 * Declares two Retrofit form-encoded POST calls relative to the base URL: one sends a child's
 * birthday entry with an image name, the other uploads an image string.
 */
package com.welmeren.common.data.repositories

import com.welmeren.common.data.models.api.models.competitions.CompetitionSubmissionStatus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ud.v_2

interface BirthdaysApi {
    /**
     * Each argument becomes one form field under the quoted key, so childName is sent as "name".
     */
    @FormUrlEncoded
    @POST("entry")
    fun submitEntry(
        @Field("name") childName: String,
        @Field("dateOfBirth") dateOfBirth: String,
        @Field("parentsName") parentsName: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("email") email: String,
        @Field("imageName") imageName: String
    ): v_2<CompetitionSubmissionStatus>

    /**
     * The image goes as the single form field "qqfile" in the encoded body, not as a multipart
     * part.
     */
    @FormUrlEncoded
    @POST("upload-image")
    fun uploadImage(@Field("qqfile") base64Image: String): v_2<BirthdayImageUploadResponse>
}
