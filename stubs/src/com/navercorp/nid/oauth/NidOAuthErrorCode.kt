// Stand-in for the Naver login SDK (not served here): the error codes a login can end with.
package com.navercorp.nid.oauth

enum class NidOAuthErrorCode(val code: String, val description: String) {
    NONE("", ""),
    SERVER_ERROR_INVALID_REQUEST("invalid_request", "invalid request"),
    SERVER_ERROR_UNAUTHORIZED_CLIENT("unauthorized_client", "unauthorized client"),
    SERVER_ERROR_ACCESS_DENIED("access_denied", "access denied"),
    SERVER_ERROR_INVALID_SCOPE("invalid_scope", "invalid scope"),
    SERVER_ERROR_SERVER_ERROR("server_error", "server error"),
    SERVER_ERROR_TEMPORARILY_UNAVAILABLE("temporarily_unavailable", "temporarily unavailable"),
    ERROR_NO_CATAGORIZED("ERROR_NO_CATAGORIZED", "uncategorized error"),
    CLIENT_ERROR_NO_CLIENTID("no_clientid", "no client id"),
    CLIENT_ERROR_CONNECTION_ERROR("connection_error", "connection error"),
    CLIENT_USER_CANCEL("user_cancel", "user_cancel"),
}
