/*
 * Defines a fixed set of error kinds, each pairing a numeric status code with a readable message;
 * codes 100 to 110 cover connectivity, configuration, card input and payment outcomes.
 */
package com.cybefen.sdk.utils

enum class ErrorsEnum(val statusCode: Int, val errorMessage: String) {

    INTERNET_CONNECTION_ERROR(100, "Internet connection error"),
    CONFIG_BASE_URL_ERROR(101, "The base URL is empty"),
    CONFIG_API_KEY_ERROR(102, "The API token key is empty"),
    /**
     * These five card-validation entries all share code 103, so the status code alone cannot tell
     * which card field failed; use the constant or its message instead.
     */
    INVALID_CARD_NUMBER_ERROR(103, "Invalid card number"),
    INVALID_CARD_EXPIRY_MONTH_ERROR(103, "Invalid expiry month"),
    INVALID_CARD_EXPIRY_YEAR_ERROR(103, "Invalid expiry year"),
    INVALID_CARD_SECURITY_CODE_ERROR(103, "Invalid security code"),
    INVALID_CARD_HOLDER_NAME_ERROR(103, "Invalid card holder name"),
    INCORRECT_PAYMENT_METHOD_ERROR(104, "Your are using incorrect payment method"),
    DIRECT_PAYMENT_NOT_FOUND_ERROR(105, "Your account don't have direct payment"),
    PAYMENT_CANCELLED_ERROR(106, "User clicked back button"),
    PAYMENT_TRANSACTION_FAILED_ERROR(107, ""),

    UN_KNOWN_ERROR(110, "Unknown error"),

    /**
     * Codes from 400 upward match the HTTP status codes of the same numbers.
     */
    BAD_REQUEST_ERROR(400, ""),
    UN_AUTHORIZED_ERROR(
        401,
        "The authorization token is incorrect or expired, or may be you are using test token with live environment or vise-versa"
    ),
    NOT_FOUND_ERROR(404, "Not found"),
    SERVER_ERROR(500, "An error has been occurred, please contact PayVendor at support@payvendor.example"),
}
