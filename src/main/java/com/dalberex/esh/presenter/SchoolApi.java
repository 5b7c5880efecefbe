/*
 * Declares the school server calls plus two helpers used by both presenters. create builds a fresh
 * Retrofit service on every call, with Gson mapping camelCase fields to snake_case keys. callback
 * turns Retrofit's two outcomes into three hooks: a success body, a refusal message, or a
 * transport failure message, and it hides progress first on every path.
 */
package com.dalberex.esh.presenter;

import com.dalberex.esh.model.fees.FeesResponse;
import com.dalberex.esh.model.fees.PaymentOptions;
import com.dalberex.esh.model.fees.PaymentRequest;
import com.dalberex.esh.model.fees.PgDataResponse;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SchoolApi {
  /**
   * Both form calls post to the base URL itself and differ only in their fields; Retrofit skips
   * any field whose value is null.
   */
  @FormUrlEncoded
  @POST(".")
  Call<FeesResponse> dueFees(@Field("tag") String tag, @Field("student_id") String studentId,
      @Field("role") String role, @Field("mobile") String mobile, @Field("db") String db,
      @Field("inst_url") String instUrl, @Field("academic_year") String academicYear);

  @FormUrlEncoded
  @POST(".")
  Call<PaymentOptions> paymentOptions(@Field("tag") String tag, @Field("student_id") String studentId,
      @Field("role") String role, @Field("mobile") String mobile, @Field("db") String db,
      @Field("inst_url") String instUrl, @Field("academic_year") String academicYear,
      @Field("fee_id") String feeId);

  @POST
  Call<PgDataResponse> savePgData(@Url String url, @Body PaymentRequest request);

  /**
   * Retrofit requires baseUrl to end with a slash and throws otherwise.
   */
  static SchoolApi create(String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()))
        .build()
        .create(SchoolApi.class);
  }

  static <T> Callback<T> callback(Runnable hideProgress, Consumer<T> onAnswer, Consumer<String> onRefused,
      Consumer<String> onUnreachable) {
    return new Callback<T>() {
      @Override public void onResponse(Call<T> call, Response<T> response) {
        // Runs before any outcome hook so progress closes on every path, and a hook that starts
        // another request can show progress again without it being hidden afterwards.
        hideProgress.run();
        if (response.isSuccessful()) {
          // body() can be null for a success with no content, such as 204.
          onAnswer.accept(response.body());
        } else {
          String message = response.message();
          try {
            // Expects an error body whose message key holds the text; a body carrying Unknown
            // student yields that text. A null body, an absent key, bad JSON or a non-string value
            // throws a runtime exception, which leaves the HTTP reason phrase in place.
            message = new Gson().fromJson(response.errorBody().charStream(), JsonObject.class)
                .get("message").getAsString();
          } catch (RuntimeException unreadable) {
          }
          onRefused.accept(message);
        }
      }

      @Override public void onFailure(Call<T> call, Throwable t) {
        hideProgress.run();
        // The exception's message may be null.
        onUnreachable.accept(t.getMessage());
      }
    };
  }
}
