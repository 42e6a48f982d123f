/*
 * Manages notifications and their per-type settings. The same config path switches a type on with
 * POST and off with DELETE, and both return Configs.RS. notifications() lists, its overload with
 * an id deletes, and notificationsNext fetches the next page using the cursor.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.domain.model.network.notification.Configs
import jalvitro.mobile.domain.model.network.notification.Notifications
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsService {

    @GET("notifications/configs")
    suspend fun configs(): Response<Configs.RS>

    /**
     * configType is written into the path through toString unless a registered converter handles
     * the enum.
     */
    @DELETE("notifications/configs/{configType}")
    suspend fun configsOff(
        @Path("configType") configType: NotiConfigType?
    ): Response<Configs.RS>

    @POST("notifications/configs/{configType}")
    suspend fun configsOn(
        @Path("configType") configType: NotiConfigType?
    ): Response<Configs.RS>

    @DELETE("notifications/{notificationId}")
    suspend fun notifications(
        @Path("notificationId") notificationId: Long
    ): Response<Notifications.RS>

    @GET("notifications")
    suspend fun notifications(): Response<Notifications.RS>

    @GET("notifications/next")
    suspend fun notificationsNext(
        @Query("next") next: String
    ): Response<Notifications.RS>

    /**
     * No body is declared, so Retrofit sends an empty one with the PUT.
     */
    @PUT("notifications/{notificationId}/read")
    suspend fun read(
        @Path("notificationId") notificationId: Long
    ): Response<Notifications.RS>
}
