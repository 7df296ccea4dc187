/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method turns into a
 * request whose parsed reply is delivered through an RxJava Observable. Methods marked
 * FormUrlEncoded send their @Field arguments as form fields. The feedback and T-shirt calls send a
 * whole request object as the body instead. getQr takes its target address at call time rather
 * than from an annotation.
 */
package org.jaldelia.app.api;

import io.reactivex.Observable;

import java.util.Map;

import org.jaldelia.app.events.EventResponse;
import org.jaldelia.app.feedback.FeedbackRequest;
import org.jaldelia.app.feedback.FeedbackResponse;
import org.jaldelia.app.login.AuthResponse;
import org.jaldelia.app.login.GenericResponse;
import org.jaldelia.app.register.RegisterResponse;
import org.jaldelia.app.scoreboard.ApiStatusResponse;
import org.jaldelia.app.scoreboard.PassThroughScoreboardResponse;
import org.jaldelia.app.scoreboard.ScoreBoard;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardResponse;
import org.jaldelia.app.treasurehunt.model.ApiResponse;
import org.jaldelia.app.treasurehunt.model.TreasureListResponse;
import org.jaldelia.app.tshirt.TShirtRequest;
import org.jaldelia.app.tshirt.TShirtResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every fixed path starts with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path segment the base URL carries.
 */
public interface JaldeliaApi {
    @GET("/events/details")
    Observable<EventResponse> getData();

    /**
     * The reply is typed as Object, so callers receive whatever structure the converter produces
     * and must inspect it themselves.
     */
    @POST("/user/events/details")
    @FormUrlEncoded
    Observable<Object> getRegisteredEvents(@Field("user_id") int id, @Field("user_token") String token);

    @GET("/scoreboard/getScoreBoard")
    Observable<ScoreBoard> getScoreBoard();

    @GET("/treasure/leaderboard")
    Observable<TreasureHuntScoreboardResponse> getTreasureScoreBoard();

    /**
     * Each map entry becomes one form field, so the map's keys must be exactly the field names the
     * server expects.
     */
    @POST("/user/register")
    @FormUrlEncoded
    Observable<RegisterResponse> register(@FieldMap Map<String, String> params);

    /**
     * Email and password are sent as plain form fields in the request body.
     */
    @POST("/auth/app")
    @FormUrlEncoded
    Observable<AuthResponse> authenticate(@Field("user_email") String email, @Field("user_pass") String password);

    /**
     * Register and unregister send the same three fields and differ only in path, so the token,
     * event id and user id must match for both.
     */
    @POST("/events/register")
    @FormUrlEncoded
    Observable<Object> registerEvent(@Field("user_token") String token, @Field("event_id") int eventId, @Field("user_id") int userId);

    @POST("/events/unregister")
    @FormUrlEncoded
    Observable<Object> unregisterEvent(@Field("user_token") String token, @Field("event_id") int eventId, @Field("user_id") int userId);

    @POST("/treasure/list")
    @FormUrlEncoded
    Observable<TreasureListResponse> getTreasures(@Field("user_token") String token,
                                         @Field("user_id") int userId);

    @POST("/treasure/get")
    @FormUrlEncoded
    Observable<ApiResponse> sendTreasureFound(@Field("user_token") String token,
                                     @Field("user_id") int userId, @Field("tr_id") int treasureId);

    @POST("/QA/user/response")
    Observable<FeedbackResponse> feedback(@Body FeedbackRequest request);

    @POST("/tshirt/register")
    Observable<TShirtResponse> tShirtRegister(@Body TShirtRequest request);

    /**
     * countLimit goes out as the "count" field, and game selects which game's leaderboard is
     * returned.
     */
    @POST("/games/leaderboard")
    @FormUrlEncoded
    Observable<PassThroughScoreboardResponse> getPassthroughScoreBoard(@Field("user_id") int userId,
                                                              @Field("count") int countLimit, @Field("game_name") String game);

    @POST("/user/updategamescore")
    @FormUrlEncoded
    Observable<ApiStatusResponse> postScore(@Field("user_id") int userId, @Field("user_token") String token,
                                   @Field("user_score") int points, @Field("user_level") int level, @Field("game_name") String game);

    @POST("/user/fcm/add")
    @FormUrlEncoded
    Observable<GenericResponse> registerFcm(@Field("user_id") int userId, @Field("user_token") String token, @Field("fcm_id") String fcmToken);

    @POST
    @FormUrlEncoded
    Observable<GenericResponse> getQr(@Field("user_id") int userId, @Field("user_token") String token, @Url String gameUrl);
}
